/*
 * Shows a timed loading screen while patient information is fetched, then opens the screen that
 * matches the patient's state. initData reads the intent extras, picks a PatientInfoLoader2
 * constructor for the learning, exam, match or plain case path, and hands it to
 * PatientInfoPresenter, which reports back through showPatientInfo or showMessage. A result that
 * arrives early is held back until two seconds have passed since initData, with LoadingHandler
 * delivering it as a delayed message. Both result paths end in navigateAfterLoad, which finishes
 * this activity after routing.
 */
package com.tordeza.clinic.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.base.R;
import com.tordeza.clinic.loader.PatientInfoPresenter;
import com.tordeza.clinic.loader2.PatientInfoLoader2;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.view.ClinicProgressBar;
import com.tordeza.clinic.view2.PatientInfoCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Random;

public class ClinicLoadingActivity extends BaseActivity implements PatientInfoCallback {
    /**
     * When this static redirect is set and PatchProxy reports support for a method's index, the
     * method hands its call to PatchProxy and returns before its own body runs; while it is null,
     * the body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView loadingText;
    private ClinicProgressBar progressBar;

    private PatientInfoPresenter presenter;
    private LoadingHandler handler;
    /**
     * Wall-clock time recorded at the start of initData; showPatientInfo measures the elapsed load
     * time from it.
     */
    private long startTime;
    /**
     * False when the intent carries learning_patient_id and true otherwise; it is passed on to
     * ClinicMainActivity when the patient is still in progress.
     */
    private boolean isFreshVisit;

    private int patientSource;
    private String patientId;//用于标记学习卡病例

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 262)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 262);
            return;
        }
        setContentView(R.layout.activity_clinic_loading);
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 263)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 263);
            return;
        }
        loadingText = (TextView) findViewById(R.id.tv_loading_text);
        progressBar = (ClinicProgressBar) findViewById(R.id.pb_loading);
        // Two seconds here matches the 2000 ms minimum display enforced in showPatientInfo.
        progressBar.setTime(2000);
        progressBar.start();
        // The random tip is substituted into the clinic_loading_tips format string; the result
        // must be at least 8 characters long, or the second setSpan throws
        // IndexOutOfBoundsException.
        String content = getString(R.string.clinic_loading_tips, randomTip());
        SpannableString stringBuffer = new SpannableString(content);
        // Characters 0 to 6 are coloured white, and everything from index 8 to the end is drawn at
        // 80% size; character 7 gets neither span.
        stringBuffer.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new RelativeSizeSpan(0.8f), 8, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loadingText.setText(stringBuffer);
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 264)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 264);
            return;
        }
        startTime = System.currentTimeMillis();
        handler = new LoadingHandler(this);
        presenter = new PatientInfoPresenter(this, getSupportLoaderManager());
        patientSource = getIntent().getIntExtra("patient_source", 0);
        String caseId = getIntent().getStringExtra("caseId");
        // A learning_patient_id extra marks a visit to an existing record, so both branches below
        // pass that id to the loader.
        if (getIntent().hasExtra("learning_patient_id")) {
            isFreshVisit = false;
            patientId = getIntent().getStringExtra("learning_patient_id");
            if (patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_EXAM || patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_OSCE_ONE_EXAM) {
                String examId = getIntent().getStringExtra("examId");
                // PATIENT_TYPE_EXAM and PATIENT_TYPE_OSCE_ONE_EXAM also pass caseId and examId;
                // any other source loads by patient id alone.
                presenter.setPatientSource(new PatientInfoLoader2(this, caseId, examId, patientId));
            } else
                presenter.setPatientSource(new PatientInfoLoader2(this, patientId));
        } else {
            isFreshVisit = true;
            // Without a learning id, a source of 0 (the default when patient_source is absent)
            // shows an error toast and finishes without giving the presenter a loader.
            if (patientSource == 0) {
                CommUtils.showToast(getApplicationContext(), R.string.error_common);
                finish();
            } else if (patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_EXAM || patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_OSCE_ONE_EXAM) {
                String examId = getIntent().getStringExtra("examId");
                presenter.setPatientSource(new PatientInfoLoader2(this, caseId, examId, null));
            } else if (patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_MATCH_EXAM) {
                String matchId = getIntent().getStringExtra("matchId");
                // The match path passes null for caseId, matchId in the second id slot and the int
                // source as the last argument, which selects the int overload; the fallback below
                // passes caseId instead.
                presenter.setPatientSource(new PatientInfoLoader2(this, null, matchId, patientSource));
            } else {
                presenter.setPatientSource(new PatientInfoLoader2(this, caseId, null, patientSource));
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 265)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 265);
            return;
        }
        super.onDestroy();
        // Dropping pending messages keeps a delayed result from navigating after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showPatientInfo(PatientInfoEntry patientInfo) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientInfo}, this, changeQuickRedirect, false, 266)) {
            PatchProxy.accessDispatchVoid(new Object[]{patientInfo}, this, changeQuickRedirect, false, 266);
            return;
        }
        // If loading took 700 ms, 1300 ms remain, so the entry is posted as message 1 with a 1300
        // ms delay; at 2000 ms or more it navigates at once.
        long timeConsuming = System.currentTimeMillis() - startTime;
        if ((timeConsuming) >= 2000)
            navigateAfterLoad(patientInfo);
        else {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = patientInfo;
            handler.sendMessageDelayed(msg, 2000 - timeConsuming);
        }
    }

    @Override
    public void showMessage(String message) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 267)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 267);
            return;
        }
        // The server message goes through ResponseCode.getMsg with the generic network error
        // string as the second argument, then the screen closes because there is nothing to show.
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(message, getString(R.string.clinic_error_network)));
        finish();
    }

    private void navigateAfterLoad(PatientInfoEntry entry) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{entry}, this, changeQuickRedirect, false, 268)) {
            PatchProxy.accessDispatchVoid(new Object[]{entry}, this, changeQuickRedirect, false, 268);
            return;
        }
        //关闭
        progressBar.finish();

        // Read again from the intent; it holds the same value as the field set in initData.
        int patientSource = getIntent().getIntExtra("patient_source", 0);
        // Only PATIENT_TYPE_OSCE_ONE_EXAM and PATIENT_TYPE_MATCH_EXAM copy their ids onto the
        // entry before it is handed to the next screen.
        if (patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_OSCE_ONE_EXAM) {
            entry.setExamId(getIntent().getStringExtra("examId"));
        } else if (patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_MATCH_EXAM) {
            //比赛
            entry.setMatchId(getIntent().getStringExtra("matchId"));
        }
        // A state other than 0, 1 or 2 opens nothing; in every case this screen then finishes.
        int patientState = entry.getPatient_state();
        if (patientState == 0) {
            //等于0跳转进行中界面
            ClinicMainActivity.start(this, entry, isFreshVisit);
        } else if (2 == patientState) {
            //等于2跳转健康指导界面
            ClinicHealthGuidanceActivity.start(this, entry);
        } else if (1 == patientState) {
            //提示已经结束
            CommUtils.showToast(getApplicationContext(), R.string.clinic_patient_had_finished);
        }

        finish();
    }

    /**
     * 随机加载提示
     */
    private String randomTip() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 269)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 269);
        }
        String[] tips;
        tips = getResources().getStringArray(R.array.clinic_info);
        // nextInt picks an index from 0 to length minus 1 uniformly; the clinic_info array must
        // not be empty, since nextInt(0) throws IllegalArgumentException.
        return tips[new Random().nextInt(tips.length)];
    }

    /**
     * Static nested class holding only a weak reference, so a queued delayed message does not keep
     * the activity alive.
     */
    static class LoadingHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<ClinicLoadingActivity> activityRef;

        LoadingHandler(ClinicLoadingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 259)) {
                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 259);
                return;
            }
            super.handleMessage(msg);
            ClinicLoadingActivity activity = activityRef.get();
            if (activity != null) {
                // If the activity has already been collected, the message is dropped; the object
                // is the entry posted by showPatientInfo.
                activity.navigateAfterLoad((PatientInfoEntry) msg.obj);
            }
        }
    }
}
