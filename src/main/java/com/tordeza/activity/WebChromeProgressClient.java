/*
 * Hides the web activity's loading indicator once its WebView reports that a page load is
 * complete.
 */
package com.tordeza.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WebChromeProgressClient extends WebChromeClient
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final WebActivity activity;

  WebChromeProgressClient(WebActivity aActivity)
  {
    activity = aActivity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress)
  {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 4532)) {
      PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 4532);
      return;
    }
    // Only a value of exactly 100 counts. Partial values such as 80 leave the indicator showing,
    // and intermediate progress is not displayed anywhere.
    if (newProgress == 100) {
      activity.hideLoading();
    }
  }
}
