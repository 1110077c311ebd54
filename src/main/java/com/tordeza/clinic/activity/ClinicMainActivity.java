/*
 * Drives the main screen of a simulated patient consultation: it shows the patient, the current
 * status out of the total, and five action buttons labelled from the entry's dispose names.
 * Tapping an action opens a child screen with a request code (100 to 400 for the four counted
 * actions, 40 or 60 for the warning dialog). onActivityResult folds the returned counts back into
 * the shared patient entry, and refreshDisposeUi then redraws icons, status text and timers.
 * Normal and source-9 patients get an elapsed-time Timer; other sources get a countdown that warns
 * near the end and, on expiry, shows a blocking dialog, loads results and closes after five
 * seconds through MainHandler. initData relies on views found in initView, and onDestroy tears
 * down the timers, the broadcast receiver and the ActivityStack entry pushed in initActivity.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.tordeza.base.support.guideview.Guide;
import com.tordeza.base.support.guideview.GuideBuilder;
import com.tordeza.base.support.guideview.component.ArrowBottomComponent;
import com.tordeza.base.support.guideview.component.ArrowTopComponent;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.NormalDialog;
import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.view2.PatientInfoActionCallback;
import com.tordeza.clinic.fragment.ClinicInitDialogFragment;
import com.tordeza.clinic.loader2.ResultMessageLoader;
import com.tordeza.clinic.manager.ActivityStack;
import com.tordeza.clinic.manager.ClinicIconUtils;
import com.tordeza.clinic.manager.PhotoPanController;
import com.tordeza.clinic.model.entry.DisposeCountEntry;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.loader.PatientInfoPresenter2;
import com.tordeza.clinic.view.ArrowGuideComponent;
import com.hwangjr.rxbus.RxBus;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 问诊主页面
 */

public class ClinicMainActivity extends ClinicBaseActivity implements View.OnClickListener, PatientInfoActionCallback {

    private TextView nextButton;
    private TextView statusInfoText;
    private ImageView patientImage;
    TextView timerText;
    private TextView inquiryText;
    private TextView checkText;
    private TextView accessCheckText;
    private TextView treatText;
    private TextView diagnoseText;

    /**
     * Loads the case result through ResultMessageLoader; used by both submitCase and onTimeOver,
     * and reports back through the PatientInfoActionCallback methods this activity implements.
     */
    private PatientInfoPresenter2 dataPresenter;

    private ImageView healthGuideArrow;
    private TextView healthGuideTip;

    /**
     * Labels for the five actions, in the order inquiry, check, accessory check, treat, diagnose;
     * indexes 0 to 4 are read, so the array must hold at least five names.
     */
    private String[] disposeNames;

    /**
     * Cleared by onRestoreInstanceState so onResume skips its own refreshDisposeUi call when the
     * restore has already done one.
     */
    private boolean needInit = true;
    private boolean isNew;

    /**
     * Carries the delayed what=2 message posted by onTimeOver that ends the screen after the
     * time-over dialog.
     */
    private MainHandler handler;

    private PhotoView backgroundView;

    private PhotoPanController preventCheatHelper;

    /**
     * Non-null once the elapsed timer is scheduled; refreshDisposeUi checks it so repeated
     * refreshes never schedule a second task.
     */
    private TimerTask timerTask;
    /**
     * Start time of the case in epoch milliseconds, parsed from the entry's create time and
     * written back into the entry on save so a recreated screen keeps counting from the same
     * start.
     */
    long createTimeMillis;
    private Timer timer;

    /**
     * Created once by startCountDown; the null check there keeps later refreshes from restarting
     * it with a new start value.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set the first time the five-minute warning fires, so later ticks under the threshold show
     * nothing more.
     */
    private boolean warnShown = false;

    /**
     * Read from preferences with -1 when the key is missing; only the value 1 enables the submit
     * and close path tied to preventCheatDischarge.
     */
    private int antiCheatType;

    /**
     * Snapshot of a preference flag taken in onResume; finishPreventCheat checks it again when
     * onDischarged arrives.
     */
    private boolean preventCheatDischarge;

    private TextView timerOverText;

    /**
     * Kept so onDestroy can unregister the same instance that initData registered.
     */
    private BroadcastReceiver diagnosticReceiver;

    /**
     * Static nested class holding only a weak reference, so a delayed message still queued does
     * not keep a destroyed activity reachable.
     */
    static class MainHandler extends Handler {
        private WeakReference<ClinicMainActivity> activityRef;

        public MainHandler(ClinicMainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the activity has already been collected, get returns null and the message is
            // dropped.
            ClinicMainActivity activity = activityRef.get();
            if (null != activity) {
                switch (msg.what) {
                    // Only what=2 is handled, the message sent five seconds after onTimeOver shows
                    // its dialog.
                    case 2:
                        activity.finishAfterTimeOver();
                        break;
                }
            }
        }
    }

    /**
     * Fills the "entry" and "is_new" extras that initData reads back.
     */
    public static void start(Context context, PatientInfoEntry entry, boolean isNew) {
        Intent intent = new Intent(context, ClinicMainActivity.class);
        intent.putExtra("entry", entry);
        intent.putExtra("is_new", isNew);
        context.startActivity(intent);
    }

    /**
     * For child screens: puts the updated counts under "entry" (read by applyDisposeResult) and an
     * action number under "jump"; onActivityResult opens check for 2, accessory check for 3 and
     * treat for 4. The target class only labels the result Intent.
     */
    public static void setJumpResult(final Activity activity, DisposeCountEntry entry, int jump) {
        Intent intent = new Intent(activity, ClinicMainActivity.class);
        intent.putExtra("entry", entry);
        intent.putExtra("jump", jump);
        activity.setResult(RESULT_OK, intent);
    }

    /**
     * Like setJumpResult but sets the boolean "is_jump"; onActivityResult checks this key before
     * "jump", so when both are present only "is_jump" is acted on.
     */
    public static void setJumpResultFlag(final Activity activity, DisposeCountEntry entry, boolean isJump) {
        Intent intent = new Intent(activity, ClinicMainActivity.class);
        intent.putExtra("entry", entry);
        intent.putExtra("is_jump", isJump);
        activity.setResult(RESULT_OK, intent);
    }

    @Override
    protected void initActivity() {
        // Registers with ActivityStack so finishAll in the time-over and discharge paths closes
        // this screen together with the others; onDestroy removes it again.
        ActivityStack.getInstance().push(this);
        setSwipeBackEnable(false);
        setContentView(ClinicResourceIds.LayoutRes.activity_clinic_main);
    }

    @Override
    protected void initView() {
        // The presenter is built on this activity's loader manager, so its loads follow this
        // activity's lifecycle.
        dataPresenter = new PatientInfoPresenter2(this, getSupportLoaderManager());
        handler = new MainHandler(this);
        nextButton = (TextView) findViewById(ClinicResourceIds.IdRes.tv_next);
        timerOverText = (TextView) findViewById(ClinicResourceIds.IdRes.tv_timer_over);
        statusInfoText = (TextView) findViewById(ClinicResourceIds.IdRes.tv_status_info);
        patientImage = (ImageView) findViewById(ClinicResourceIds.IdRes.iv_patient);
        timerText = (TextView) findViewById(ClinicResourceIds.IdRes.tv_timer);
        inquiryText = (TextView) findViewById(ClinicResourceIds.IdRes.tv_inquiry);
        checkText = (TextView) findViewById(ClinicResourceIds.IdRes.tv_check);
        accessCheckText = (TextView) findViewById(ClinicResourceIds.IdRes.tv_access_check);
        treatText = (TextView) findViewById(ClinicResourceIds.IdRes.tv_treat);
        diagnoseText = (TextView) findViewById(ClinicResourceIds.IdRes.tv_diagnose);
        timerText = (TextView) findViewById(ClinicResourceIds.IdRes.tv_timer);

        healthGuideArrow = (ImageView) findViewById(ClinicResourceIds.IdRes.iv_health_guide_arrow);
        healthGuideTip = (TextView) findViewById(ClinicResourceIds.IdRes.tv_health_guide_tip);

        nextButton.setOnClickListener(this);
        statusInfoText.setOnClickListener(this);
        healthGuideTip.setOnClickListener(this);

        findViewById(ClinicResourceIds.IdRes.tv_finish_simulation).setOnClickListener(this);
        findViewById(ClinicResourceIds.IdRes.tv_inquiry).setOnClickListener(this);
        findViewById(ClinicResourceIds.IdRes.tv_check).setOnClickListener(this);
        findViewById(ClinicResourceIds.IdRes.tv_access_check).setOnClickListener(this);
        findViewById(ClinicResourceIds.IdRes.tv_diagnose).setOnClickListener(this);
        findViewById(ClinicResourceIds.IdRes.tv_treat).setOnClickListener(this);
        findViewById(ClinicResourceIds.IdRes.tv_record).setOnClickListener(this);
        findViewById(ClinicResourceIds.IdRes.iv_record).setOnClickListener(this);

        backgroundView = (PhotoView) findViewById(ClinicResourceIds.IdRes.pv_bg);
        backgroundView.setZoomable(false);

        // Pans the non-zoomable background image; started in onResume and stopped in onStop.
        preventCheatHelper = new PhotoPanController(this, backgroundView);
    }

    @Override
    protected void initData() {

        // Read before the entry so onResume can compare it against the discharge flag.
        antiCheatType = SharedPreferencesUtils.getIntParam(this, "antiCheatType", -1);

        //获取病人数据
        entry = getIntent().getParcelableExtra("entry");
        isNew = getIntent().getBooleanExtra("is_new", false);

        // The background follows the entry's current scene; updateEntryFromIntent sets it again
        // when a status change moves the scene.
        backgroundView.setImageResource(ClinicIconUtils.getDepartmentBackground(entry.getCurrentScene()));

        disposeNames = entry.getDisposeName();
        inquiryText.setText(disposeNames[0]);
        checkText.setText(disposeNames[1]);
        accessCheckText.setText(disposeNames[2]);
        treatText.setText(disposeNames[3]);
        diagnoseText.setText(disposeNames[4]);

        // Other screens can send a local broadcast with this action to update the diagnostic
        // counts on the shared entry; missing extras default to 0, so a bare broadcast resets both
        // counts.
        LocalBroadcastManager.getInstance(this).registerReceiver(diagnosticReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    int identityCount = intent.getIntExtra("count", 0);
                    int realIdentityCount = intent.getIntExtra("identity_count", 0);
                    entry.setDiagnosticIdentityCount(realIdentityCount);
                    entry.setDiagnosticCount(identityCount);
                }
            }
        }, new IntentFilter("com.tordeza.clinic.MODIFY_DIAGNOSTIC_ACTION"));

        // With a guide count above zero the setup dialog fragment is shown first; otherwise the
        // record screen opens straight away.
        if (entry.getGuide_num() > 0) {
            ClinicInitDialogFragment.show(getFragmentManager(), entry);
        } else {
            ClinicRecordActivity.open(this, entry);
        }

    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ClinicResourceIds.IdRes.tv_finish_simulation) {
            // Debounces quick repeated taps so only one warning dialog is started.
            if (!CommUtils.isFastClick()) {
                // Request code 40 leads to the leave or finish handling in onActivityResult; the
                // two flags tell the dialog whether a health guide exists and whether the patient
                // is on the last status.
                ClinicWarningDialogActivity.start(ClinicMainActivity.this, entry,
                        40, entry.getGuide_num() > 0, entry.getCurrentStatusId() == entry.getTotalStatusCount());
            }

        } else if (i == ClinicResourceIds.IdRes.tv_inquiry) {
            // A maximum count of 0 means this action is not available in the current status, so a
            // tip is shown instead of opening the screen; refreshDisposeUi grays the icon in the
            // same case.
            if (entry.getInquiryMaxCount() == 0) {
                showTip(getString(ClinicResourceIds.StringRes.empty_dispose_in_status, disposeNames[0]), nextButton);
            } else {
                ClinicInquiryActivity.start(ClinicMainActivity.this, entry, 100);
            }

        } else if (i == ClinicResourceIds.IdRes.tv_check) {
            if (entry.getCheckMaxCount() == 0) {
                showTip(getString(ClinicResourceIds.StringRes.empty_dispose_in_status, disposeNames[1]), nextButton);
            } else {
                ClinicCheckActivity.start(ClinicMainActivity.this, entry, 200);
            }

        } else if (i == ClinicResourceIds.IdRes.tv_access_check) {
            if (entry.getAccessoryCheckMaxCount() == 0) {
                showTip(getString(ClinicResourceIds.StringRes.empty_dispose_in_status, disposeNames[2]), nextButton);
            } else {
                ClinicAccessoryCheckActivity.start(ClinicMainActivity.this, entry, 300);
            }

        } else if (i == ClinicResourceIds.IdRes.tv_diagnose) {
            // Diagnose has no zero-count guard and no dispose name tip, unlike the four counted
            // actions.
            ClinicHandleActivity.start(this, entry, 3);

        } else if (i == ClinicResourceIds.IdRes.tv_treat) {
            if (entry.getTreatMaxCount() == 0) {
                showTip(getString(ClinicResourceIds.StringRes.empty_dispose_in_status, disposeNames[3]), nextButton);
            } else {
                ClinicTreatActivity.start(ClinicMainActivity.this, entry, 400);
            }

        } else if (i == ClinicResourceIds.IdRes.tv_next || i == ClinicResourceIds.IdRes.tv_status_info) {
            if (!CommUtils.isFastClick()) {
                // On the last status nothing happens, which matches refreshDisposeUi hiding the
                // next button there.
                if (entry.getCurrentStatusId() != entry.getTotalStatusCount()) {
                    // Request code 60 returns to the status-advance branch of onActivityResult.
                    ClinicWarningDialogActivity.start(ClinicMainActivity.this, entry,
                            60, entry.getGuide_num() > 0, entry.getCurrentStatusId() == entry.getTotalStatusCount());
                }
            }

        } else if (i == ClinicResourceIds.IdRes.tv_record || i == ClinicResourceIds.IdRes.iv_record) {
            ClinicRecordActivity.open(this, entry);

        } else if (i == ClinicResourceIds.IdRes.tv_health_guide_tip) {
            // Tapping the tip dismisses both the arrow and the tip that refreshDisposeUi shows on
            // the last status.
            healthGuideArrow.setVisibility(View.GONE);
            healthGuideTip.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any code of 100 or more with data is handled here whatever the result code, so a
        // cancelled child screen that still sets data also updates the counts.
        if (requestCode >= 100 && data != null) {
            // Counts are applied first so the jump checks below see the values the child screen
            // returned.
            applyDisposeResult(requestCode, data);
            if (data.hasExtra("is_jump")) {
                if (data.getBooleanExtra("is_jump", false)) {
                    // Picks 60 to advance when statuses remain, else 40 to finish; for example
                    // status 2 of 3 gives 60 and status 3 of 3 gives 40.
                    ClinicWarningDialogActivity.start(ClinicMainActivity.this, entry,
                            entry.getCurrentStatusId() != entry.getTotalStatusCount() ? 60 :
                                    40, entry.getGuide_num() > 0, entry.getCurrentStatusId() == entry.getTotalStatusCount());
                }
            } else if (data.hasExtra("jump")) {
                // Each jump goes through the same zero-count guard as the matching button in
                // onClick.
                if (data.getIntExtra("jump", 0) == 2) {
                    if (entry.getCheckMaxCount() == 0) {
                        showTip(getString(ClinicResourceIds.StringRes.empty_dispose_in_status, disposeNames[1]), nextButton);
                    } else {
                        ClinicCheckActivity.start(ClinicMainActivity.this, entry, 200);
                    }
                } else if (data.getIntExtra("jump", 0) == 3) {
                    if (entry.getAccessoryCheckMaxCount() == 0) {
                        showTip(getString(ClinicResourceIds.StringRes.empty_dispose_in_status, disposeNames[2]), nextButton);
                    } else {
                        ClinicAccessoryCheckActivity.start(ClinicMainActivity.this, entry, 300);
                    }
                } else if (data.getIntExtra("jump", 0) == 4) {
                    if (entry.getTreatMaxCount() == 0) {
                        showTip(getString(ClinicResourceIds.StringRes.empty_dispose_in_status, disposeNames[3]), nextButton);
                    } else {
                        ClinicTreatActivity.start(ClinicMainActivity.this, entry, 400);
                    }
                }
            }

        } else if (requestCode == 40 && resultCode == RESULT_OK) {
            if (data != null) {
                // With isLeavebyEnd set the report screen for the patient source is opened;
                // without it the health guidance screen follows.
                if (data.getBooleanExtra("isLeavebyEnd", false)) {
                    if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_EXAM) {
                        // An exam patient with no exam id gets no detail screen, but the finish
                        // below still closes this one.
                        if (!TextUtils.isEmpty(entry.getExamId())) {
                            RouterUtils.goToCaseExamDetail(this, entry.getExamId(), 2);
                            finish();
                        }

                    } else if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST) {
                        RouterUtils.goToCaseReport(this, entry.getPatientId(), RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST);
                    } else if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_MATCH_EXAM) {
                        if (!TextUtils.isEmpty(entry.getMatchId())) {
                            RouterUtils.gotoCaseChallengeResult(this, entry.getPatientId(), entry.getMatchId());
                        }
                    } else if (entry.getPatientSource() == 9) {
                        RouterUtils.goToCaseReport(this, entry.getPatientId(), 9);
                    } else {
                        RouterUtils.goToCaseReport(this, entry.getPatientId(), RouterUtils.RouterConstants.PATIENT_TYPE_NORMAL);
                    }
                } else {
                    ClinicHealthGuidanceActivity.start(this, entry);
                }
            }
            // Runs for every OK result on code 40, even when data is null.
            finish();

        } else if (requestCode == 60 && resultCode == RESULT_OK) {
            // Expects non-null data; the status counter is advanced before the UI is redrawn so
            // the status text and next button reflect the new status.
            updateEntryFromIntent(data);
            refreshDisposeUi();
            // After each status change the record screen is reopened for the updated entry.
            ClinicRecordActivity.open(this, entry);

        }
    }

    /**
     * The local entry shadows the field; values are copied one by one into the field so the
     * activity keeps the same entry object. The status id is not copied but incremented, so from
     * status 1 of 3 the result is 2.
     */
    private void updateEntryFromIntent(Intent data) {
        if (data.hasExtra("entry")) {
            PatientInfoEntry entry = data.getParcelableExtra("entry");
            if (entry != null) {
                this.entry.setCurrentStatusId(this.entry.getCurrentStatusId() + 1);
                this.entry.setInquiryMaxCount(entry.getInquiryMaxCount());
                this.entry.setInquiryDoneCount(entry.getInquiryDoneCount());
                this.entry.setCheckMaxCount(entry.getCheckMaxCount());
                this.entry.setCheckDoneCount(entry.getCheckDoneCount());
                this.entry.setAccessoryCheckMaxCount(entry.getAccessoryCheckMaxCount());
                this.entry.setAccessoryCheckDoneCount(entry.getAccessoryCheckDoneCount());
                this.entry.setTreatMaxCount(entry.getTreatMaxCount());
                this.entry.setTreatDoneCount(entry.getTreatDoneCount());
                this.entry.setHealthScore(entry.getHealthScore());
                this.entry.setCurrentScene(entry.getCurrentScene());
                // Uses the returned entry's scene, which equals the value just copied into the
                // field.
                backgroundView.setImageResource(ClinicIconUtils.getDepartmentBackground(entry.getCurrentScene()));
            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the elapsed timer start and the remaining countdown in the entry so both resume
        // from the saved values after recreation.
        entry.setPatientCreateTime(String.valueOf(createTimeMillis));
        entry.setCountDown(countDown);
        outState.putParcelable("entry", entry);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        needInit = false;
        // Replaces the entry with the saved copy before redrawing; a restored timer start keeps
        // the elapsed time continuous.
        entry = savedInstanceState.getParcelable("entry");
        refreshDisposeUi();
    }

    private void applyDisposeResult(int requestCode, Intent data) {
        // The returned Parcelable is a DisposeCountEntry, not a patient entry; a result without it
        // leaves everything unchanged and skips the refresh.
        DisposeCountEntry disposeCountEntry = data.getParcelableExtra("entry");
        if (disposeCountEntry != null) {
            // Request codes match the ones passed in onClick: 100 inquiry, 200 check, 300
            // accessory check, 400 treat. Any other code updates nothing but still redraws.
            switch (requestCode) {
                case 100:
                    entry.setInquiryMaxCount(disposeCountEntry.getMaxCount());
                    entry.setInquiryDoneCount(disposeCountEntry.getDoneCount());
                    break;
                case 200:
                    entry.setCheckMaxCount(disposeCountEntry.getMaxCount());
                    entry.setCheckDoneCount(disposeCountEntry.getDoneCount());
                    break;
                case 300:
                    entry.setAccessoryCheckMaxCount(disposeCountEntry.getMaxCount());
                    entry.setAccessoryCheckDoneCount(disposeCountEntry.getDoneCount());
                    break;
                case 400:
                    entry.setTreatMaxCount(disposeCountEntry.getMaxCount());
                    entry.setTreatDoneCount(disposeCountEntry.getDoneCount());
                    break;
            }
            refreshDisposeUi();
        }
    }

    private void refreshDisposeUi() {
        // Normal and source-9 patients count time upward from the case start; every other source
        // counts down from the entry's saved remaining time.
        if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_NORMAL
                || entry.getPatientSource() == 9) {
            // A daemon timer does not keep the process alive on its own.
            if (timer == null) timer = new Timer(true);
            if (timerTask == null) {
                // With an empty create time the previous value stays, 0 on a fresh screen; an
                // unparsable value falls back to the current time, so the elapsed time starts near
                // zero.
                if (!TextUtils.isEmpty(entry.getPatientCreateTime())) {
                    try {
                        createTimeMillis = Long.parseLong(entry.getPatientCreateTime());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        createTimeMillis = System.currentTimeMillis();
                    }
                }
                timerTask = new TimerTickTask();
                // First tick after one second, then one tick each second.
                timer.schedule(timerTask, 1000, 1000);
            }
        } else {
            startCountDown(entry.getCountDown());
        }

        if (entry.getInquiryMaxCount() == 0) {
            inquiryText.setCompoundDrawablesWithIntrinsicBounds(0, ClinicResourceIds.DrawableRes.ic_clinic_inquiry_gray_big, 0, 0);
        } else {
            inquiryText.setCompoundDrawablesWithIntrinsicBounds(0, ClinicResourceIds.DrawableRes.ic_clinic_inquiry_big, 0, 0);
        }
        if (entry.getCheckMaxCount() == 0) {
            checkText.setCompoundDrawablesWithIntrinsicBounds(0, ClinicResourceIds.DrawableRes.ic_clinic_check_gray_big, 0, 0);
        } else {
            checkText.setCompoundDrawablesWithIntrinsicBounds(0, ClinicResourceIds.DrawableRes.ic_clinic_check_big, 0, 0);
        }
        if (entry.getAccessoryCheckMaxCount() == 0) {
            accessCheckText.setCompoundDrawablesWithIntrinsicBounds(0, ClinicResourceIds.DrawableRes.ic_clinic_accessory_check_gray_big, 0, 0);
        } else {
            accessCheckText.setCompoundDrawablesWithIntrinsicBounds(0, ClinicResourceIds.DrawableRes.ic_clinic_accessory_check_big, 0, 0);
        }
        if (entry.getTreatMaxCount() == 0) {
            treatText.setCompoundDrawablesWithIntrinsicBounds(0, ClinicResourceIds.DrawableRes.ic_clinic_treat_gray_big, 0, 0);
        } else {
            treatText.setCompoundDrawablesWithIntrinsicBounds(0, ClinicResourceIds.DrawableRes.ic_clinic_treat_big, 0, 0);
        }

        // The format receives the total first and the current status second, so the string
        // resource must place its arguments in that order.
        statusInfoText.setText(getString(ClinicResourceIds.StringRes.status_num_info,
                entry.getTotalStatusCount(), entry.getCurrentStatusId()));

        if (entry.getCurrentStatusId() != entry.getTotalStatusCount()) {
            nextButton.setText(getString(ClinicResourceIds.StringRes.patient_next_status));
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.GONE);
            // On the last status the next button disappears and, when a guide exists, the health
            // guidance hint appears in its place.
            if (entry.getGuide_num() != 0) {
                healthGuideArrow.setVisibility(View.VISIBLE);
                healthGuideTip.setVisibility(View.VISIBLE);
            }
        }
        refreshPatientImage();
    }

    private void refreshPatientImage() {
        // The avatar depends on age, gender, pregnancy days and health score, so a status change
        // that alters the score can change the picture.
        patientImage.setImageResource(ClinicIconUtils.getPatientAvatar(
                entry.getPatientAge(), entry.getPatientGender(), entry.getPregnant_day(),entry.getHealthScore()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after it is read, so a set flag triggers the submit at most
        // once per setting.
        preventCheatDischarge = SharedPreferencesUtils.getBooleanParam(this, "preventCheatDischarge", false);
        SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", false);
        if (1 == antiCheatType && preventCheatDischarge) {
            submitCase();
        }

        // First resume after creation draws the UI and starts the timers; a restored instance has
        // already done this in onRestoreInstanceState.
        if (needInit) {
            needInit = false;
            refreshDisposeUi();
        }

        if (preventCheatHelper != null) {
            preventCheatHelper.startScroll();
        }
        // Checked on every resume, but the preference makes the guide appear only once.
        showFirstTimeGuide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (preventCheatHelper != null) {
            preventCheatHelper.stopScroll();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer also discards the scheduled tick task, so no more ticks reach the
        // UI after destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (timeOverDialog != null) {
            timeOverDialog = null;
        }
        // Unregistering here pairs with the registration in initData.
        if (diagnosticReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(diagnosticReceiver);
            diagnosticReceiver = null;
        }
        ActivityStack.getInstance().remove(this);
    }

    private NormalDialog timeOverDialog;

    private NormalDialog timeWarnDialog;

    private void startCountDown(long startTime) {
        // Ticks every 1000 ms from the given remaining time; a second call while a countdown
        // exists is ignored.
        if (countDownTimer == null)
            countDownTimer = new MainCountDownTimer(this, startTime, 1000L).start();
    }

    private long countDown = 0;

    /**
     * Not called within this class; it takes the remaining time in milliseconds, keeps it for
     * onSaveInstanceState, and redraws the timer text and its label.
     */
    final void updateTimer(long startTime) {
        // Stored before the empty check, so the saved value advances even when formatting yields
        // nothing.
        countDown = startTime;
        String time = CommUtils.formatCureTime(startTime);
        if (!TextUtils.isEmpty(time)) {
            // warn once when five minutes or less are left
            if (startTime <= 5 * 60 * 1000 && !warnShown) {
                warnShown = true;
                if (timeWarnDialog == null) {
                    // Sources other than exam, self test and match get an empty warning text.
                    String timeWarn = "";
                    if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_EXAM) {
                        timeWarn = getString(ClinicResourceIds.StringRes.exam_time_warn);
                    } else if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST) {
                        timeWarn = getString(ClinicResourceIds.StringRes.self_test_time_warn);
                    } else if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_MATCH_EXAM) {
                        timeWarn = getString(ClinicResourceIds.StringRes.match_time_warn);
                    }
                    timeWarnDialog = new NormalDialog(ClinicMainActivity.this, "",
                            timeWarn, getString(ClinicResourceIds.StringRes.btn_i_know));
                    timeWarnDialog.show();
                }
            }
            // The label under the timer depends on the source, with study time for all others.
            timerText.setText(getString(ClinicResourceIds.StringRes.clinic_main_timer, time));
            if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_EXAM) {
                timerOverText.setText(getString(ClinicResourceIds.StringRes.distance_exam_over));
            } else if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST) {
                timerOverText.setText(getString(ClinicResourceIds.StringRes.distance_test_over));
            } else if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_MATCH_EXAM) {
                timerOverText.setText(getString(ClinicResourceIds.StringRes.distance_match_over));
            } else {
                timerOverText.setText(getString(ClinicResourceIds.StringRes.study_time));
            }
        }
    }

    class TimerTickTask extends TimerTask {
        /**
         * Reference to the enclosing activity held by each tick task.
         */
        final ClinicMainActivity outer = ClinicMainActivity.this;

        @Override
        public void run() {
            // Timer runs on its own background thread, so the update is handed to the UI thread,
            // where views may be changed.
            ClinicMainActivity.this.runOnUiThread(new MainTimerTask(this));
        }
    }

    /**
     * Shows the timer as zero; the dialog, the result load and the delayed close happen only when
     * no time-over dialog exists yet, so repeated calls do not repeat them.
     */
    final void onTimeOver() {
        String time = CommUtils.formatCureTime(0);
        // The anti-cheat dialog is hidden first so it cannot sit over the time-over dialog.
        hidePreventCheatDialog();
        if (timeOverDialog == null) {
            String timeWarn = "";
            if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_EXAM) {
                timeWarn = getString(ClinicResourceIds.StringRes.exam_time_over_hand_in);
            } else if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST) {
                timeWarn = getString(ClinicResourceIds.StringRes.self_test_time_over_hand_in);
            } else if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_MATCH_EXAM) {
                timeWarn = getString(ClinicResourceIds.StringRes.match_time_warn);
            }
            timeOverDialog = new NormalDialog(ClinicMainActivity.this, "",
                    timeWarn);
            // The dialog cannot be dismissed with back, so the user waits for the automatic close.
            timeOverDialog.setCancelable(false);
            timeOverDialog.setListener(new MainClickListener(ClinicMainActivity.this));
            timeOverDialog.show();
            dataPresenter.loadStatus(new ResultMessageLoader(this, entry.getPatientId(), entry.getPatientSource()));
            // After 5000 ms MainHandler receives what=2 and calls finishAfterTimeOver.
            handler.sendEmptyMessageDelayed(2, 5 * 1000);
        }

        timerText.setText(getString(ClinicResourceIds.StringRes.clinic_main_timer, time));
        if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_EXAM) {
            timerOverText.setText(getString(ClinicResourceIds.StringRes.distance_exam_over));
        } else if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST) {
            timerOverText.setText(getString(ClinicResourceIds.StringRes.distance_test_over));
        } else if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_MATCH_EXAM) {
            timerOverText.setText(getString(ClinicResourceIds.StringRes.distance_match_over));
        }

    }

    /**
     * Opens the result screen for exam, self test and match sources when their ids allow it; other
     * sources only close.
     */
    final void finishAfterTimeOver() {
        if (timeOverDialog != null) {
            timeOverDialog.dismiss();
        }
        if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_EXAM) {
            if (!TextUtils.isEmpty(entry.getExamId())) {
                RouterUtils.goToCaseExamDetail(this, entry.getExamId(), 2);
            }
        } else if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST) {
            RouterUtils.goToCaseReport(this, entry.getPatientId(), RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST);
        } else if (entry.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_MATCH_EXAM) {
            if (!TextUtils.isEmpty(entry.getMatchId())) {
                RouterUtils.gotoCaseChallengeResult(this, entry.getPatientId(), entry.getMatchId());
            }
        }

        // Closes every screen in ActivityStack, then this one, so the user lands on the result
        // screen opened above.
        ActivityStack.getInstance().finishAll();
        finish();
    }

    private void finishPreventCheat() {
        // Repeats the onResume condition so the close only happens when anti-cheat type 1 and the
        // discharge flag were both set.
        if (1 == antiCheatType && preventCheatDischarge) {
            // Posts the "PREVENT_CHEAT_DE_BLOCK" event on RxBus with an empty payload before
            // closing every screen in ActivityStack.
            RxBus.get().post("PREVENT_CHEAT_DE_BLOCK", "");
            ActivityStack.getInstance().finishAll();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it opens the same code-40 warning as the finish
        // button, without the fast-click guard.
        ClinicWarningDialogActivity.start(ClinicMainActivity.this, entry,
                40, entry.getGuide_num() > 0, entry.getCurrentStatusId() == entry.getTotalStatusCount());
    }


    @Override
    public void showPatientInfo(PatientInfoEntry entry) {

    }

    @Override
    public void onDischarged() {
        // The close depends on the two anti-cheat fields; without them the callback only logs.
        finishPreventCheat();
        Log.e("test", "preventDischarge");
    }

    @Override
    public void onSimulationEnded() {
    }

    @Override
    public void showNetworkError() {

    }

    private void showFirstTimeGuide() {
        // Defaults to true, so a first run with no stored value shows the guide.
        boolean isFthClinic = SharedPreferencesUtils.getBooleanParam(ClinicMainActivity.this.getApplicationContext(),
                "firstTimeClinic", true);
        if (isFthClinic) {
            // Written before the guide is shown so that an interrupted guide is not shown again.
            SharedPreferencesUtils.saveBooleanParam(ClinicMainActivity.this.getApplicationContext(),
                    "firstTimeClinic", false);
            // Posting to the bottom bar delays the guide until that view is laid out and has a
            // position to highlight.
            findViewById(ClinicResourceIds.IdRes.ll_bottom).post(new MainRefreshTask(this));
        }
    }

    //初次进入的提示
    public void showBottomGuide() {
        // Highlights the bottom action bar under a dimmed overlay with rounded corners and
        // padding; touches outside the target are not passed through.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(findViewById(ClinicResourceIds.IdRes.ll_bottom))
                .setAlpha(200)
                .setHighTargetCorner(10)
                .setHighTargetPadding(5)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new MainGuideDismissListenerOne(this));
        builder.addComponent(new ArrowBottomComponent.Builder()
                .content(Html.fromHtml(getString(ClinicResourceIds.StringRes.clinic_guide_dispose)))
                .build());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    public void showNextGuide() {
        // Same overlay settings as the bottom guide, aimed at the next-status area, with the text
        // placed above the target.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(findViewById(ClinicResourceIds.IdRes.rl_next))
                .setAlpha(200)
                .setHighTargetCorner(10)
                .setHighTargetPadding(5)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new MainGuideDismissListenerTwo(this));
        builder.addComponent(new ArrowTopComponent.Builder()
                .content(Html.fromHtml(getString(ClinicResourceIds.StringRes.clinic_guide_next)))
                .fitPosition(Gravity.TOP)
                .imagePosition(Gravity.TOP)
                .build());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    public void showBackGuide() {
        // Aimed at the finish button, with the arrow pointing left; this guide sets no visibility
        // listener.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(findViewById(ClinicResourceIds.IdRes.tv_finish_simulation))
                .setAlpha(200)
                .setHighTargetCorner(10)
                .setHighTargetPadding(5)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.addComponent(
                new ArrowGuideComponent.ArrowGuideComponentBuilder()
                        .content(Html.fromHtml(getString(ClinicResourceIds.StringRes.clinic_guide_back)))
                        .arrowToLeft(true)
                        .fitPosition(16)
                        .imagePosition(16)
                        .build()
        );
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    @Override
    public void commitPaper() {
        // Submitting a paper uses the same result load as time-over and the discharge flag in
        // onResume.
        submitCase();
    }


    private void submitCase() {
        // Each call starts a new result load for this patient and source.
        dataPresenter.loadStatus(new ResultMessageLoader(this, entry.getPatientId(), entry.getPatientSource()));
    }

}
