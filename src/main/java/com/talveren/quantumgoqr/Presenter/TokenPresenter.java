/*
 * Starts a login call that sends the given TokenRequest.
 */
package com.talveren.quantumgoqr.Presenter;

import com.talveren.quantumgoqr.Model.TokenRequest;

public interface TokenPresenter extends BasePresenter {
    void request(final TokenRequest tokenRequest);
}
