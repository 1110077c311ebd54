/*
 * Shows a comment-entry panel for one article, slides it up from the bottom when it opens, and
 * sends the typed text through StudyPresenter. submitComment shows a loading state and sends the
 * "art_id" intent extra with the content. The presenter answers through the StudyView callbacks.
 * resetStudy posts the "STUDY_COMMENT_ADD" bus event, which StudyInfoActivity's subscriber uses to
 * reload its comment list, then shows a toast and closes. showStudyError shows a toast and clears
 * the loading state, and most other callbacks are empty here.
 */
package com.tordeza.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.request.StudyCommentModel;
import com.tordeza.model.response.StudyCommentListModel;
import com.tordeza.model.response.StudyInfoModel;
import com.tordeza.model.response.StudyRecordModel;
import com.tordeza.presenter.StudyPresenter;
import com.tordeza.view2.StudyView;
import com.hwangjr.rxbus.RxBus;

public class StudyCommentActivity extends BaseActivity implements StudyView {

    View cancelView;
    View sendView;
    EditText commentEdit;
    /**
     * Assigned in initData, so submitComment relies on initData having run first.
     */
    StudyPresenter presenter;

    @Override
    protected void initActivity() {
        setContentView(R.layout.layout_study_comment);
    }

    @Override
    protected void initView() {
        cancelView = findViewById(R.id.tv_cancel);
        sendView = findViewById(R.id.tv_send);
        commentEdit = (EditText) findViewById(R.id.et_info);
        // The cancel button and the dark backdrop share one listener instance, so tapping outside
        // the panel behaves like cancel.
        cancelView.setOnClickListener(clickListener);
        sendView.setOnClickListener(new StudyCommentSubmitClickListener(this));
        // Focus goes to the input as soon as the views are bound.
        commentEdit.requestFocus();
        findViewById(R.id.v_dark).setOnClickListener(clickListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the cancel button's click is also fired so its listener
        // runs on back presses.
        cancelView.performClick();
    }

    @Override
    protected void initData() {
        presenter = new StudyPresenter(this, this);
        // slide the input panel up from the bottom
        TranslateAnimation trasAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Starts one full panel height below its resting place (Y from 1.0 to 0.0 of its own
        // height) and moves up over 250 ms.
        trasAnimation.setDuration(250);
        findViewById(R.id.layout).startAnimation(trasAnimation);
        presenter = new StudyPresenter(this, this);
    }

    /**
     * A field initializer runs during construction, so this is non-null by the time initView
     * registers it.
     */
    View.OnClickListener clickListener = new  StudyCommentCloseClickListener(this);

    public void submitComment(String content) {
        showLoading();
        // getStringExtra returns null when the launching intent has no "art_id" extra, and that
        // null is passed into the request model.
        presenter.submitComment(new StudyCommentModel(getIntent().getStringExtra("art_id"),content));
    }

    @Override
    public void hideStudy() {

    }

    @Override
    public void showStudyHint(String hint) {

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
    public void resetStudy() {
        // The empty string is the payload. The subscriber in StudyInfoActivity takes it as its
        // count parameter but does not read it.
        RxBus.get().post("STUDY_COMMENT_ADD","");
        CommUtils.showToast(this,"评论成功");
        finish();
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
    public void resetStudyList() {

    }

    @Override
    public void loadMoreStudy() {

    }

    @Override
    public void hideStudyList() {

    }

    @Override
    public void showStudyError(String msg) {
        // The msg argument is ignored, and a fixed toast is shown.
        CommUtils.showToast(this,"评论失败");
        hideLoading();
    }

    @Override
    public void showStudyAlert(String alert) {

    }
}
