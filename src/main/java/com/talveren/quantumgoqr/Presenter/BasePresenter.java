/*
 * Shared pause hook; each implementation shown cancels its pending call.
 */
package com.talveren.quantumgoqr.Presenter;

public interface BasePresenter {
    void onScreenPause();
}
