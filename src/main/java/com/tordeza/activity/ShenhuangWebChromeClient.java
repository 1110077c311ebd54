/*
 * Drives the activity's progress bar from WebView loading progress. Values below 100 update the
 * bar and show it, and reaching 100 hides it. A Robust patch can take over the callback when
 * patchRedirect is set.
 */
package com.tordeza.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShenhuangWebChromeClient extends WebChromeClient {
	final ShenhuangWebActivity activity;

	ShenhuangWebChromeClient(ShenhuangWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {view, new Integer(newProgress)}, this, patchRedirect, false, 4231)) {
			PatchProxy.accessDispatchVoid(new Object[] {
				view, new Integer(newProgress)
			}, this, patchRedirect, false, 4231); // 方法调用
		} else {
			// At 100 the bar is made INVISIBLE rather than GONE, so its space stays reserved and
			// the page layout does not shift; the last progress value is left on the bar.
			if (newProgress == 100) {
				this.activity.progressBar.setVisibility(View.INVISIBLE);
			} else {
				this.activity.progressBar.setProgress(newProgress);
				this.activity.progressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
