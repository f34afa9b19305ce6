package com.talveren.quantumgoqr.Custom;

import android.app.Application;

import com.talveren.quantumgoqr.Model.Token;

/**
 * The app's Application. It holds the session's Token for every screen and presenter.
 */
public class GlobalState extends Application {
    public static GlobalState singleton;
    private Token token;
    private boolean tokenValid;

    @Override
    public void onCreate() {
        super.onCreate();
        singleton = this;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token, boolean tokenValid) {
        this.token = token;
        this.tokenValid = tokenValid;
    }
}
