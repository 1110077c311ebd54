package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.model.response.MessageListModel;
import com.hwangjr.rxbus.RxBus;

/**
 * A web page inside the app: news and articles, agreements, notification messages and activity
 * links. The extras say what it shows: "type" (1 news, 3 agreement, 4 article, 6 article from a
 * deep link, 7 message, 8 activity), "address", the article's "newsTitle", "newsIntro" and
 * "imageAddress", and for a message its "msgid" with "has_read". An unread message is marked read
 * through the main screen (RxBus "SET_READED") when the page opens.
 */
public class WebActivity extends BaseActivity {
    private FrameLayout container;
    private WebView webView;

    public static void start(Context context, int type, String address) {
        context.startActivity(intent(context, type, address));
    }

    /**
     * Opens an article for a result (request code 101) so the list can follow a share made from
     * the page.
     */
    public static void startForResult(Fragment fragment, int type, String address, String newsTitle, String newsIntro, String imageAddress) {
        Intent intent = intent(fragment.getContext(), type, address);
        intent.putExtra("newsTitle", newsTitle);
        intent.putExtra("newsIntro", newsIntro);
        intent.putExtra("imageAddress", imageAddress);
        fragment.startActivityForResult(intent, 101);
    }

    /**
     * Opens a message of the message list: its param is the page to load.
     */
    public static void startWithMessage(Context context, MessageListModel.Data message, boolean hasRead) {
        Intent intent = intent(context, 7, message.getParam());
        intent.putExtra("newsTitle", message.getMsg_title());
        intent.putExtra("newsIntro", message.getMsg_content());
        intent.putExtra("imageAddress", message.getImg_url());
        intent.putExtra("msgid", message.getMsg_id());
        intent.putExtra("has_read", hasRead);
        context.startActivity(intent);
    }

    private static Intent intent(Context context, int type, String address) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("address", address);
        return intent;
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_web);
        String msgId = getIntent().getStringExtra("msgid");
        if (!TextUtils.isEmpty(msgId) && !getIntent().getBooleanExtra("has_read", false)) {
            RxBus.get().post("SET_READED", msgId);
        }
    }

    @Override
    protected void initView() {
        findViewById(R.id.ib_back).setOnClickListener(new WebBackClickListener(this));
        String title = getIntent().getStringExtra("newsTitle");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
        container = (FrameLayout) findViewById(R.id.fl_layout);
        webView = new WebView(this);
        container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new UrlLoadingClient(this));
        webView.setWebChromeClient(new WebChromeProgressClient(this));
    }

    @Override
    protected void initData() {
        String address = getIntent().getStringExtra("address");
        if (TextUtils.isEmpty(address)) {
            finish();
            return;
        }
        showLoading();
        webView.loadUrl(address);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            container.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
