/*
 * Callbacks shared by screens that make service calls: show or hide progress, and report server or
 * network trouble, each tagged with a GlobalServiceCases value.
 */
package com.talveren.quantumgoqr.View;

import com.talveren.quantumgoqr.Custom.GlobalServiceCases;
import com.talveren.quantumgoqr.Model.MessageAndStatus;

public interface BaseView {
    void showProgressBar(GlobalServiceCases cases);
    void hideProgressBar(GlobalServiceCases cases);
    void onServerNetworkIssue(GlobalServiceCases cases,MessageAndStatus status);
}
