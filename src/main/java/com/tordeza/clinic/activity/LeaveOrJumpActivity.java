/*
 * Shows a patient's progress counts for diagnosis, inquiry, check, accessory check and treatment,
 * then lets the user leave, jump or end the visit depending on the integer "from" extra (0, 1 or
 * 2). initView reads the "entry" and "from" extras and binds the views; initData then needs those
 * fields to fill in texts and colours and to build the presenter. A click either closes the screen
 * with a zoom-out animation or starts a presenter load behind a progress indicator. The presenter
 * callbacks hide the progress, set RESULT_OK with extras and finish, or show a toast on network
 * error. The isLeaveByEnd flag carries the user's choice from onClick to onDischarged.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.clinic.R;
import com.tordeza.clinic.loader.PatientInfoPresenter2;
import com.tordeza.clinic.loader2.PatientInfoLoader;
import com.tordeza.clinic.loader2.ResultMessageLoader;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.view2.PatientInfoActionCallback;
import com.github.florent37.viewanimator.ViewAnimator;

@Deprecated
public class LeaveOrJumpActivity extends ClinicBaseActivity implements View.OnClickListener, PatientInfoActionCallback {

    private ImageView closeIcon;
    private ImageView diagnosticIcon;
    private ImageView inquiryIcon;
    private ImageView checkIcon;
    private ImageView accessoryIcon;
    private ImageView treatIcon;

    private TextView hintText;
    private View afterLeavingView;
    private TextView diagnosticText;
    private TextView inquiryText;
    private TextView checkText;
    private TextView accessoryText;
    private TextView treatText;
    private Button closeButton;
    private Button jumpOrLeaveButton;
    private LinearLayout mainLayout;
    private LinearLayout inquiryLayout;
    private LinearLayout inquiryStationLayout;
    private LinearLayout checkStationLayout;
    private LinearLayout checkLayout;

    /**
     * Built in initData with this activity as its callback, so loads started in onClick report
     * back through showPatientInfo, onDischarged or showNetworkError.
     */
    private PatientInfoPresenter2 presenter;
    private PatientInfoEntry patientInfo;
    /**
     * Selects the mode: 0 is leave/end, 1 is jump and 2 is end; it is read from the intent and
     * defaults to 0 when the extra is absent.
     */
    private int fromType;
    /**
     * When true, onBackPressed does nothing, so the back key cannot start the exit animation.
     */
    boolean blocked = false;
    /**
     * Reset to false at the start of every click and set true only by the mode-0 close button, so
     * onDischarged reports true only for that path.
     */
    private boolean isLeaveByEnd = false; // 是否通过结束就诊离开

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_leave_or_jump);
        setSwipeBackEnable(false);
    }

    @Override
    protected void initView() {
        // initData calls methods on patientInfo with no null check, so callers must supply the
        // "entry" parcelable.
        patientInfo = getIntent().getParcelableExtra("entry");
        fromType = getIntent().getIntExtra("from", 0);

        closeIcon = findViewById(R.id.iv_close);
        diagnosticIcon = findViewById(R.id.iv_diagnostic);
        inquiryIcon = findViewById(R.id.iv_inquiry);
        checkIcon = findViewById(R.id.iv_check);
        accessoryIcon = findViewById(R.id.iv_accessory);
        treatIcon = findViewById(R.id.iv_treat);

        hintText = findViewById(R.id.tv_hint);
        afterLeavingView = findViewById(R.id.tv_after_leaving);
        diagnosticText = findViewById(R.id.tv_diagnostic);
        inquiryText = findViewById(R.id.tv_inquiry);
        checkText = findViewById(R.id.tv_check);
        accessoryText = findViewById(R.id.tv_accessory);
        treatText = findViewById(R.id.tv_treat);

        closeButton = findViewById(R.id.btn_close);
        jumpOrLeaveButton = findViewById(R.id.btn_jump_or_leave);
        mainLayout = findViewById(R.id.ll_main);
        inquiryLayout = findViewById(R.id.ll_inquiry);
        checkLayout = findViewById(R.id.ll_check);
        inquiryStationLayout = findViewById(R.id.ll_inquiry_station);
        checkStationLayout = findViewById(R.id.ll_check_station);

        closeIcon.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        jumpOrLeaveButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The loader manager is passed so the presenter can run its loaders against this
        // activity's lifecycle.
        presenter = new PatientInfoPresenter2(this, getSupportLoaderManager());
        // The diagnosis line is always filled with the total count and the identity count,
        // whatever the other counts are.
        diagnosticText.setText(getString(R.string.current_diagnose, patientInfo.getDiagnosticCount(),
                patientInfo.getDiagnosticIdentityCount()));

        // The same rule applies to each of the four categories below: a max count above zero gives
        // the blue icon and text with the done count formatted in; zero or less gives the gray
        // icon and a generic "empty" message built from the category name. For example,
        // inquiryMaxCount 3 with inquiryDoneCount 1 shows blue text carrying 1.
        if (patientInfo.getInquiryMaxCount() > 0) {
            // 后续待问诊 > 0 ，显示蓝色
            inquiryIcon.setImageResource(R.drawable.ic_clinic_inquiry_middle);
            inquiryText.setTextColor(ContextCompat.getColor(LeaveOrJumpActivity.this, R.color.blue));
            inquiryText.setText(getString(R.string.current_inquiry_count, patientInfo.getInquiryDoneCount()));
        } else {
            // 后续待问诊=0，显示灰色
            inquiryIcon.setImageResource(R.drawable.ic_clinic_inquiry_gray_middle);
            inquiryText.setTextColor(ContextCompat.getColor(LeaveOrJumpActivity.this, R.color.gray4));
            inquiryText.setText(getString(R.string.empty_dispose_in_current_status, getString(R.string.clinic_inquiry)));

        }

        if (patientInfo.getCheckMaxCount() > 0) {
            // 后续待检查 > 0 ，显示蓝色
            checkIcon.setImageResource(R.drawable.ic_clinic_check_middle);
            checkText.setTextColor(ContextCompat.getColor(LeaveOrJumpActivity.this, R.color.blue));
            checkText.setText(getString(R.string.current_check_count, patientInfo.getCheckDoneCount()));
        } else {
            // 后续待检查=0，显示灰色
            checkIcon.setImageResource(R.drawable.ic_clinic_check_gray_middle);
            checkText.setTextColor(ContextCompat.getColor(LeaveOrJumpActivity.this, R.color.gray4));
            checkText.setText(getString(R.string.empty_dispose_in_current_status, getString(R.string.clinic_check)));
        }

        if (patientInfo.getAccessoryCheckMaxCount() > 0) {
            // 后续待辅助检查 > 0 ，显示蓝色
            accessoryIcon.setImageResource(R.drawable.ic_clinic_accessory_check_middle);
            accessoryText.setTextColor(ContextCompat.getColor(LeaveOrJumpActivity.this, R.color.blue));
            accessoryText.setText(getString(R.string.current_accessory_count, patientInfo.getAccessoryCheckDoneCount()));
        } else {
            // 后续待辅助检查=0，显示灰色
            accessoryIcon.setImageResource(R.drawable.ic_clinic_accessory_check_gray_middle);
            accessoryText.setTextColor(ContextCompat.getColor(LeaveOrJumpActivity.this, R.color.gray4));
            accessoryText.setText(getString(R.string.empty_dispose_in_current_status, getString(R.string.clinic_accessory_check)));
        }

        if (patientInfo.getTreatMaxCount() > 0) {
            // 后续诊疗 > 0 ，显示蓝色
            treatIcon.setImageResource(R.drawable.ic_clinic_treat_middle);
            treatText.setTextColor(ContextCompat.getColor(LeaveOrJumpActivity.this, R.color.blue));
            treatText.setText(getString(R.string.current_treat_count, patientInfo.getTreatDoneCount()));
        } else {
            // 后续诊疗=0，显示灰色
            treatIcon.setImageResource(R.drawable.ic_clinic_treat_gray_middle);
            treatText.setTextColor(ContextCompat.getColor(LeaveOrJumpActivity.this, R.color.gray4));
            treatText.setText(getString(R.string.empty_dispose_in_current_status, getString(R.string.clinic_treat)));
        }

        // In this screen the inquiry and check rows are always shown and their station variants
        // are always hidden.
        inquiryLayout.setVisibility(View.VISIBLE);
        checkLayout.setVisibility(View.VISIBLE);
        inquiryStationLayout.setVisibility(View.GONE);
        checkStationLayout.setVisibility(View.GONE);

        // Values other than 0, 1 and 2 leave the hint, the after-leaving view and the button
        // labels as the layout defines them.
        if (fromType == 0) {
            // 离开/结束
            hintText.setText(getString(R.string.leave_patient));
            // Only mode 0 relabels the close button. In modes 1 and 2 it keeps its layout text,
            // and clicking it just runs exitWithAnimation.
            closeButton.setText(getString(R.string.end_clinic));
            afterLeavingView.setVisibility(View.VISIBLE);
            jumpOrLeaveButton.setText(R.string.leave_clinic1);
        } else if (fromType == 1) {
            hintText.setText(getString(R.string.is_jump));
            afterLeavingView.setVisibility(View.INVISIBLE);
            jumpOrLeaveButton.setText(R.string.confirm_jump);
        } else if (fromType == 2) {
            hintText.setText(getString(R.string.end_patient));
            afterLeavingView.setVisibility(View.INVISIBLE);
            jumpOrLeaveButton.setText(R.string.end_clinic);
        }

        // The 500 ms zoom-in mirrors the 500 ms zoom-out in exitWithAnimation, so the panel grows
        // on entry and shrinks on exit.
        ViewAnimator.animate(mainLayout).zoomIn()
                .duration(500)
                .start();
    }

    @Override
    public void onClick(View v) {
        // Cleared first so a value left over from an earlier click cannot reach onDischarged.
        isLeaveByEnd= false;
        if (v.getId() == R.id.iv_close) {
            exitWithAnimation();
        } else if (v.getId() == R.id.btn_close) {
            if (fromType == 0) {
                // “离开”弹窗，点击"结束就诊"
                isLeaveByEnd = true;
                // In mode 0 the close button means "end clinic". The result comes back through
                // onDischarged with isLeavebyEnd true.
                presenter.loadStatus(new ResultMessageLoader(this, patientInfo.getPatientId(), patientInfo.getPatientSource()));
                showProgress();
            } else {
                exitWithAnimation();
            }
        } else if (v.getId() == R.id.btn_jump_or_leave) {
            // Only the jump/leave button is guarded against rapid repeat taps. The close icon and
            // close button are not, so they can start their actions more than once.
            if (CommUtils.isFastClick()) {
                return;
            }
            if (fromType == 0) {
                // “离开”弹窗，点击"离开就诊"
                setResult(Activity.RESULT_OK);
                exitWithAnimation();
            } else if (fromType == 1) {
                // “跳转患者”弹窗，点击"确认跳转"
                presenter.loadInfo(new PatientInfoLoader(this, patientInfo.getPatientId(), patientInfo.getCurrentStatusId()));
                showProgress();
            } else if (fromType == 2) {
                // “结束患者”弹窗，点击"结束就诊"
                presenter.loadStatus(new ResultMessageLoader(this, patientInfo.getPatientId(), patientInfo.getPatientSource()));
                showProgress();
            }
        }
    }

    /**
     * Animates the panel shrinking over 500 ms. Work at the start and end of the animation is
     * handed to listeners built with this activity, so the actual close depends on those
     * listeners.
     */
    public void exitWithAnimation() {
        ViewAnimator.animate(mainLayout).zoomOut()
                .duration(500)
                .onStart(new LeaveOrJumpStartListener(this))
                .onStop(new LeaveOrJumpFinishListener(this))
                .start();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations stop a system transition from playing on top of the
        // zoom-out the screen has already run.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        if (!blocked)
            exitWithAnimation();
    }

    @Override
    public void showPatientInfo(PatientInfoEntry entry) {
        hideProgress();
        // The loaded entry goes back under the same "entry" key this screen read its input from.
        Intent intent = new Intent();
        intent.putExtra("entry", entry);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDischarged() {
        hideProgress();
        Intent data = new Intent();
        data.putExtra("isLeavebyEnd", isLeaveByEnd);//用于区分是结束患者还是离开患者
        // Mode 2 and the mode-0 close button both end up here. Only the mode-0 close path sets the
        // flag true, so mode 2 returns false.
        setResult(Activity.RESULT_OK,data);
        finish();
    }

    @Override
    public void onSimulationEnded() {

    }

    @Override
    public void showNetworkError() {
        hideProgress();
        // Only the progress is hidden and a toast shown; the activity stays open with its buttons
        // active, so the user can try again.
        CommUtils.showToast(getApplicationContext(), R.string.clinic_error_network);
    }
}
