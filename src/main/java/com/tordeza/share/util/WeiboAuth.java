/*
 * Runs Weibo single sign-on authorization and hands the resulting access token string to a
 * caller-supplied TokenCallback. A call to authorize stores the context and callback in static
 * fields, builds the app's AuthInfo, and starts SsoHandler with an AuthListener. The hosting
 * Activity must forward its onActivityResult here so the SDK can finish and reach AuthListener.
 * AuthListener, and WeiboRequestListener in the same package, read the static context and
 * callback, so each authorize call replaces the target for every later result.
 */
package com.tordeza.share.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.share.ShareResources;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class WeiboAuth {

    /**
     * Static so the handler created by the latest authorize call can be reached from
     * onActivityResult.
     */
    private static SsoHandler ssoHandler;
    static TokenCallback callback;
    static Context context;
    public AuthInfo authInfo;
    private static RequestListener requestListener = new WeiboRequestListener();

    public WeiboAuth(Context context, TokenCallback callback) {
        // These assign the static fields, not per-instance copies, so the newest WeiboAuth wins
        // for all listeners.
        this.context = context;
        this.callback = callback;
        authInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback", "");
    }

    public static void authorize(Context context, TokenCallback callback) {
        WeiboAuth weiboAuth = new WeiboAuth(context, callback);
        // The context is cast to Activity, so passing any other Context throws ClassCastException
        // here.
        ssoHandler = new SsoHandler((Activity) context, weiboAuth.authInfo);
        ssoHandler.authorize(new AuthListener());
    }

    /**
     * Does nothing until authorize has run at least once.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    public interface TokenCallback {
        void onTokenReceived(String token);
    }

    private static class AuthListener implements WeiboAuthListener {
        /**
         * 微博认证授权回调。
         */
        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // An unparseable or invalid token is reported with the same toast as other failures.
            if (mAccessToken != null && mAccessToken.isSessionValid()) {
                // Only a parsed token whose session is still valid reaches the callback.
                String token = mAccessToken.getToken();
                callback.onTokenReceived(token);

            } else {
                CommUtils.showToast(context, ShareResources.ShareStringRes.access_fail);
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            CommUtils.showToast(context, ShareResources.ShareStringRes.access_fail);
        }

        @Override
        public void onCancel() {
            CommUtils.showToast(context, ShareResources.ShareStringRes.access_fail);
        }
    }

}
