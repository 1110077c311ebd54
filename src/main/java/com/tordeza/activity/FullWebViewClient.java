/*
 * Routes every URL load in FullWebActivity's WebView through the activity's shouldOverrideLoad,
 * whose boolean becomes the answer given to the WebView.
 */
package com.tordeza.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FullWebViewClient extends WebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FullWebActivity activity;

    FullWebViewClient(FullWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Object[] args = {view, url};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 3504)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, isStatic, 3504)).booleanValue();
        }
        // true stops the WebView from loading the URL itself; false lets it navigate normally.
        return this.activity.shouldOverrideLoad(view, url);
    }
}
