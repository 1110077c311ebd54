/*
 * Shows a web page full screen in a WebView built in code and maps links from that page to native
 * screens. start packs the address, activity id and activity type as extras. initData reads them,
 * adds an http prefix when missing and appends token or user parameters by type, and onResume
 * loads the result and installs the clients. shouldOverrideLoad decides link by link whether to
 * reload, open a native screen, close, or return false for schemes it does not handle. Only type 2
 * sets up the share button, a share-success receiver and ChallengeCallback, which the share
 * dialog, clickItem and showChallenge build on.
 */
package com.tordeza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.base.view.NormalDialog;
import com.tordeza.exam.activity.NewMyExamActivity;
import com.tordeza.model.response.CheckChallengeModel;
import com.tordeza.view2.CheckChallengeView;

/**
 * 全屏显示的Web页面
 */
public class FullWebActivity extends BaseActivity implements View.OnClickListener, IClickItemListener, CheckChallengeView {

    /**
     * Parent of the WebView, which is added in code; onDestroy empties it before destroying the
     * view.
     */
    private FrameLayout container;
    private WebView webView;
    private ImageButton shareButton;
    private String url;
    /**
     * The address exactly as passed in, before initData adds the http prefix and token parameters;
     * type 6 shares use this value.
     */
    private String originalUrl;
    private String activityId;
    /**
     * -1 when the extra is missing; it picks the URL parameters, share button visibility and share
     * targets, with types 2, 3, 6 and 7 handled.
     */
    private int activityType;
    private com.tordeza.share.dialog.ShareDialog shareDialog;
    /**
     * Non-null only for type 2, in the same branch that creates challengePresenter, which the
     * receiver calls.
     */
    private ReceiveBroadCast receiver;
    private com.tordeza.presenter.ChallengeCallback challengePresenter;

    /**
     * Web页面视图
     *
     * @param context context
     * @param address address
     */
    public static void start(Context context, String address, String activityId, int activityType) {
        // These extra keys must match the ones initData reads.
        Intent intent = new Intent(context, FullWebActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("activityId", activityId);
        intent.putExtra("activityType", activityType);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_full_web);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initView() {
        findViewById(R.id.ib_back).setOnClickListener(new FullWebBackListener(this));
        shareButton = (ImageButton) findViewById(R.id.ib_share);
        shareButton.setOnClickListener(this);
        // 创建Web Layout视图
        container = (FrameLayout) findViewById(R.id.fl_layout);
        // Created in code and sized MATCH_PARENT inside fl_layout.
        webView = new WebView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(webView, params);
        String ua = webView.getSettings().getUserAgentString();
        // Keeps the platform's default user agent and appends "; tordeza /" to it.
        webView.getSettings().setUserAgentString(ua + "; tordeza /");
        webView.getSettings().setDomStorageEnabled(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 加载URL地址
        LogUtils.d("web","address---->" + url);
        // 类型7已在initData中加载
        if (7 != activityType) {
            // Runs on every resume, so coming back to this screen reloads the page; type 7 is
            // skipped because initData already started its load.
            showLoading();
            webView.loadUrl(url);
        }
        // Runs after loadUrl and again on every resume, replacing both clients each time.
        setupWebView();
    }

    @Override
    protected void initData() {
        // initData uses shareButton and webView, so initView must have run first.
        url = getIntent().getStringExtra("address");
        originalUrl = url;
        if (TextUtils.isEmpty(url)) {
            // A missing or empty address closes the screen with nothing else set up.
            finish();
        }
        else {
            if (!url.startsWith("http")) {
                // Only a missing prefix is added; an https address already starts with "http" and
                // is kept as it is.
                url = "http://" + url;
            }
            activityId = getIntent().getStringExtra("activityId");
            activityType = getIntent().getIntExtra("activityType", -1);
            if (2 == activityType) {
                shareButton.setVisibility(View.VISIBLE);
                // Type 2 always joins the token with '&'.
                url = url + "&token=" + MyApplication.getInstance().getToken();
                challengePresenter = new com.tordeza.presenter.ChallengeCallback(this, this);
                // The null check keeps a repeated initData call from registering a second
                // receiver.
                if (receiver == null) {
                    registerShareReceiver();
                }
            }
            else if(3 == activityType) {
                shareButton.setVisibility(View.GONE);
            }
            else if (6 == activityType) {
                // An address with no '?' gets "?token=" plus the token; one that already has a
                // query gets "&token=".
                if(url.contains("?")) {
                    url = url + "&token=" + MyApplication.getInstance().getToken();
                }
                else {
                    url = url + "?token=" + MyApplication.getInstance().getToken();
                }
            }
            else if (7 == activityType) {
                shareButton.setVisibility(View.GONE);
                // Appends both user_id and token with '&', then starts loading here instead of
                // waiting for onResume.
                String params = "&user_id=" + MyApplication.getInstance().getCurrentUserId() + "&token=" +
                        MyApplication.getInstance().getToken();
                url = url + params;
                showLoading();
                webView.loadUrl(url);
            }
        }
    }

    /**
     * @名称 setupWebView
     * @描述 配置webview
     */
    private void setupWebView() {
        //设置WebChromeClient和Webview
        webView.setWebChromeClient(new FullWebChromeClient(this));
        webView.setWebViewClient(new FullWebViewClient(this));
        // Long press is turned off and JavaScript on; for type 7, whose load begins in initData,
        // these settings arrive after loading has started.
        webView.setLongClickable(false);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Returns false only for schemes other than http, https and tordeza; every other branch
     * returns true, including http(s) links whose path matches nothing below. The parameter url
     * hides the field, so this.url is the address initData built.
     */
    protected boolean shouldOverrideLoad(WebView view, String url) {
        boolean isUrlLoad = true;
        Uri uri = Uri.parse(url);
        // A link equal to the built address, token included, is loaded into the view again.
        if (this.url.equals(url)) {
            view.loadUrl(url);
        }
        else if (url.startsWith("http://") || url.startsWith("https://")) {
            if ("/challenge".equals(uri.getPath())) {
                String type = uri.getQueryParameter("type");
                // Taps that CommUtils.isFastClick() reports as fast are ignored, so such a
                // /challenge link opens nothing.
                if (!CommUtils.isFastClick()) {
                    if ("2".equals(type)) {
                        // type=2 goes straight to the virtual patient clinic with the link's
                        // patient_id; any other type calls checkChallengeTimes with activityId on
                        // a new ChallengeCallback and shows loading, which hideProgress clears.
                        RouterUtils.goToMatchVirtualPatientClinic(FullWebActivity.this, uri.getQueryParameter("patient_id"), activityId);
                    }
                    else {
                        new com.tordeza.presenter.ChallengeCallback(FullWebActivity.this, FullWebActivity.this).checkChallengeTimes(activityId);
                        showLoading();
                    }
                }
            }
            else if ("/rank".equals(uri.getPath())) {
                CasperRankActivity.launch(FullWebActivity.this, activityId, false);
            }
            else if (uri.getPath().contains("close")) {
                finish();
            }
        }
        else if ("tordeza".equals(uri.getScheme())) {
            // An opaque link (tordeza:examList) has no path and opens nothing.
            String path = uri.getPath() == null ? "" : uri.getPath();
            if (path.contains("/examList")) {
                // Opens the exam list with an empty exam id.
                NewMyExamActivity.startWithExamId(FullWebActivity.this, "");
            }
            else if(path.contains("/discussiontopic")) {
                String topicId = uri.getQueryParameter("id");
                // topicId is null when the link has no id parameter.
                DiscussionTopicDetailActivity.startFromActivity(FullWebActivity.this, topicId, 0);
            }
        }
        else {
            // Any other scheme is left unhandled here.
            isUrlLoad = false;
        }
        return isUrlLoad;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy and the field is nulled
        // afterwards.
        container.removeAllViews();
        webView.destroy();
        webView = null;
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (receiver != null) {
            // Unregistered only if it was registered, which happens only for type 2.
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_share:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built once and reused; both constructor arguments are this activity.
     */
    final void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new com.tordeza.share.dialog.ShareDialog(FullWebActivity.this, FullWebActivity.this);
        }
        shareDialog.show();
    }


    @Override
    public void clickItem(View v, int position) {
        // Positions 0 and 1 go to QQShareLauncher (zone, then direct), 2 and 3 to WxShare (friend,
        // then timeline). Type 6 shares originalUrl, which carries no token; other types call
        // variants that take no address.
        switch (position) {
            case 0:
                if (6 == activityType) {
                    com.tordeza.share.util.QQShareLauncher.shareLinkWithTitleToZone(FullWebActivity.this, originalUrl);
                }
                else {
                    com.tordeza.share.util.QQShareLauncher.shareHelpLinkToZone(FullWebActivity.this);
                }
                break;
            case 1:
                if (6 == activityType) {
                    com.tordeza.share.util.QQShareLauncher.shareLinkWithTitle(FullWebActivity.this, originalUrl);
                }
                else {
                    com.tordeza.share.util.QQShareLauncher.shareHelpLink(FullWebActivity.this);
                }
                break;
            case 2:
                if (6 == activityType) {
                    com.tordeza.share.util.WxShare.shareCompeteToFriend(this.getApplicationContext(), originalUrl);
                }
                else {
                    com.tordeza.share.util.WxShare.shareChallengeToFriend(this.getApplicationContext());
                }
                break;
            case 3:
                if (6 == activityType) {
                    com.tordeza.share.util.WxShare.shareCompeteToTimeline(this.getApplicationContext(), originalUrl);
                }
                else {
                    com.tordeza.share.util.WxShare.shareChallengeToTimeline(this.getApplicationContext());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showChallenge(CheckChallengeModel.DataModel data) {
        int type = data.getType();
        int hasChallenge = data.getIs_share();
        // Any positive type opens the virtual clinic for activityId with no dialog. Otherwise
        // is_share 0 shows continue_challenge and go_share with FullWebCloseListener attached, and
        // any other value shows challenge_limit with no listener.
        if (type > 0) {
            RouterUtils.goToMatchVirtualClinic(FullWebActivity.this, activityId);
        }
        else {
            if (hasChallenge == 0) {
                NormalDialog normalDialog =
                        new NormalDialog(FullWebActivity.this, "", getString(R.string.continue_challenge), getString(R.string.go_share), true);
                normalDialog.setListener(new FullWebCloseListener(this));
                normalDialog.show();
            }
            else {
                NormalDialog normalDialog = new NormalDialog(FullWebActivity.this, "", getString(R.string.challenge_limit), getString(R.string.i_had_know), true);
                normalDialog.show();
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        CommUtils.showToast(FullWebActivity.this, ResponseCode.getMsg(msg));
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int errorCode, String errorInfo) {
        // Shows errorInfo as it is, without mapping it through ResponseCode.
        CommUtils.showToast(FullWebActivity.this, errorInfo);
    }

    private void registerShareReceiver() {
        receiver = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        // Same action string that ReceiveBroadCast checks.
        filter.addAction("com.tordeza.share.shareSuccess");
        registerReceiver(receiver, filter);
    }

    private class ReceiveBroadCast extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a "share" extra of true is passed on; challengePresenter is non-null here
            // because it is created in the same type 2 branch that registers this receiver.
            if ("com.tordeza.share.shareSuccess".equals(intent.getAction())) {
                Boolean isShare = intent.getBooleanExtra("share", false);
                if (isShare) {
                    challengePresenter.shareActivity(activityId);
                }
            }
        }
    }
}
