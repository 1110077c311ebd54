/*
 * Runs a WebView that opens a partner login page, which can be loaded only after the server
 * supplies a signature. initView builds the WebView in code and places it in a container; initData
 * installs the web clients, records a timestamp and asks WebSignHandler for a signature. The
 * handler's answer arrives through the ErrorView callbacks: showErrorMessage receives the
 * signature and loads the URL, and showFailure shows a toast. The back button walks the web
 * history before closing, and onDestroy detaches and destroys the WebView.
 */
package com.tordeza.activity;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCodeShow;
import com.tordeza.presenter.WebSignHandler;
import com.tordeza.view2.ErrorView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 神皇登录页,加载过程
 * 1. 进入页面, 发起请求, 拿到签名参数.
 * 2. 拼接请求的网址
 * 3. 向拼接好的网址发请求,加载页面
 */
public class ShenhuangWebActivity extends BaseActivity implements View.OnClickListener, ErrorView {

    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    ProgressBar progressBar;
    private WebView webView;
    private FrameLayout container;
    private WebSignHandler presenter;
    /**
     * Seconds since the epoch, as a decimal string. It is set once in initData and sent both to
     * the signature request and in the URL, so the signed value and the submitted value match.
     */
    private String timestamp;

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4234)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4234);
            return;
        }
        setContentView(R.layout.activity_shenhuang_web);
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4235)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4235);
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.medicine_shenhuang);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);

        //配置browser
        container = (FrameLayout) findViewById(R.id.fl_layout);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        // The WebView is built with the application context rather than the activity. It is added
        // to the container here and removed and destroyed in onDestroy.
        webView = new WebView(getApplicationContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(webView, lp);
        String ua = webView.getSettings().getUserAgentString();
        // Appends a marker to the default user agent rather than replacing it, so pages still see
        // the normal browser string.
        webView.getSettings().setUserAgentString(ua + " tordeza_browser");
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Hardware layer rendering is requested only on API 19 and above.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, compatibility mode lets a secure page load some insecure
            // sub-resources that the default mode would block.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4236)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4236);
            return;
        }
        // The web clients and JavaScript are set up before the signature request, so they are in
        // place when showErrorMessage loads the URL.
        setupWebView();
        // Integer division drops the milliseconds. For example, 1500000000999 ms becomes
        // "1500000000".
        timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        presenter = new WebSignHandler(this, this);
        // 获取神皇网页跳转所需要的加密参数
        presenter.fetchSign(timestamp);
    }

    /**
     * Installs the chrome and page clients, both constructed with this activity, enables
     * JavaScript and turns off long-press handling on the page.
     */
    private void setupWebView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4237)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4237);
            return;
        }
        webView.setWebChromeClient(new ShenhuangWebChromeClient(this));
        webView.setWebViewClient(new ShenhuangWebViewClient(this));
        webView.setLongClickable(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4238)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4238);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int code, String text) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(code), text}, this, changeQuickRedirect, false, 4239)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(code), text}, this, changeQuickRedirect, false, 4239);
            return;
        }
        // The numeric code is ignored. The toast text comes from ResponseCodeShow's mapping of the
        // text.
        CommUtils.showToast(getApplicationContext(), ResponseCodeShow.getMsg(text));
    }

    @Override
    public void showErrorMessage(String encoded) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{encoded}, this, changeQuickRedirect, false, 4240)) {
            PatchProxy.accessDispatchVoid(new Object[]{encoded}, this, changeQuickRedirect, false, 4240);
            return;
        }
        //跳转到神皇的登陆页面
        webView.loadUrl("https://www.zk120.com/socials/oem/login?partner_id=YOUR_PARTNER_ID&timestamp=" + timestamp + "&uid="
                + Uri.encode(String.valueOf(MyApplication.getInstance().getCurrentUserId())) + "&sign=" + Uri.encode(encoded) + "&nickname="
                + Uri.encode(String.valueOf(MyApplication.getInstance().getUserName())));
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4241)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4241);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_back:
                goBack();
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }

    private void goBack() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4242)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4242);
            return;
        }
        // Checking for null guards the time after onDestroy has cleared the field.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4243)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4243);
            return;
        }
        // After the base teardown, the WebView is removed from its parent before stopLoading and
        // destroy. Setting the field to null makes goBack fall through to finish.
        super.onDestroy();
        container.removeAllViews();
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
