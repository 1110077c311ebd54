/*
 * Stand-in for WeiboAuthListener of the old Sina Weibo SDK 3.x (com.sina.weibo.sdk.auth, not
 * served): the callback of SsoHandler.authorize, written from the app's implementation.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
