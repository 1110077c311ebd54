/*
 * Collects free-text feedback for an exam and sends it through ExamPresenter together with the
 * "exam_id" intent extra. A text watcher keeps a formatted character count under the input. Both
 * the title-bar back button and the system back key go to CaseExamDetailActivity.
 */
package com.tordeza.exam.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.exam.ExamResources.ExamIdRes;
import com.tordeza.exam.ExamResources.ExamLayoutRes;
import com.tordeza.exam.ExamResources.ExamStringRes;
import com.tordeza.exam.presenter.ExamPresenter;

/**
 * 考试意见反馈
 */
public class ExamRemarkActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    EditText contentEt;
    TextView tipTv;

    private ExamPresenter remarkPresenter;


    @Override
    protected void initActivity() {
        setContentView(ExamLayoutRes.activity_exam_remark);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(ExamIdRes.tv_title)).setText("反馈意见");
        findViewById(ExamIdRes.ib_back).setOnClickListener(this);
        contentEt = (EditText) findViewById(ExamIdRes.content_et);
        tipTv = (TextView) findViewById(ExamIdRes.tip_tv);
        contentEt.addTextChangedListener(this);
        // Seeds the counter with 0 so it shows before any typing; onTextChanged redraws it after
        // each edit.
        tipTv.setText(Html.fromHtml(getString(ExamStringRes.exam_remark_hasinput, 0)));
    }

    @Override
    protected void initData() {
        remarkPresenter = new ExamPresenter(this);
    }

    public void doRemark(View view) {
        // Input made only of spaces trims to length 0 and is rejected with a toast, so no loading
        // indicator is shown and the presenter is not called.
        if (contentEt.getText().toString().trim().length() == 0) {
            CommUtils.showToast(this, "反馈内容为空,无法提交");
            return;
        }
        showLoading();
        // The trimmed text is submitted, while the counter counts untrimmed characters, so "  ok "
        // shows 5 but sends "ok".
        remarkPresenter.submitFeedback(getIntent().getStringExtra("exam_id"), contentEt.getText().toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int hasInput = s.length();
        tipTv.setText(Html.fromHtml(getString(ExamStringRes.exam_remark_hasinput, hasInput)));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == com.tordeza.base.R.id.ib_back) {//返回
            navigateToCaseDetail();
        }
    }

    /**
     * 返回跳转考试结果
     */
    public void navigateToCaseDetail() {
        Intent intent = new Intent(this, CaseExamDetailActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing CaseExamDetailActivity in the task to the
        // front and closes the activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; the detail screen is then started with the same flags
        // the title-bar back button uses.
        super.onBackPressed();
        Intent intent = new Intent(this, CaseExamDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
