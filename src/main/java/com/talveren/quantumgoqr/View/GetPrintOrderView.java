/*
 * Receives the result of a print-order fetch: the OrderResponse on success, a status on failure,
 * or notice of an invalid token.
 */
package com.talveren.quantumgoqr.View;

import com.talveren.quantumgoqr.Custom.GlobalServiceCases;
import com.talveren.quantumgoqr.Model.MessageAndStatus;
import com.talveren.quantumgoqr.Model.OrderResponse;

public interface GetPrintOrderView extends BaseView {
    void onSuccess(OrderResponse response);
    void onFailure(MessageAndStatus status);
    void onTokenInvalid(GlobalServiceCases cases);
}
