package com.torrevik.data.models.preferences;

import we.a_2;
import we.c_2;

public class Token {
    @a_2
    @c_2("access_token")
    private String accessToken;

    /**
     * Primitive field, so it reads false until something sets it.
     */
    @a_2
    @c_2("newUser")
    private boolean newUser;

    @a_2
    @c_2("scope")
    private String scope;

    @a_2
    @c_2("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Joins the type and the token with one space. A null part becomes the text "null", so a null
     * type with token "abc" gives "null abc".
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
