/*
 * Stand-in for AuthInfo of the old Sina Weibo SDK 3.x (com.sina.weibo.sdk.auth; the registry serves
 * only SDK 11, whose API differs), written from the app's callers: the app's key, redirect URL and
 * scope for an SsoHandler.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    final String appKey;
    final String redirectUrl;
    final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
