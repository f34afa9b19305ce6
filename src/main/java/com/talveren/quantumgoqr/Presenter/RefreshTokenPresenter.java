/*
 * Starts a token refresh that sends the given refresh token.
 */
package com.talveren.quantumgoqr.Presenter;

public interface RefreshTokenPresenter extends BasePresenter {
    void request(final String REFRESH_TOKEN);
}
