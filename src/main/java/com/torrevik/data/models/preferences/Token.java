/*
 * Holds the fields of an OAuth-style token response, read by Gson from snake_case keys, and builds
 * the Authorization header value from them.
 */
package com.torrevik.data.models.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Token {
    @Expose
    @SerializedName("access_token")
    private String accessToken;

    /**
     * Absent from the JSON, this stays false.
     */
    @Expose
    @SerializedName("newUser")
    private boolean newUser;

    @Expose
    @SerializedName("scope")
    private String scope;

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Joins type and token with one space, so type "Bearer" and token "abc" give "Bearer abc"; a
     * null field prints as the text "null".
     */
    public String getAuthorization() {
        return tokenType+ " " + accessToken;
    }

    public String getScope() {
        return scope;
    }

    public String getTokenType() {
        return tokenType;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
