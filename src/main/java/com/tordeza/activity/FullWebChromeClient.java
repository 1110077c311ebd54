/*
 * Watches page load progress in FullWebActivity's WebView and hides the activity's loading
 * indicator once a page reports complete.
 */
package com.tordeza.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FullWebChromeClient extends WebChromeClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FullWebActivity activity;

    FullWebChromeClient(FullWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Object[] args = {view, Integer.valueOf(newProgress)};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 3503)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 3503);
        } else if (newProgress == 100) {
            // Only the value 100 triggers hideLoading; intermediate progress such as 60 leaves the
            // loader shown, and nothing here shows it again.
            this.activity.hideLoading();
        }
    }
}
