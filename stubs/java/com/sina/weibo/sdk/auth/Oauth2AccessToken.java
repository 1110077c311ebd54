/*
 * Stand-in for Oauth2AccessToken of the old Sina Weibo SDK 3.x (com.sina.weibo.sdk.auth, not
 * served), written from the app's callers: the token read from an authorization result Bundle
 * ("access_token", "expires_in" in seconds).
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
    private final String token;
    private final long expiresAt;

    private Oauth2AccessToken(String token, long expiresAt) {
        this.token = token;
        this.expiresAt = expiresAt;
    }

    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        if (values == null) {
            return null;
        }
        long expiresAt = 0;
        try {
            expiresAt = System.currentTimeMillis() + Long.parseLong(values.getString("expires_in", "0")) * 1000L;
        } catch (NumberFormatException e) {
            // an unreadable lifetime leaves the token expired
        }
        return new Oauth2AccessToken(values.getString("access_token"), expiresAt);
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresAt;
    }

    public String getToken() {
        return token;
    }
}
