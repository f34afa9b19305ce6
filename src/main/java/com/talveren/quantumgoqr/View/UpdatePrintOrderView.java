/*
 * Receives the result of a print-order update: the response text on success, a status on failure,
 * or notice of an invalid token.
 */
package com.talveren.quantumgoqr.View;

import com.talveren.quantumgoqr.Custom.GlobalServiceCases;
import com.talveren.quantumgoqr.Model.MessageAndStatus;

public interface UpdatePrintOrderView extends BaseView {
    void onUpdateSuccess(String response);
    void onUpdateFailure(MessageAndStatus status);
    void onTokenInvalid(GlobalServiceCases cases);
}
