/*
 * Forwards a non-empty Weibo API response string to the callback stored in WeiboAuth, and shows
 * the access-failure toast on an SDK exception. It needs a WeiboAuth to have been built first,
 * since it reads WeiboAuth's static callback and context.
 */
package com.tordeza.share.util;

import android.text.TextUtils;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.share.ShareResources;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public final class WeiboRequestListener implements RequestListener {

    WeiboRequestListener() {}

    @Override
    public void onComplete(String response) {
        // A null or empty response is dropped with no callback and no message.
        if (!TextUtils.isEmpty(response)) {
            WeiboAuth.callback.onTokenReceived(response);
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        CommUtils.showToast(WeiboAuth.context, ShareResources.ShareStringRes.access_fail);
    }
}
