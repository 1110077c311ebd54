/*
 * Loads a course test page into a WebView, passing the test id, the current user id and a state
 * code in the URL. handleUrl is package-visible so that callers such as the WebView client, which
 * is given this activity, can hand it a URL: an empty URL or one containing "close" closes the
 * screen, and any other URL is loaded.
 */
package com.tordeza.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;

//课程测验
public class CourseExamActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_course_exam);
    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.wv);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        String userAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(userAgent + "; medapp /");
        WebViewClient webViewClient = new WebViewClient();
        webView.setWebViewClient(webViewClient);
        // This replaces the plain client set just above; only the last client set is used.
        webView.setWebViewClient(new CourseExamWebViewClient(this));
    }

    @Override
    protected void initData() {
        String testId = getIntent().getStringExtra("test_id");
        String userId = MyApplication.getInstance().getCurrentUserId();
        int testState=getIntent().getIntExtra("test_state",0);
        // A missing extra defaults to 0, and both 0 and 1 become 1. Other values pass through
        // unchanged, so 2 stays 2.
        if (testState==0||testState==1){
            testState=1;
        }
        String testUrl = String.format("http://www.medapp.example/manager_platform/courseH5/html/main_home.html?test_id=%s&user_id=%s&course_type=%s",
                testId,userId,testState);
        webView.loadUrl(testUrl);
    }

    final void handleUrl(String url) {
        // A null or empty URL closes the screen. So does "close" anywhere in the URL, for example
        // in ".../closeTest.html".
        if (TextUtils.isEmpty(url)) {
            finish();
        } else if (url.contains("close")) {
            finish();
        } else {
            webView.loadUrl(url);
        }
    }
}
