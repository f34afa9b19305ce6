/*
 * Receives login results: a Token on success or a status on failure.
 */
package com.talveren.quantumgoqr.View;

import com.talveren.quantumgoqr.Model.MessageAndStatus;
import com.talveren.quantumgoqr.Model.Token;

public interface TokenView extends BaseView{
    void onLoginSuccess(Token response);
    void onLoginFailure(MessageAndStatus status);
}
