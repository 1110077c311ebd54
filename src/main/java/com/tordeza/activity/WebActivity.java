package com.tordeza.activity;

import android.app.Activity;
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
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.model.response.MessageListModel;
import com.tordeza.share.dialog.ShareDialog;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.WxShare;
import com.hwangjr.rxbus.RxBus;

/**
 * A web page inside the app: news and articles, agreements, notification messages and activity
 * links. The extras say what it shows: "type" (1 news, 3 agreement, 4 article, 6 article from a
 * deep link, 7 message, 8 activity), "address", the article's "newsTitle", "newsIntro" and
 * "imageAddress", and for a message its "msgid" with "has_read". A type 6 address leads with the
 * page's own type (a digit, 4 for an article) before the page's address. An unread message is marked
 * read through the main screen (RxBus "SET_READED") when the page opens. An article can be shared
 * (ib_share, the app's share dialog); a share hands RESULT_OK back to the caller and closes the page.
 */
public class WebActivity extends BaseActivity implements View.OnClickListener, IClickItemListener {
    private FrameLayout container;
    private WebView webView;
    private int type;
    private String address;
    private ShareDialog shareDialog;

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
        findViewById(R.id.ib_share).setOnClickListener(this);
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
        type = getIntent().getIntExtra("type", 0);
        address = getIntent().getStringExtra("address");
        if (TextUtils.isEmpty(address)) {
            finish();
            return;
        }
        if (6 == type) {
            type = address.charAt(0) - '0';
            address = address.substring(1);
        }
        findViewById(R.id.ib_share).setVisibility(4 == type ? View.VISIBLE : View.GONE);
        showLoading();
        webView.loadUrl(address);
    }

    @Override
    public void onClick(View v) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, this);
        }
        shareDialog.show();
    }

    @Override
    public void clickItem(View v, int position) {
        String title = getIntent().getStringExtra("newsTitle");
        String intro = getIntent().getStringExtra("newsIntro");
        String imageAddress = getIntent().getStringExtra("imageAddress");
        switch (position) {
            case 0:
                QQShareLauncher.shareLinkToZone(this, address, title, intro, imageAddress);
                break;
            case 1:
                QQShareLauncher.shareLink(this, address, title, intro, imageAddress);
                break;
            case 2:
                WxShare.shareArticleToFriend(this, address, title, intro, imageAddress);
                break;
            case 3:
                WxShare.shareArticleToTimeline(this, address, title, intro, imageAddress);
                break;
            default:
                break;
        }
        // the list follows the share's success broadcast once the page has returned OK
        setResult(Activity.RESULT_OK);
        finish();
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
