/*
 * Stand-in for Tencent.java of the QQ Open SDK (com.tencent.tauth, served by no registry), written
 * from the app's callers. QQ is not installed here, so login and every share call report the error
 * path to the caller's IUiListener. The session (access token, open id, expiry) is kept as the app
 * sets it, one instance per app id like the SDK's createInstance.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private static Tencent instance;

    private final String appId;
    private String accessToken;
    private String openId;
    private long expiresAt;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new Tencent(appId);
        }
        return instance;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }

    /** expiresIn is the token's lifetime in seconds, as the QQ login result gives it. */
    public void setAccessToken(String token, String expiresIn) {
        expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
        accessToken = token;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    /** The session's token, or null while no token is set. */
    public com.tencent.connect.auth.QQToken getQQToken() {
        return accessToken == null ? null : new com.tencent.connect.auth.QQToken(appId, accessToken, openId);
    }

    public void logout(Context context) {
        accessToken = null;
        openId = null;
        expiresAt = 0;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onError(noClient());
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(noClient());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(noClient());
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(noClient());
    }

    /**
     * Passes on the result of a QQ activity. No QQ activity is ever started here (see login), so no
     * result belongs to this SDK and none is handled.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static UiError noClient() {
        return new UiError(-1, "QQ is not installed");
    }
}
