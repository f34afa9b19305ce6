/*
 * Holds the token data returned by the login and refresh calls, with Gson mapping each field from
 * its @SerializedName key. Implementing Serializable lets the whole object travel through Java
 * serialization.
 */
package com.talveren.quantumgoqr.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Token implements Serializable {

    @SerializedName("ExpiresIn")
    private String ExpiresIn;
    /**
     * The field shares the class name Token; inside the class, the bare name in an assignment
     * resolves to this field.
     */
    @SerializedName("Token")
    private String Token;
    @SerializedName("ExpiresInUtc")
    private String ExpiresInUtc;
    /**
     * The issue and expiry values are strings, and nothing here parses them.
     */
    @SerializedName("IssuedInUtc")
    private String IssuedInUtc;
    @SerializedName("RefreshToken")
    private String RefreshToken;

    /**
     * All five arguments are Strings in the order expiresIn, token, expiresInUtc, issuedInUtc,
     * refreshToken, so a misordered call still compiles.
     */
    public Token(String expiresIn, String token, String expiresInUtc, String issuedInUtc, String refreshToken) {

        ExpiresIn = expiresIn;
        Token = token;
        ExpiresInUtc = expiresInUtc;
        IssuedInUtc = issuedInUtc;
        RefreshToken = refreshToken;
    }

    public String getExpiresIn() {
        return ExpiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        ExpiresIn = expiresIn;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getExpiresInUtc() {
        return ExpiresInUtc;
    }

    public void setExpiresInUtc(String expiresInUtc) {
        ExpiresInUtc = expiresInUtc;
    }

    public String getIssuedInUtc() {
        return IssuedInUtc;
    }

    public void setIssuedInUtc(String issuedInUtc) {
        IssuedInUtc = issuedInUtc;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }
}
