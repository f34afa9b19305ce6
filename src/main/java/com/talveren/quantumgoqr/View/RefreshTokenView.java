/*
 * Receives a refreshed Token, or notice that the token expired.
 */
package com.talveren.quantumgoqr.View;

import com.talveren.quantumgoqr.Model.Token;

public interface RefreshTokenView {
    void onRefreshTokenSuccess(Token token);
    void onTokenExpire();
}
