/*
 * Collects a study submission from four text fields and sends it through StudyPresenter, with a
 * live character count for the content field. submit builds a StudySubmitModel from the fields,
 * shows loading and calls submitStudy. The presenter answers through the StudyView callbacks:
 * clearStudy shows a success toast and closes the screen, and showStudyAlert shows a generic error
 * and hides loading. Most other StudyView callbacks are left empty here.
 */
package com.tordeza.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.request.StudySubmitModel;
import com.tordeza.model.response.StudyCommentListModel;
import com.tordeza.model.response.StudyInfoModel;
import com.tordeza.model.response.StudyRecordModel;
import com.tordeza.presenter.StudyPresenter;
import com.tordeza.view2.StudyView;

public class StudySubmissionActivity extends BaseActivity implements TextWatcher, View.OnClickListener, StudyView {
    EditText contentEditText;
    TextView countTextView;
    EditText sourceEditText;
    EditText phoneEditText;
    EditText jobEditText;
    StudyPresenter presenter;
    View backButton;
    View submitButton;
    /**
     * The submit button gets this separate listener, while the back button uses the activity's own
     * onClick.
     */
    View.OnClickListener submitClickListener = new StudySubmissionClickListener(this);

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_study_submit);
    }

    @Override
    protected void initView() {
        backButton = findViewById(R.id.ib_back);
        submitButton = findViewById(R.id.tv_submit);
        contentEditText = (EditText) findViewById(R.id.content_et);
        countTextView = (TextView) findViewById(R.id.tip_tv);
        sourceEditText = (EditText) findViewById(R.id.tv_from);
        phoneEditText = (EditText) findViewById(R.id.tv_phone);
        jobEditText = (EditText) findViewById(R.id.tv_job);

        contentEditText.addTextChangedListener(this);
        submitButton.setOnClickListener(submitClickListener);
        backButton.setOnClickListener(this);
    }

    /**
     * Needs presenter, created in initData; every field is sent as typed, so an untouched field is
     * sent as an empty string.
     */
    public void submit() {
        StudySubmitModel model = new StudySubmitModel();
        model.submission_content = contentEditText.getText().toString();
        model.submission_source = sourceEditText.getText().toString();
        model.submission_identity = jobEditText.getText().toString();
        model.submission_contact = phoneEditText.getText().toString();
        // Loading is hidden by showStudyAlert on failure; on success clearStudy closes the screen
        // instead.
        showLoading();
        presenter.submitStudy(model);
    }

    @Override
    protected void initData() {
        // Must run before submit, which calls into this presenter.
        presenter = new StudyPresenter(this, this);
    }

    @Override
    public void showStudyInfo(StudyInfoModel.Data data) {

    }

    @Override
    public void clearStudy() {
        // Success path: the toast text reports the submission succeeded and the screen closes.
        CommUtils.showToast(this, "投稿成功");
        finish();
    }

    @Override
    public void showStudyTip(String msg) {

    }

    @Override
    public void showStudyAlert(String message) {
        // The message argument is not shown; the common error string is used instead.
        CommUtils.showToast(this, R.string.error_common);
        hideLoading();
    }

    @Override
    public void refreshStudy() {

    }

    @Override
    public void loadMoreStudy() {

    }

    @Override
    public void showStudyLabel(String label) {

    }

    @Override
    public void showStudyBody(String text) {

    }

    @Override
    public void showStudyFooter(String text) {

    }

    @Override
    public void resetStudyList() {

    }

    @Override
    public void showStudyHint(String text) {

    }

    @Override
    public void hideStudyList() {

    }

    @Override
    public void showStudyRecord(StudyRecordModel model) {

    }

    @Override
    public void showStudyComments(StudyCommentListModel model) {

    }

    @Override
    public void showStudyTitle(String text) {

    }

    @Override
    public void resetStudy() {

    }

    @Override
    public void showStudyWarning(String tip) {

    }

    @Override
    public void showStudyNotice(String tip) {

    }

    @Override
    public void showStudyError(String error) {

    }

    @Override
    public void hideStudy() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 70, e.g. "12/70"; nothing here stops typing past that
        // number.
        int length = s.length();
        countTextView.setText(length + "/70");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
