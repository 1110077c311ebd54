/*
 * Sends every URL the exam WebView is asked to navigate to through the exam screen's handleUrl
 * instead of loading it in place.
 */
package com.tordeza.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseExamWebViewClient extends WebViewClient {
	final CourseExamActivity activity;
	CourseExamWebViewClient(CourseExamActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{view, url}, this, changeRedirect, false, 2717)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, changeRedirect, false, 2717);
		}
		activity.handleUrl(url);
		// Returning true tells the WebView the URL has been handled, so its default load does not
		// happen.
		return true;
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
