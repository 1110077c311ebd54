/*
 * Shows the end-of-exam screen: the title comes from the exam_name extra followed by "考试", and
 * HTML-formatted tip and start texts depend on the score_type extra. doRemark takes a View but is
 * not registered in this class; it opens ExamRemarkActivity with the same exam_id and closes this
 * screen. Back paths return to NewMyExamActivity with CLEAR_TOP and SINGLE_TOP, so an existing
 * instance in the task is reused and the activities above it are removed.
 */
package com.tordeza.exam.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.R;

public class ExamFinishActivity extends BaseActivity implements View.OnClickListener {

    TextView tipView;
    TextView startView;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_exam_finish);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("exam_name") + "考试");
        findViewById(R.id.ib_back).setOnClickListener(this);
        tipView = (TextView) findViewById(R.id.tip_tv);
        startView = (TextView) findViewById(R.id.start);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 3, which selects the exam_finish_start2 text; any other
        // value selects exam_finish_start1.
        int type = getIntent().getIntExtra("score_type", 3);
        if (type == 3) {
            startView.setText(Html.fromHtml(getString(R.string.exam_finish_start2)));
        } else {
            startView.setText(Html.fromHtml(getString(R.string.exam_finish_start1)));
        }
        tipView.setText(Html.fromHtml(getString(R.string.exam_finish_1)));
    }

    public void doRemark(View view) {
        Intent intent = new Intent(this, ExamRemarkActivity.class);
        intent.putExtra("exam_id", getIntent().getStringExtra("exam_id"));
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // finish is not called here, so this screen closes only if CLEAR_TOP removes it as an
        // activity above NewMyExamActivity.
        if (view.getId() == com.tordeza.base.R.id.ib_back) {
            Intent intent = new Intent(this, NewMyExamActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; NewMyExamActivity is then brought to the front.
        super.onBackPressed();
        Intent intent = new Intent(this, NewMyExamActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
