/*
 * Stand-in for RequestListener of the old Sina Weibo SDK 3.x (com.sina.weibo.sdk.net, not served):
 * the callback of a Weibo API request, written from the app's implementation.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
