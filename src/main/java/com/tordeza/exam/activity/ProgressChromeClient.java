/*
 * Web chrome client for the start guide screen; it hides the loading indicator once the page
 * reports progress 100.
 */
package com.tordeza.exam.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {

    final ExamEasyStartGuideActivity activity;

    ProgressChromeClient(ExamEasyStartGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            activity.hideLoading();
        }
    }

}
