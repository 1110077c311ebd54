/*
 * Shows one article as two fragments that share one container, one for the article and one for its
 * comments, with controls for the comment count, writing a comment, going back and sharing. start
 * packs the article id, URL, titles, content and comment total into intent extras. initData reads
 * them back, hands id, URL and title to both fragments through one Bundle, and asks the presenter
 * for the article detail. RxBus events link it to other screens: "STUDY_COMMENT_ADD" makes the
 * comment fragment reload from page 0, and "STUDY_COMMENT_COUNT" replaces the count text. Share
 * choices come back from ShareDialog into clickItem, which picks a QQ or WeChat target by position
 * and then reports the share.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.fragment.StudyArtFragment;
import com.tordeza.activity.fragment.StudyCommentFragment;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.model.response.StudyCommentListModel;
import com.tordeza.model.response.StudyInfoModel;
import com.tordeza.model.response.StudyRecordModel;
import com.tordeza.presenter.StudyPresenter;
import com.tordeza.share.dialog.ShareDialog;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.WxShare;
import com.tordeza.view2.StudyView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class StudyInfoActivity extends BaseActivity implements View.OnClickListener, IClickItemListener, StudyView {

    StudyArtFragment artFragment;
    StudyCommentFragment commentFragment;
    TextView commentCountView;
    View btnWrite;
    View backView;
    View shareView;
    StudyPresenter presenter;
    String artId;
    String artUrl;
    String artTitle;
    String shareTitle;
    String artContent;


    /**
     * Uses request code 1. onBackPressed sets result code 1, so the caller's onActivityResult can
     * recognise this screen closing.
     */
    public static void start(StudyPlanActivity activity, String artId, String artUrl, String artTitle, String shareTitle, String artContent, int commentCount) {
        Intent intent = new Intent(activity, StudyInfoActivity.class);
        intent.putExtra("art_id", artId);
        intent.putExtra("art_url", artUrl);
        intent.putExtra("art_title", artTitle);
        intent.putExtra("share_title", shareTitle);
        intent.putExtra("art_content", artContent);
        intent.putExtra("art_comment_total", commentCount);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void initActivity() {
        // Subscriber methods can receive bus events from this point until onDestroy unregisters
        // the activity.
        RxBus.get().register(this);
        setContentView(R.layout.activity_study_info);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected void initView() {
        btnWrite = findViewById(R.id.btn_write);
        commentCountView = (TextView) findViewById(R.id.tv_comment);
        backView = findViewById(R.id.tv_art_back);
        shareView = findViewById(R.id.tv_share);
    }

    @Override
    protected void initData() {
        presenter = new StudyPresenter(this, this);
        artId = getIntent().getStringExtra("art_id");
        artUrl = getIntent().getStringExtra("art_url");
        artTitle = getIntent().getStringExtra("art_title");
        shareTitle = getIntent().getStringExtra("share_title");
        artContent = getIntent().getStringExtra("art_content");
        // The total defaults to 0 when the extra is missing. Concatenating with "" turns it into
        // text, for example 12 becomes "12".
        commentCountView.setText(getIntent().getIntExtra("art_comment_total", 0) + "");

        Bundle bundle = new Bundle();
        bundle.putString("art_id", artId);
        bundle.putString("art_url", artUrl);
        bundle.putString("art_title", artTitle);
        // Fragment.instantiate attaches the bundle as the fragment's arguments. Both fragments
        // receive the same article id, URL and title.
        artFragment = (StudyArtFragment) StudyArtFragment.instantiate(this, StudyArtFragment.class.getName(), bundle);
        commentFragment = (StudyCommentFragment) StudyCommentFragment.instantiate(this, StudyCommentFragment.class.getName(), bundle);

        // both fragments share the container; the article is shown first
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_content, artFragment)
                .add(R.id.fragment_content, commentFragment)
                .show(artFragment)
                .hide(commentFragment)
                .commitAllowingStateLoss();
        // Each click handler gets a reference to this activity.
        commentCountView.setOnClickListener(new StudyInfoShowFirstClickListener(this));
        backView.setOnClickListener(new StudyInfoShowSecondClickListener(this));
        btnWrite.setOnClickListener(new StudyInfoCommentClickListener(this));
        shareView.setOnClickListener(new StudyInfoActionClickListener(this));
        loadStudyDetail();
    }

    @Subscribe(
            tags = {
                    @Tag("STUDY_COMMENT_ADD")
            }
    )
    public void reloadComments(String count) {
        // The count argument is not used. Resetting pageNum before loadComments makes the reload
        // start from the first page instead of appending.
        commentFragment.pageNum = 0;
        commentFragment.loadComments();
    }

    @Subscribe(
            tags = {
                    @Tag("STUDY_COMMENT_COUNT")
            }
    )
    public void showCommentCount(String count) {
        // The posted string is shown exactly as sent, with no parsing.
        commentCountView.setText(count);
    }

    public void loadStudyDetail() {
        presenter.loadStudyDetail(artId);
    }

    @Override
    public void onClick(View v) {
        // Only ib_back is handled, and any other id does nothing.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity, or the caller would not
        // receive code 1.
        setResult(1);
        super.onBackPressed();
        finish();
    }

    ShareDialog shareDialog;

    public void showShareDialog() {
        // The dialog is created on first use and reused afterwards. Passing this as its item
        // listener routes taps to clickItem.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, this);
        }
        shareDialog.show();
    }

    @Override
    public void clickItem(View view, int position) {
        // TextUtils.isEmpty covers both null and "". In either case a fallback URL is built from
        // the article id.
        String shareUrl = artUrl;
        // fall back to the article page built from the id
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = "http://www.portal.example/front/template/articleparticularshtml/articleparticularshtml.html?study_plan_id="+artId;
        }

        // Positions 0 and 1 share to QQ Zone and QQ, and 2 and 3 share to a WeChat friend and the
        // WeChat timeline. Any other position shares nothing.
        switch (position) {
            case 0:
                QQShareLauncher.shareLinkToZone(this, shareUrl, shareTitle, artContent, null);
                break;
            case 1:
                QQShareLauncher.shareLink(this, shareUrl, shareTitle, artContent, null);
                break;
            case 2:
                WxShare.shareArticleToFriend(this, shareUrl, shareTitle, artContent, null);
                break;
            case 3:
                WxShare.shareArticleToTimeline(this, shareUrl, shareTitle, artContent, null);
                break;
        }
        // Runs after the switch for every position, including ones that matched no case.
        reportShare();
    }

    /**
     * Sends the article id through presenter.sharePlan.
     */
    public void reportShare() {
        presenter.sharePlan(artId);
    }

    @Override
    public void resetStudy() {
    }

    @Override
    public void hideStudy() {
        // Logs the article id, read again from the intent extra, under this activity's tag.
        LogUtils.d("StudyInfoActivity", "学习文章成功 ：id = " + getIntent().getStringExtra("art_id"));
    }

    @Override
    public void showStudyHint(String hint) {
        // Logs the article id in the same way as hideStudy, with a different message.
        LogUtils.d("StudyInfoActivity", "学习文章失败 ：id = " + getIntent().getStringExtra("art_id"));
    }

    @Override
    public void showStudyInfo(StudyInfoModel.Data data) {

    }

    @Override
    public void showStudyTip(String tip) {
    }

    @Override
    public void clearStudy() {
    }

    @Override
    public void refreshStudy() {
    }

    @Override
    public void showStudyLabel(String label) {
    }

    @Override
    public void showStudyNotice(String notice) {
    }

    @Override
    public void showStudyWarning(String warning) {
    }

    @Override
    public void showStudyRecord(StudyRecordModel record) {
    }

    @Override
    public void showStudyBody(String body) {
    }

    @Override
    public void showStudyFooter(String footer) {
    }

    @Override
    public void showStudyTitle(String title) {
    }

    @Override
    public void showStudyComments(StudyCommentListModel models) {
    }

    @Override
    public void loadMoreStudy() {
    }

    @Override
    public void hideStudyList() {
    }

    @Override
    public void resetStudyList() {
    }

    @Override
    public void showStudyAlert(String alert) {
    }

    @Override
    public void showStudyError(String error) {
    }
}
