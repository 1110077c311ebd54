/*
 * Stand-in for SsoHandler of the old Sina Weibo SDK 3.x (com.sina.weibo.sdk.auth.sso, not served),
 * written from the app's callers. The Weibo client is not installed here, so authorize reports the
 * error path to the listener and starts no authorization activity.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
        // nothing to keep: without the Weibo client no authorization is started
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onWeiboException(new WeiboException("Weibo is not installed"));
    }

    /**
     * Passes on the result of the Weibo authorization activity. authorize starts none here, so no
     * result belongs to it and none is handled.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
