/*
 * Shows a patient's case introduction before treatment and is marked deprecated. initView reads
 * the patient entry from the intent, and initData starts an InquiryQuestionLoader through a
 * StringLoadPresenter and fades in the main layout. The loaded text arrives in showMessage. Both
 * the confirm button and the back key run confirm, which fades the layout out and attaches start
 * and stop listeners built with this activity.
 */
package com.tordeza.clinic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.clinic.R;
import com.tordeza.clinic.loader.StringLoadPresenter;
import com.tordeza.clinic.loader2.InquiryQuestionLoader;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.view2.TextCallback;
import com.github.florent37.viewanimator.ViewAnimator;

/**
 * 显示病例介绍
 */
@Deprecated
public class ClinicIntroductionActivity extends ClinicBaseActivity implements View.OnClickListener, TextCallback {

    private TextView introductionText;
    private TextView statusText;
    private Button confirmButton;
    private LinearLayout mainLayout;

    /**
     * Checked in onBackPressed; while true, the back key does nothing at all.
     */
    boolean backPressBlocked = false;

    private StringLoadPresenter introPresenter;
    private PatientInfoEntry patientInfo;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_clinic_introduction);
        setSwipeBackEnable(false);
    }

    @Override
    protected void initView() {
        // Read in initView because initData, which runs after it, uses the patient id and status
        // id.
        patientInfo = (PatientInfoEntry) getIntent().getParcelableExtra("entry");
        introductionText = (TextView) findViewById(R.id.tv_introduction);
        statusText = (TextView) findViewById(R.id.tv_status);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        introPresenter = new StringLoadPresenter(this, getSupportLoaderManager());
        InquiryQuestionLoader loader = new InquiryQuestionLoader(this,
                patientInfo.getPatientId(), patientInfo.getCurrentStatusId());
        introPresenter.startLoad(loader);
        // Shows the numeric status id as plain text.
        statusText.setText(String.valueOf(patientInfo.getCurrentStatusId()));
        showMainLayout();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            confirm();
        }
    }

    @Override
    public void showMessage(String msg) {
        introductionText.setText(msg);
    }

    private void showMainLayout() {
        mainLayout.setVisibility(View.VISIBLE);
        ViewAnimator.animate(mainLayout)
                .alpha(.5f, 1)
                .duration(400)
                .start();
    }

    public void confirm() {
        // Fades from full to half opacity over 400 ms, the reverse of showMainLayout.
        ViewAnimator.animate(mainLayout)
                .alpha(1f, .5f)
                .duration(400)
                .onStart(new IntroductionStartListener(this))
                .onStop(new IntroductionStopListener(this))
                .start();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the closing transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        if (backPressBlocked) {
            return;
        }
        confirm();
    }
}
