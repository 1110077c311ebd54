/*
 * Shows a guide page bundled as an HTML asset in a WebView, under a fixed title, with a back
 * button that finishes the activity. Other screens open it through the static start method. The
 * page is loaded again in each onResume, and the WebView is destroyed and dropped in onDestroy.
 */
package com.tordeza.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.R;

/**
 * 便捷入住指南
 */
public class ExamEasyStartGuideActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExamEasyStartGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_exam_easy_start_guide);
    }

    @Override
    protected void initView() {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(R.string.exam_easy_start_guide);
        webView = (WebView) findViewById(R.id.web_view);

        findViewById(R.id.ib_back).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check matters once onDestroy has cleared webView.
        if (webView != null) {
            loadGuide();
        }
    }

    @Override
    protected void initData() {

    }

    private void loadGuide() {
        // The loading indicator is shown before the page starts loading, and the
        // ProgressChromeClient set below is given this activity.
        showLoading();
        WebSettings settings = webView.getSettings();
        webView.loadUrl("file:///android_asset/" + "clinicGuide" + ".html");
        webView.setWebChromeClient(new ProgressChromeClient(this));
        settings.setDefaultTextEncodingName("utf-8");
        webView.setLongClickable(false);
        // JavaScript and DOM storage are enabled for the bundled page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ib_back == id) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
