/*
 * Keeps link navigation inside the same WebView and runs a script on matching pages once they
 * finish loading. Both callbacks defer to a Robust patch when one is installed and claims them.
 */
package com.tordeza.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShenhuangWebViewClient extends WebViewClient {
	final ShenhuangWebActivity activity;

	ShenhuangWebViewClient(ShenhuangWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {view, url}, this, patchRedirect, false, 4232)) {
			return (boolean) PatchProxy.accessDispatch(new Object[] {
				view, url
			}, this, patchRedirect, false, 4232); // 方法调用
		} else {
			// Any URL starting with "http" (which also covers "https") is loaded in this view.
			// Returning true in every case means the WebView never handles the URL itself, so
			// other schemes are not opened at all.
			if (url.startsWith("https") || url.startsWith("http")) {
				view.loadUrl(url);
			}
			return true;
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {view, url}, this, patchRedirect, false, 4233)) {
			PatchProxy.accessDispatchVoid(new Object[] {
				view, url
			}, this, patchRedirect, false, 4233); // 方法调用
		} else {
			if (url.contains("qlchat")) {// 屏蔽千聊页面的登录按钮
				// Runs a javascript: URL in the finished page that takes the first element with
				// class bottom-login-btn; it has an effect only when at least one such element
				// exists.
				view.loadUrl(
					"javascript:document.getElementsByClassName(\"bottom-login-btn\")[0].style.display=\"none\";");
			}
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
