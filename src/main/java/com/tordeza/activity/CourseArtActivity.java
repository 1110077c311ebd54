/*
 * Shows a course article in a WebView, loaded from a URL built with the "course_id" intent extra,
 * and lets the user share it. The share button creates one ShareDialog on first use, and the
 * dialog reports item clicks back to clickItem. Positions 0 to 3 share to QQ zone, QQ, a WeChat
 * friend or the WeChat timeline. After any click the share is recorded through
 * CourseCallback.shareCourse. The title and content extras are used only as share text.
 */
package com.tordeza.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.presenter.CourseCallback;
import com.tordeza.share.ShareResources2;
import com.tordeza.share.dialog.ShareDialog;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.WxShare;

//课程图文
public class CourseArtActivity extends BaseActivity implements View.OnClickListener, IClickItemListener {

    WebView webView;
    TextView titleView;
    View backButton;

    String courseId;
    String courseUrl;
    String courseTitle;
    String courseContent;
    ShareDialog shareDialog;

    CourseCallback courseStudyRecorder;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_course_art);
    }

    @Override
    protected void initView() {
        backButton = findViewById(R.id.ib_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.wv);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);

        String userAgent = webView.getSettings().getUserAgentString();
        // Adds "; medapp /" to the default user agent, so the page can see it is loaded in the
        // app's WebView.
        webView.getSettings().setUserAgentString(userAgent + "; medapp /");
        WebViewClient webViewClient = new WebViewClient();
        // With a plain WebViewClient set, links open inside this WebView instead of being passed
        // to an outside browser.
        webView.setWebViewClient(webViewClient);
        backButton.setOnClickListener(this);
        findViewById(R.id.ib_share).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleView.setText("推荐阅读");
        courseId = getIntent().getStringExtra("course_id");
        // A missing extra leaves courseId null, and the URL then ends in "course_id=null".
        courseUrl = "http://www.medapp.example/medapp_front/template/articleparticularshtml/" +
                "queryTeacherCourse.html?course_id=" + courseId;
        courseTitle = getIntent().getStringExtra("course_title");
        courseContent = getIntent().getStringExtra("course_content");
        webView.loadUrl(courseUrl);

        // Created here, after initView, and used by clickItem, which can only run once the dialog
        // is shown.
        courseStudyRecorder = new CourseCallback(this, null);
    }

    @Override
    public void clickItem(View view, int position) {
        switch (position) {
            case 0:
                QQShareLauncher.shareLinkToZone(this, courseUrl, courseTitle, courseContent, ShareResources2.share2ImageUrl);
                break;
            case 1:
                QQShareLauncher.shareLink(this, courseUrl, courseTitle, courseContent, ShareResources2.share2ImageUrl);
                break;
            case 2:
                WxShare.shareArticleToFriend(this, courseUrl, courseTitle, courseContent, ShareResources2.share2ImageUrl);
                break;
            case 3:
                WxShare.shareArticleToTimeline(this, courseUrl, courseTitle, courseContent, ShareResources2.share2ImageUrl);
                break;
        }
        // Runs for every position, including any outside 0 to 3 that share nothing.
        courseStudyRecorder.shareCourse(courseId);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_share:
                // The dialog is created once and reused on later taps.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this, this);
                }
                shareDialog.show();
                break;
        }
    }
}
