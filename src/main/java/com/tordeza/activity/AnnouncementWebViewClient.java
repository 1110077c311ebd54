/*
 * Intercepts every link the announcement WebView tries to open and passes its URL to the owning
 * AnnouncementActivity instead of letting the WebView navigate.
 */
package com.tordeza.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AnnouncementWebViewClient extends WebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AnnouncementActivity activity;

    AnnouncementWebViewClient(AnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Object[] args = {view, url};
        boolean isStatic = false;
        // When a patch redirect is installed and supports this method, its boolean result is
        // returned and the body below is skipped.
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2320)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, isStatic, 2320)).booleanValue();
        }
        // Returning true tells the WebView the load was handled, so the page itself never
        // navigates; handleUrl decides what the link does.
        this.activity.handleUrl(url);
        return true;
    }
}
