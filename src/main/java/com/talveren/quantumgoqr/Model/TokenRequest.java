/*
 * Carries the username and password of a login request; Gson writes the two fields under the JSON
 * names Username and Password.
 */
package com.talveren.quantumgoqr.Model;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {

    @SerializedName("Username")
    private String Username;
    @SerializedName("Password")
    private String Password;

    public TokenRequest(String username, String password) {
        Username = username;
        Password = password;
    }

    public String getUsername() {
        return Username;
    }

    public String getPassword() {
        return Password;
    }
}
