/*
 * Routes each URL the medicine detail web view is about to load to the activity's handleUrlLoading
 * and returns its answer to the WebView.
 */
package com.tordeza.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MedicineDetailWebViewClient extends WebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MedicineDetailWebActivity activity;

    MedicineDetailWebViewClient(MedicineDetailWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 3691)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, changeQuickRedirect, false, 3691)).booleanValue();
        }
        // Returning true keeps the WebView from loading the URL itself; false lets it load
        // normally.
        return activity.handleUrlLoading(view, url);
    }
}
