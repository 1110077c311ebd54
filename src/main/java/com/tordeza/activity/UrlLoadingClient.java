/*
 * Keeps link navigation inside the web activity's WebView. Each requested URL is loaded into the
 * same view, and true is returned so WebView treats the request as handled.
 */
package com.tordeza.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UrlLoadingClient extends WebViewClient
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final WebActivity activity;

  UrlLoadingClient(WebActivity aActivity)
  {
    activity = aActivity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 4533)) {
      // When a loaded patch handles the call, its Boolean result becomes the return value.
      return (Boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, changeQuickRedirect, false, 4533);
    }
    view.loadUrl(url);
    return true;
  }
}
