/*
 * Runs a virtual clinic session for one simulated patient: it gets a patient id, either from the
 * intent or by asking the server to create a patient, loads that patient's details and record
 * history, and shows the records as a timeline in a RecyclerView. A curtain view beside the
 * timeline offers inquiry, examination, advice and diagnosis menus. Every request goes through
 * ApiRequest, and its reply comes back to onSuccess or onFailure with an integer flag; those
 * methods parse the body and push the data into the curtain or the timeline. Curtain actions that
 * create a record advance maxInfoId, the shared counter for record ids. New records wait in
 * pendingInfoFlowList until the curtain closes or advice is submitted, and only then does
 * buildTimeline append them.
 */
package com.tordeza.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.AdviceItem;
import com.tordeza.adapter.CheckupItem;
import com.tordeza.adapter.ClueItem;
import com.tordeza.adapter.DiagnoseItem;
import com.tordeza.adapter.InquiryEndItem;
import com.tordeza.adapter.InquiryEvent;
import com.tordeza.adapter.PatientIntroItem;
import com.tordeza.adapter.ProcessItem;
import com.tordeza.adapter.SpacerItem;
import com.tordeza.adapter.TimelineAdapter;
import com.tordeza.adapter.TimelineCallback;
import com.tordeza.application.MyApplication;
import com.tordeza.net.request.AdviceAddModel;
import com.tordeza.net.request.AssertionOperateModel;
import com.tordeza.net.request.RecordJumpStatusModel;
import com.tordeza.net.response.AdviceMenuModel;
import com.tordeza.net.response.AdviceResultModel;
import com.tordeza.net.response.AdviceSelectedModel;
import com.tordeza.net.response.BaseModel;
import com.tordeza.net.response.CheckupListModel;
import com.tordeza.net.response.DiagnoseListModel;
import com.tordeza.net.response.DiagnoseMenuModel;
import com.tordeza.net.response.InquiryAnswerModel;
import com.tordeza.net.response.InquiryQuestionModel;
import com.tordeza.net.response.JumpStatusModel;
import com.tordeza.net.response.PatientCreateModel;
import com.tordeza.net.response.PatientInitInfoModel;
import com.tordeza.pojo.AdviceResultEntry;
import com.tordeza.pojo.AdviceResultEntry.PatientAdviceResultModel;
import com.tordeza.pojo.DataModel;
import com.tordeza.pojo.ExaminationResultModel;
import com.tordeza.pojo.InfoFlowModel;
import com.tordeza.tools.ApiConfig;
import com.tordeza.tools.ApiRequest;
import com.tordeza.tools.CommonUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.tools.ResponseListener;
import com.tordeza.tools.TimeFormatter;
import com.tordeza.view.ChatCallback;
import com.tordeza.base.view.ActionSheetDialog;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.view.CurtainTabListener;
import com.tordeza.base.view.ActionSheetDialog.SheetItemColor;
import com.tordeza.view.HorizontalCurtainView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * VirtualClinicActivity: 虚拟门诊
 */

public class VirtualClinicActivity extends BaseActivity
        implements View.OnClickListener, TimelineCallback,
        ResponseListener, ChatCallback, CurtainTabListener {

    /**
     * Log tag used for every LogUtils call in this activity.
     */
    private final static String TAG = "VirtualClinicActivity";

    /**
     * Request flags. onSuccess and onFailure switch on the flag ApiRequest reports back, so each
     * value must stay distinct from the others in this group.
     */
    private final static int PATIENT_INFO = 37;
    private final static int PATIENT_CREATE = 38;
    private final static int CURE_FINISH = 41;
    private final static int JUMP_STATUS = 40;
    private final static int PATIENT_ADVICE_RESULT = 43;
    private final static int INQUIRY_QUESTION = 44;
    private final static int INQUIRY_ANSWER = 45;
    private final static int EXAM_RESULT = 46;
    private final static int ADVICE_MENU = 47;
    private final static int ADVICE_SELECTION = 49;
    private final static int DIAGNOSE_MENU = 50;
    private final static int DIAGNOSE_DETAIL = 51;
    private final static int DIAGNOSE_RESULT = 52;
    private final static int DIAGNOSE_LIST = 53;
    private final static int CHECKUP_LIST = 57;

    /**
     * Swipe distance in dp. initData converts it to pixels once and stores the result in
     * swipeThreshold for dispatchTouchEvent.
     */
    private final static int SWIPE_CURTAIN_THRESHOLD = 80;
    private Button quitButton;
    String userId;
    private RelativeLayout patientIntroLayout;
    TextView timerText;
    private RecyclerView timelineView;
    private CircleImageView avatarView;
    private HorizontalCurtainView curtainView;
    private TextView sexAgeText;
    private TextView hospitalTimeText;
    private TextView conditionIntroText;
    private RelativeLayout loadingLayout;
    private ImageView loadingImageView;
    private MyApplication app;
    /**
     * Created lazily by startTimer and cancelled in onDestroy; timerTask holds the task currently
     * scheduled on it.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Wall-clock time in milliseconds, taken when onCreate runs.
     */
    long startTime;
    private View darkView;
    /**
     * Stays -1 when the intent carries no id, until a PATIENT_CREATE reply sets the id of the
     * newly created patient.
     */
    int patientId;
    /**
     * Cure time as reported by the server, copied in bindPatientInfo.
     */
    long cureTime = 0;
    /**
     * Id of the newest record. It starts at the server's max_id from the PATIENT_INFO reply and is
     * incremented locally before each request that creates a record, so ids continue from the
     * server's value.
     */
    int maxInfoId = 0;
    /**
     * True once the server reports no further status. After that, the jump-status button asks for
     * confirmation instead of requesting a jump.
     */
    private boolean cureFinished = false;
    /**
     * Instance-wide, so only the very first situation record ever built becomes the patient intro
     * item; every later one becomes a clue item.
     */
    private boolean firstInfoFlag = true;
    TimelineAdapter timelineAdapter;

    /**
     * Adapter positions of advice items still waiting for a result. handleAdviceResult removes
     * each one once its result arrives.
     */
    ArrayList<Integer> adviceItemIndexes = new ArrayList<>();
    private boolean curtainLocked = false;
    private int caseId;
    private String classifyName;
    private String displayName;
    private String imageUrl;
    private int difficulty;
    private long rate;
    private int userCount;
    /**
     * Full record list from the PATIENT_INFO reply. It stays null until that reply arrives, and
     * the pending-record flushes check for null so they skip until then.
     */
    List<InfoFlowModel> infoFlowList;
    /**
     * Records produced by curtain actions that have not yet been drawn. They are flushed into the
     * timeline in onCurtainClosed or onAdviceSubmitted.
     */
    private ArrayList<InfoFlowModel> pendingInfoFlowList;
    /**
     * X position of the last ACTION_DOWN, compared against the ACTION_UP position to detect a
     * swipe.
     */
    private float touchStartX;
    private int swipeThreshold;

    /**
     * Created in onCreate; onDestroy removes all of its queued callbacks and messages.
     */
    ClinicHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views can only be looked up after the content layout is added, so this comes before
        // initViews.
        addContentLayout(R.layout.activity_virtual_clinic);

        startTime = System.currentTimeMillis();

        handler = new ClinicHandler(this);

        // The activity reads horizontal swipes itself in dispatchTouchEvent to open the curtain,
        // so the swipe-back gesture is switched off.
        getSwipeBackLayout().setEnableGesture(false);
        // Order matters: initListeners and initData use the views found here, and initData creates
        // the timelineAdapter that onResume uses.
        initViews();
        initListeners();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The curtain's callback is attached only while the activity is in the foreground and is
        // cleared again in onPause.
        curtainView.setCallback(this);
        timelineAdapter.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        curtainView.clearCallbacks();
        timelineAdapter.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer stops its background thread, so no tick runs after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // A null token removes every pending callback and message on this handler, so nothing
        // queued is delivered to a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the loading screen is still showing there is nothing to leave, so back closes the
        // activity at once. With the curtain open, back goes to openSelectedTab. Otherwise the
        // user chooses between exiting and ending the cure.
        if (loadingLayout.getVisibility() == View.VISIBLE) {
            finish();
        } else if (curtainView.isOpen()) {
            curtainView.openSelectedTab();
        } else {
            showExitDialog();
        }
    }

    private void initViews() {
        quitButton = (Button) findViewById(R.id.btn_quit);
        patientIntroLayout = (RelativeLayout) findViewById(R.id.rl_patient_intro);
        timerText = (TextView) findViewById(R.id.tv_timer);
        avatarView = (CircleImageView) findViewById(R.id.civ_avatar_bottom);
        curtainView = (HorizontalCurtainView) findViewById(R.id.curtain_view);
        timelineView = (RecyclerView) findViewById(R.id.rv_timeline);
        sexAgeText = (TextView) findViewById(R.id.tv_sex_age);
        hospitalTimeText = (TextView) findViewById(R.id.tv_hospital_time);
        conditionIntroText = (TextView) findViewById(R.id.tv_condition_intro);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

        loadingImageView = (ImageView) findViewById(R.id.iv_loading);
        // The loading background is decoded into a bitmap here. dismissLoadingView later clears it
        // from the ImageView once loading ends.
        Bitmap loading = ImageUtils.decodeBitmap(getApplicationContext(), R.mipmap.virtual_loading_bg);
        loadingImageView.setImageBitmap(loading);

        darkView = findViewById(R.id.v_dark);
        // Tapping the bottom bar toggles the patient intro panel, just as tapping the panel itself
        // does.
        findViewById(R.id.rl_bottom).setOnClickListener(this);
        findViewById(R.id.ib_jump_status).setOnClickListener(this);

        timelineView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initListeners() {
        quitButton.setOnClickListener(this);
        patientIntroLayout.setOnClickListener(this);
        curtainView.setTabListener(this);
    }

    private void initData() {
        app = (MyApplication) getApplicationContext();
        // This object is both the context and the ResponseListener, so every reply from
        // requestHelper arrives in onSuccess or onFailure.
        requestHelper = new ApiRequest(this, this);
        timelineAdapter = new TimelineAdapter(this, this);
        timelineView.setAdapter(timelineAdapter);
        userId = MyApplication.getUserInfo().getUser_id();

        // A positive id reopens an existing patient's history. Otherwise a new patient is created
        // for caseId, and the PATIENT_CREATE reply then sets patientId and calls loadPatientInfo.
        patientId = getIntent().getIntExtra("learning_patient_id", -1);
        LogUtils.d(TAG, "patient_id--------------->" + patientId);
        caseId = getIntent().getIntExtra("case_id", 0);
        if (patientId > 0) {
            // 患者历史
            loadPatientInfo();
        } else {
            // 患者学习
            int mode_type = getIntent().getIntExtra("mode_type", 0);
            // Creation is asynchronous. Until its reply arrives, patientId stays at -1 and no
            // patient data is requested.
            requestHelper.createPatient(caseId, mode_type, userId);
        }

        // These extras are kept so the CURE_FINISH branch can hand them on unchanged to the
        // estimate screen.
        classifyName = getIntent().getStringExtra("classify_name");
        displayName = getIntent().getStringExtra("display_name");
        imageUrl = getIntent().getStringExtra("image");
        difficulty = getIntent().getIntExtra("difficulty", 0);
        rate = getIntent().getLongExtra("rate", 0);
        userCount = getIntent().getIntExtra("user_count", 0);
        TextView caseInfoText = (TextView) findViewById(R.id.tv_type);
        caseInfoText.setText(classifyName);
        TextView symptom = (TextView) findViewById(R.id.tv_symptom);
        symptom.setText(displayName);
        TextView title = (TextView) findViewById(R.id.tv_loading_title);
        title.setText(displayName);

        // Created here, before any curtain callback can call addInfoFlow.
        pendingInfoFlowList = new ArrayList<>();
        // Converts the dp threshold to pixels once, so touch handling compares raw pixel
        // distances.
        swipeThreshold = CommonUtils.dpToPx(getApplicationContext(), SWIPE_CURTAIN_THRESHOLD);

    }

    private void startTimer() {
        // The Timer is reused across calls; only the task is replaced.
        if (timer == null) {
            timer = new Timer(true);
        }

        // Cancelling the previous task keeps at most one ClinicTimerTask running, even if
        // startTimer is called again.
        if (timerTask != null) {
            timerTask.cancel();
        }

        timerTask = new ClinicTimerTask(this);
        // The first tick comes after one second, then one every second on the timer's daemon
        // thread.
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the down and up positions are compared; the path in between is ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // A positive difference means the finger moved left. For example, with
                // swipeThreshold at 160, a down at x=500 and an up at x=300 give 200, which opens
                // the curtain. The gesture is ignored while the curtain is already open or a rope
                // touch has locked it.
                if (touchStartX - event.getX() > swipeThreshold
                        && !curtainView.isOpen() && !curtainLocked) {
                    openCurtain();
                    // Returning true consumes the up event, so child views never see the end of
                    // the swipe as a click.
                    return true;
                }
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    private void openCurtain() {
        curtainView.openSelectedTab();
    }


    @Override
    public void onClick(View v) {
        // The two intro ids share one case because both toggle the same panel.
        switch (v.getId()) {
            case R.id.rl_patient_intro:
            case R.id.rl_bottom:
                togglePatientIntro();
                break;
            case R.id.ib_jump_status:
                // Acts only when checkClickInterval allows it, so rapid taps do not fire repeated
                // jump requests.
                if (checkClickInterval()) {
                    // Once the cure is finished, the confirm dialog's listeners take over;
                    // otherwise the server is asked to move the patient to the next status, and
                    // the reply arrives as JUMP_STATUS.
                    if (cureFinished) {
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.cure_finish_dialog)
                                .setNegativeButton(android.R.string.cancel,
                                        new CancelClickListener(this))
                                .setPositiveButton(android.R.string.ok,
                                        new ConfirmClickListener(this)).show();
                    } else {
                        requestHelper.requestJumpStatus(patientId, userId);
                    }

                }
                break;
            case R.id.btn_quit:
                // The quit button follows the same path as the hardware back key.
                onBackPressed();
                break;
        }
    }

    private void togglePatientIntro() {
        // The panel's current visibility decides the direction, so repeated taps alternate between
        // sliding out and sliding in.
        if (patientIntroLayout.getVisibility() == View.VISIBLE) {
            slideOut(patientIntroLayout);
        } else {
            slideIn(patientIntroLayout);
        }
    }

    private void slideIn(View target) {
        // The Y offset goes from one full view height (1, relative to self) to 0, so the panel
        // rises from below into place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(200);
        target.startAnimation(animation);
        // Visibility is set straight away; the animation only moves how the view is drawn, not
        // where it is laid out.
        target.setVisibility(View.VISIBLE);
    }

    private void slideOut(View target) {
        // The mirror of slideIn: the Y offset goes from 0 to one full height, moving the panel
        // down out of view before it is hidden.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(200);
        target.startAnimation(animation);
        target.setVisibility(View.GONE);
    }

    /**
     * curtainLocked blocks swipe opening from the touch of any curtain rope until
     * onCurtainOpened, onCurtainClosed or onCurtainRestored clears it.
     */
    @Override
    public void onInquiryTab() {
        curtainLocked = true;
    }

    @Override
    public void onExaminationTab() {
        curtainLocked = true;
    }

    @Override
    public void onAdviceTab() {
        curtainLocked = true;
    }

    @Override
    public void onDiagnoseTab() {
        curtainLocked = true;
    }

    @Override
    public void onSuccess(int flag, JSONObject response) {
        // A null response is ignored entirely. Every branch below treats the result code "0000" as
        // success.
        if (response != null) {
            String resCode = ApiRequest.getResCode(response);
            LogUtils.d(TAG, "success resCode--------------->" + resCode);
            LogUtils.d(TAG, "success flag--------------->" + flag);
            switch (flag) {
                case PATIENT_CREATE:
                    // Three outcomes end the screen: a non-success code, a body that fails to
                    // parse, or a body with no patient_info. Without a patient id nothing else can
                    // load.
                    if (resCode.equals("0000")) {
                        PatientCreateModel patientCreateModel = JsonUtils.parse(response
                                .toString(), PatientCreateModel.class);
                        if (patientCreateModel == null) {
                            CommonUtils.showToast(getApplicationContext(),
                                    R.string.fail_to_create_patient);
                            finish();
                            return;
                        }

                        PatientCreateModel.PatientInfoModel infoModel = patientCreateModel.getPatient_info();
                        if (infoModel == null) {
                            CommonUtils.showToast(getApplicationContext(),
                                    R.string.fail_to_create_patient);
                            finish();
                            return;
                        }

                        // patientId must be set before loadPatientInfo, since every request it
                        // makes carries this id.
                        patientId = infoModel.getPatient_id();
                        loadPatientInfo();
                    } else {
                        CommonUtils.showToast(getApplicationContext(),
                                ResponseCode.getMsg(resCode, getString(R.string.fail_to_create_patient)));
                        finish();
                    }
                    break;
                case PATIENT_INFO:
                    if (resCode.equals("0000")) {
                        PatientInitInfoModel patientInitInfoModel = JsonUtils.parse(response
                                .toString(), PatientInitInfoModel.class);
                        if (patientInitInfoModel == null) {
                            CommonUtils.showToast(getApplicationContext(),
                                    R.string.fail_to_get_patient_info_flow);
                            finish();
                            return;
                        }

                        PatientInitInfoModel.PatientInfoModel infoModel = patientInitInfoModel.getPatient_info();
                        // A has_next value of 0 means no further status, which switches the jump
                        // button to the finish-confirmation path.
                        cureFinished = infoModel.getHas_next() == 0;

                        infoFlowList = patientInitInfoModel.getInfo_flow();
                        // Seeds the id counter. Every later record id is derived by incrementing
                        // from this value.
                        maxInfoId = patientInitInfoModel.getMax_id();

                        ImageLoader.getInstance().displayImage(ApiConfig.imageBaseUrl + infoModel.getIcon(),
                                avatarView, ((MyApplication) getApplicationContext())
                                        .getImageOptions(R.mipmap.avatar_default, R.mipmap.avatar_default, 0));

                        // bindPatientInfo also starts the timer, so the timer begins only after a
                        // successful PATIENT_INFO reply.
                        bindPatientInfo(patientInitInfoModel.getPatient_info());

                        // The parsed model is handed to CureTimeThread along with this activity,
                        // and that thread is started at once.
                        new CureTimeThread(this, patientInitInfoModel).start();

                    } else {
                        CommonUtils.showToast(getApplicationContext(),
                                ResponseCode.getMsg(resCode,
                                        getString(R.string.fail_to_get_patient_info_flow)));
                        finish();
                    }
                    break;
                case DIAGNOSE_MENU:
                    if (resCode.equals("0000")) {
                        DiagnoseMenuModel diagnoseMenuModel
                                = JsonUtils.parse(response.toString(),
                                DiagnoseMenuModel.class);

                        if (diagnoseMenuModel != null) {
                            curtainView.setDiagnoseData(diagnoseMenuModel);
                        }
                    } else {
                        // Any code other than "0000" shows the server message.
                        CommonUtils.showToast(getApplicationContext(), ResponseCode.getMsg(resCode));
                    }
                    break;
                case ADVICE_MENU:
                    if (resCode.equals("0000")) {
                        AdviceMenuModel adviceMenuModel
                                = JsonUtils.parse(response.toString(),
                                AdviceMenuModel.class);
                        if (adviceMenuModel != null) {
                            curtainView.setAdviceData(adviceMenuModel);
                        }
                    } else {
                        // Any code other than "0000" shows the server message.
                        CommonUtils.showToast(getApplicationContext(), ResponseCode.getMsg(resCode));
                    }
                    break;
                case INQUIRY_QUESTION:
                    if (resCode.equals("0000")) {
                        InquiryQuestionModel menuModel
                                = JsonUtils.parse(response.toString(),
                                InquiryQuestionModel.class);
                        // A non-success code or a body that fails to parse is dropped without any
                        // message.
                        if (menuModel != null) {
                            curtainView.setInquiryData(menuModel);
                        }
                    }
                    break;
                case CHECKUP_LIST:
                    if (resCode.equals("0000")) {
                        CheckupListModel checkupListModel
                                = JsonUtils.parse(response.toString(),
                                CheckupListModel.class);
                        if (checkupListModel != null) {
                            curtainView.setExaminationData(checkupListModel);
                        }
                    }
                    break;
                case CURE_FINISH:
                    if (resCode.equals("0000")) {
                        // On success the patient id and the case extras from the intent are passed
                        // to the estimate screen, and this activity finishes so back does not
                        // return to a closed session.
                        Intent intent = new Intent(this, EstimateInfoActivity.class);
                        intent.putExtra("learning_patient_id", patientId);
                        intent.putExtra("case_id", caseId);
                        intent.putExtra("display_name", displayName);
                        intent.putExtra("classify_name", classifyName);
                        intent.putExtra("image", imageUrl);
                        intent.putExtra("difficulty", difficulty);
                        intent.putExtra("rate", rate);
                        intent.putExtra("user_count", userCount);
                        intent.putExtra("if_can_comment", true);
                        intent.putExtra("from_virtual_clinic", true);
                        startActivity(intent);
                        finish();
                    } else {
                        // On failure the loading indicator is hidden so the user can try again.
                        hideLoading();
                        CommonUtils.showToast(getApplicationContext(),
                                ResponseCode.getMsg(resCode, getString(R.string.fail_to_finish_cure)));
                    }
                    break;
                case JUMP_STATUS:
                    if (resCode.equals("0000")) {
                        // The id for the status record is reserved before parsing, so a reply that
                        // fails to parse still advances maxInfoId.
                        maxInfoId++;
                        JumpStatusModel jumpStatusModel = JsonUtils
                                .parse(response.toString(), JumpStatusModel.class);
                        if (jumpStatusModel == null) {
                            CommonUtils.showToast(getApplicationContext(), R.string.fail_to_push);
                            return;
                        }

                        JumpStatusModel.JumpInfoModel jumpInfoModel = jumpStatusModel.getJump_info();
                        if (jumpInfoModel == null) {
                            CommonUtils.showToast(getApplicationContext(), R.string.fail_to_push);
                            return;
                        }

                        // Compares against JumpStatusModel.JumpInfoModel.OVER, not 0 as in the
                        // PATIENT_INFO branch.
                        cureFinished = jumpInfoModel.getHas_next() == JumpStatusModel.JumpInfoModel.OVER;

                        // The new status is drawn as a single situation record. Because
                        // firstInfoFlag is normally already cleared, it becomes a clue item rather
                        // than the patient intro.
                        InfoFlowModel infoFlowModel = new InfoFlowModel();
                        infoFlowModel.setRec_type(InfoFlowModel.REC_TYPE_SITUATION);
                        infoFlowModel.setInfo_status(InfoFlowModel.STATE_DONOT_WAIT);
                        infoFlowModel.setContent(jumpInfoModel.getStatus_disc());
                        ArrayList<InfoFlowModel> infoFlowList = new ArrayList<>();
                        infoFlowList.add(infoFlowModel);
                        // A null infoModel appends to the timeline only, without wiring anything
                        // into the curtain.
                        buildTimeline(infoFlowList, null);
                        timelineAdapter.refresh();

                        // Saves the jump on the server under the reserved maxInfoId, with the
                        // status text and id from the reply.
                        RecordJumpStatusModel recordJumpStatusModel = new RecordJumpStatusModel();
                        recordJumpStatusModel.setInfo_id(maxInfoId);
                        recordJumpStatusModel.setStatus_disc(jumpStatusModel.getJump_info()
                                .getStatus_disc());
                        recordJumpStatusModel.setStatus_id(jumpStatusModel.getJump_info()
                                .getStatus_id());
                        requestHelper.recordJumpStatus(patientId, recordJumpStatusModel);

                        // A new status can change which questions, checkups, advices and diagnoses
                        // are offered, so all four menus are requested again.
                        requestClinicData();
                        // Scrolls to the newly appended record at the end of the list.
                        timelineView.getLayoutManager().smoothScrollToPosition(timelineView, null,
                                timelineAdapter.getItemCount() - 1);
                    } else {
                        CommonUtils.showToast(getApplicationContext(),
                                ResponseCode.getMsg(resCode, getString(R.string.can_not_push)));
                    }
                    break;
                case ADVICE_SELECTION:
                    if (resCode.equals("0000")) {
                        AdviceSelectedModel adviceSelectedModel
                                = JsonUtils.parse(response.toString(),
                                AdviceSelectedModel.class);
                        if (adviceSelectedModel != null) {
                            curtainView.setAdviceSelection(adviceSelectedModel);
                        }
                    } else {
                        CommonUtils.showToast(getApplicationContext(), ResponseCode.getMsg(resCode));
                    }
                    break;
                case PATIENT_ADVICE_RESULT:
                    if (resCode.equals("0000")) {
                        // The raw body is passed on as text because handleAdviceResult parses it
                        // in two steps.
                        handleAdviceResult(response.toString());
                    }
                    break;
                case DIAGNOSE_DETAIL:
                    if (resCode.equals("0000")) {
                        BaseModel baseModel
                                = JsonUtils.parse(response.toString(), BaseModel.class);

                        if (baseModel != null) {
                            curtainView.setDiagnoseDetail(baseModel);
                        }
                    } else {
                        CommonUtils.showToast(getApplicationContext(), ResponseCode.getMsg(resCode));
                    }
                    break;
                case DIAGNOSE_RESULT:
                    if (resCode.equals("0000")) {
                        BaseModel baseModel
                                = JsonUtils.parse(response.toString(), BaseModel.class);

                        if (baseModel != null) {
                            curtainView.setDiagnoseResult(baseModel);
                        }
                    } else {
                        CommonUtils.showToast(getApplicationContext(), ResponseCode.getMsg(resCode));
                    }
                    break;
                case DIAGNOSE_LIST:
                    if (resCode.equals("0000")) {
                        DiagnoseListModel diagnoseListModel
                                = JsonUtils.parse(response.toString(),
                                DiagnoseListModel.class);
                        if (diagnoseListModel != null) {
                            curtainView.setDiagnoseList(diagnoseListModel);
                        }
                    }
                    break;
                case INQUIRY_ANSWER:
                    if (resCode.equals("0000")) {
                        InquiryAnswerModel inquiryAnswerModel
                                = JsonUtils.parse(response.toString(),
                                InquiryAnswerModel.class);
                        // The parsed model may be null here; the curtain receives it either way.
                        curtainView.setInquiryAnswer(inquiryAnswerModel);
                    } else {
                        // Passing null tells the curtain the question got no answer.
                        curtainView.setInquiryAnswer((InquiryAnswerModel) null);
                    }
                    break;
                case EXAM_RESULT:
                    if (resCode.equals("0000")) {
                        ExaminationResultModel examinationResultModel
                                = JsonUtils.parse(response.toString(),
                                ExaminationResultModel.class);
                        if (examinationResultModel != null) {
                            curtainView.setExaminationResult(examinationResultModel);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(int flag, JSONObject response) {
        // Failures only log their body; most flags need no further handling.
        if (response != null) {
            LogUtils.d(TAG, "failure-------->" + response.toString());
        }
        if (flag == INQUIRY_ANSWER) {
            // As with a refused answer, the curtain may ask again.
            curtainView.setInquiryAnswer((InquiryAnswerModel) null);
        }
        // The screen cannot work without a patient, so failing to create or load one closes it
        // with a matching message.
        if (flag == PATIENT_CREATE || flag == PATIENT_INFO) {
            CommonUtils.showToast(getApplicationContext(), flag == PATIENT_CREATE
                    ? R.string.fail_to_create_patient : R.string.fail_to_get_patient_info_flow);
            finish();
        }
    }

    /**
     * Package-private and final, so collaborators outside this class can end the loading phase.
     */
    final void dismissLoadingView() {
        quitButton.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        // Clearing the bitmap and removing the layout's children lets the loading image be
        // released once it is hidden.
        loadingImageView.setImageBitmap(null);
        loadingLayout.removeAllViews();
        // The curtain redraws its content now that it is visible.
        curtainView.reloadContent();
    }

    /**
     * Requires patientId to be set. It sends the info request, the four menu requests and the
     * advice-results request in one go; each reply is handled separately in onSuccess by its flag.
     */
    private void loadPatientInfo() {
        requestHelper.requestPatientInfo(patientId, userId);
        requestClinicData();

        requestHelper.requestAdviceResults(patientId);
    }

    private void requestClinicData() {
        // Refreshes the four curtain menus. Called on first load and again after each status jump.
        requestHelper.requestCheckupList(patientId);
        requestHelper.requestInquiryQuestions(patientId);
        requestHelper.requestAdviceMenu(patientId);
        requestHelper.requestDiagnoseMenu(patientId);
    }

    private void buildTimeline(List<InfoFlowModel> infoFlowList,
                               PatientInitInfoModel.PatientInfoModel infoModel) {
        // prevRec and the lookahead are taken only from the list passed in, so grouping never
        // joins a run that ended in an earlier call. An appended batch that opens with an inquiry
        // always starts a new process header.
        int prevRec = 0;
        int count = 0;
        int total = infoFlowList.size();
        for (InfoFlowModel infoFlowModel : infoFlowList) {
            InfoFlowModel nextInfoFlowModel = null;
            // The last record has no successor, so nextInfoFlowModel stays null and closes any
            // open run.
            if (count < total - 1) {
                nextInfoFlowModel = infoFlowList.get(count + 1);
            }

            int rec = infoFlowModel.getRec_type();
            addTimelineItem(infoFlowModel.getId(), rec, prevRec, infoFlowModel, nextInfoFlowModel,
                    infoModel);

            count++;
            prevRec = rec;
        }
    }

    private void addTimelineItem(int recId, int rec, int prevRec,
                                 InfoFlowModel model, InfoFlowModel nextModel,
                                 PatientInitInfoModel.PatientInfoModel infoModel) {
        // The current, previous and next record types decide which items are added. For the types
        // INQ, INQ, EXAM the result is Process, Inquiry, Inquiry, InquiryEnd, Spacer, Checkup,
        // Spacer.
        switch (rec) {
            case InfoFlowModel.REC_TYPE_INQUIRY:
                // A process header opens only the first inquiry of a consecutive run.
                if (InfoFlowModel.REC_TYPE_INQUIRY != prevRec) {
                    timelineAdapter.addItem(new ProcessItem(null));
                }

                model.createInquiry();
                InquiryEvent event = new InquiryEvent(model);
                timelineAdapter.addItem(event);

                // infoModel is non-null only for a build that carries patient info; only then are
                // items also registered with the curtain.
                if (infoModel != null) {
                    curtainView.setInquiryItem(event);
                }

                // An end item and a spacer close the run when the next record is missing or is not
                // an inquiry.
                if (nextModel == null || InfoFlowModel.REC_TYPE_INQUIRY != nextModel.getRec_type()) {
                    timelineAdapter.addItem(new InquiryEndItem(null));
                    timelineAdapter.addItem(new SpacerItem(null));
                }
                break;
            case InfoFlowModel.REC_TYPE_EXAMINATION:
                model.createCheckup();
                CheckupItem checkupItem = new CheckupItem(model);
                timelineAdapter.addItem(checkupItem);

                if (infoModel != null) {
                    curtainView.setExaminationItem(checkupItem);
                }

                // Each examination record is followed by its own spacer.
                timelineAdapter.addItem(new SpacerItem(null));
                break;
            case InfoFlowModel.REC_TYPE_CHECK:
            case InfoFlowModel.REC_TYPE_ADVICE:

                // The item count before addItem is exactly the position the new AdviceItem will
                // take, so handleAdviceResult can later fetch it by that index. Only waiting
                // records are tracked.
                if (model.getInfo_status() == InfoFlowModel.STATE_WAITING) {
                    adviceItemIndexes.add(timelineAdapter.getItemCount());
                }

                model.createAdviceContent();
                model.createCheckup();
                // The bubble style depends on whether the neighbouring records are advices too
                if (InfoFlowModel.REC_TYPE_CHECK != prevRec && InfoFlowModel.REC_TYPE_ADVICE != prevRec) {
                    if (nextModel == null || (InfoFlowModel.REC_TYPE_ADVICE != nextModel.getRec_type()
                            && InfoFlowModel.REC_TYPE_CHECK != nextModel.getRec_type())) {
                        // A run that ends here gets a spacer, and the curtain also receives
                        // setInfoFlow(null, 4).
                        timelineAdapter.addItem(new AdviceItem(3, model, recId));
                        timelineAdapter.addItem(new SpacerItem(null));

                        if (infoModel != null) {
                            curtainView.setInfoFlow(model, 3);
                            curtainView.setInfoFlow(null, 4);
                        }
                    } else {
                        timelineAdapter.addItem(new AdviceItem(0, model, recId));

                        if (infoModel != null) {
                            curtainView.setInfoFlow(model, 0);
                        }
                    }
                } else {
                    if (nextModel == null || (InfoFlowModel.REC_TYPE_ADVICE != nextModel.getRec_type()
                            && InfoFlowModel.REC_TYPE_CHECK != nextModel.getRec_type())) {
                        timelineAdapter.addItem(new AdviceItem(2, model, recId));
                        timelineAdapter.addItem(new SpacerItem(null));

                        if (infoModel != null) {
                            curtainView.setInfoFlow(model, 2);
                            curtainView.setInfoFlow(null, 4);
                        }
                    } else {
                        timelineAdapter.addItem(new AdviceItem(1, model, recId));

                        if (infoModel != null) {
                            curtainView.setInfoFlow(model, 1);
                        }
                    }
                }

                break;
            case InfoFlowModel.REC_TYPE_SITUATION:
                // Only the first situation record ever built gets the intro item, which carries
                // infoModel.
                if (firstInfoFlag) {
                    firstInfoFlag = false;
                    timelineAdapter.addItem(new PatientIntroItem(model, infoModel));
                    timelineAdapter.addItem(new SpacerItem(null));
                } else {
                    timelineAdapter.addItem(new ClueItem(model));
                    timelineAdapter.addItem(new SpacerItem(null));
                }
                break;
            case InfoFlowModel.REC_TYPE_DIAGNOSE:
                // Diagnose items go to the timeline only; they are never passed to the curtain.
                model.createDiagnose();
                DiagnoseItem diagnoseItem = new DiagnoseItem(model);
                timelineAdapter.addItem(diagnoseItem);
                timelineAdapter.addItem(new SpacerItem(null));
                break;
        }
    }

    private void bindPatientInfo(PatientInitInfoModel.PatientInfoModel infoModel) {
        // The gender and the age, formatted by TimeFormatter, are shown together in one text.
        sexAgeText.setText(infoModel.getPatient_gender() + "，"
                + TimeFormatter.formatAge(infoModel.getPatient_age()));
        hospitalTimeText.setText(infoModel.getCreate_time());
        conditionIntroText.setText(infoModel.getName());
        cureTime = infoModel.getCure_time();
        // The timeline and the curtain both receive the icon path, so their items can show the
        // patient avatar.
        timelineAdapter.setAvatarAddress(infoModel.getIcon());
        curtainView.setAvatarAddress(infoModel.getIcon());

        // The timer starts only after patient info is bound.
        startTimer();
    }

    @Override
    public void onCurtainOpened() {
        // Opening clears the rope lock, hides the quit button and makes the dark overlay take taps
        // while the curtain covers the timeline.
        curtainLocked = false;
        quitButton.setVisibility(View.GONE);
        darkView.setClickable(true);
    }

    @Override
    public void onCurtainClosed() {
        curtainLocked = false;
        quitButton.setVisibility(View.VISIBLE);

        darkView.setClickable(false);
        // Records gathered while the curtain was open are added to infoFlowList, drawn, cleared
        // from the pending list and scrolled into view. onAdviceSubmitted runs the same flush;
        // whichever runs first empties the pending list, so the other then does nothing.
        if (infoFlowList != null && pendingInfoFlowList.size() > 0) {
            infoFlowList.addAll(pendingInfoFlowList);
            buildTimeline(pendingInfoFlowList, null);
            timelineAdapter.refresh();
            pendingInfoFlowList.clear();

            timelineView.getLayoutManager().smoothScrollToPosition(timelineView, null,
                    timelineAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onCurtainRestored() {
        curtainLocked = false;
    }

    @Override
    public void onShadeAlphaChanged(float v) {
        // The curtain sets the overlay's alpha directly while it moves.
        darkView.setAlpha(v);
    }

    @Override
    public void addInfoFlow(InfoFlowModel infoFlowModel) {
        // Without a network the record is dropped after a toast, not queued.
        if (checkNetwork()) {
            // Only advice records advance maxInfoId here; every other type takes the current value
            // unchanged.
            if (infoFlowModel.getRec_type() == InfoFlowModel.REC_TYPE_ADVICE) {
                maxInfoId++;
            }
            infoFlowModel.setId(maxInfoId);
            // Records wait here until the curtain closes or onAdviceSubmitted runs. Only then
            // are they appended to the timeline.
            pendingInfoFlowList.add(infoFlowModel);
        }
    }

    @Override
    public void onAsk(int askId, String content) {
        // Each of these callbacks reserves the next record id before sending its request, so the
        // server stores the new record under maxInfoId.
        if (checkNetwork()) {
            maxInfoId++;
            requestHelper.requestInquiryAnswer(patientId, askId, maxInfoId, content);
        }
    }

    @Override
    public void onCheckupSelected(int id) {
        if (checkNetwork()) {
            maxInfoId++;
            requestHelper.requestExaminationResult(patientId, id, maxInfoId);
        }
    }

    @Override
    public void onDiagnoseSelected(int itemId) {
        if (checkNetwork()) {
            maxInfoId++;
            requestHelper.selectDiagnose(patientId, maxInfoId, "" + itemId);
        }
    }

    @Override
    public void onMenuSelected(int menuId) {
        // Values below 4 select a curtain tab; any value of 4 or more toggles the patient intro
        // panel instead.
        if (menuId < 4) {
            curtainView.switchTab(menuId);
        } else {
            togglePatientIntro();
        }
    }

    @Override
    public void sendAssertion(AssertionOperateModel operateModel) {
        if (checkNetwork()) {
            // The patient id is stamped on the caller's model before the assertion is sent.
            operateModel.setPatient_id("" + patientId);
            maxInfoId++;

            requestHelper.operateAssertion(patientId, maxInfoId, operateModel);
        }
    }

    /**
     * Builds a dash-joined id list covering the last `size` ids already handed out, without
     * allocating new ones. For example, with maxInfoId 10 and three advices, the ids are "8-9-10".
     * This only lines up if addInfoFlow has already advanced maxInfoId once per added advice
     * record.
     */
    @Override
    public void addAdvice(ArrayList<AdviceAddModel> adviceAddModels) {
        // Nothing is sent for a null or empty list, or when there is no network.
        if (checkNetwork() && adviceAddModels != null && adviceAddModels.size() > 0) {
            int size = adviceAddModels.size();
            int startId = maxInfoId - size;
            startId++;

            StringBuilder idBuilder = new StringBuilder("" + startId);
            // For a single advice the loop never runs and the id string is just maxInfoId.
            for (int i = 1; i < size; i++) {
                idBuilder.append("-");
                startId++;
                idBuilder.append(startId);
            }

            requestHelper.addAdvices(patientId, idBuilder.toString(), adviceAddModels);
            // The advice selection is requested again after adding, and its reply updates the
            // curtain through ADVICE_SELECTION.
            requestHelper.requestAdviceSelected(patientId, userId);
        }
    }

    @Override
    public void onAdviceSubmitted() {
        // Same flush as onCurtainClosed, so submitted advice shows up even while the curtain stays
        // open.
        if (infoFlowList != null && pendingInfoFlowList.size() > 0) {
            infoFlowList.addAll(pendingInfoFlowList);
            buildTimeline(pendingInfoFlowList, null);
            timelineAdapter.refresh();
            pendingInfoFlowList.clear();

            timelineView.getLayoutManager().smoothScrollToPosition(timelineView, null,
                    timelineAdapter.getItemCount() - 1);
        }
    }

    @Override
    public int getLastRowId() {
        // Exposes the newest record id, which only grows during a session.
        return maxInfoId;
    }

    private void handleAdviceResult(String message) {
        LogUtils.i(TAG, "message--------->" + message);

        // A body without this key is ignored without any message.
        if (message.contains("patient_advice_result")) {
            AdviceResultModel adviceResultModel = JsonUtils
                    .parse(message, AdviceResultModel.class);
            if (adviceResultModel != null) {
                // The field's text is wrapped in an array inside a new object, so it can be parsed
                // again as AdviceResultEntry.
                String adviceResultListString = "{\"patient_advice_result\":["
                        + adviceResultModel.getPatient_advice_result() + "]}";

                AdviceResultEntry entry = JsonUtils.parse(adviceResultListString,
                        AdviceResultEntry.class);
                if (entry != null) {
                    List<PatientAdviceResultModel> adviceResultList
                            = entry.getPatient_advice_result();
                    if (adviceResultList != null && adviceResultList.size() > 0) {
                        for (PatientAdviceResultModel patientAdviceResultModel : adviceResultList) {
                            if (patientAdviceResultModel != null) {
                                List<DataModel> dataModelList = patientAdviceResultModel.getResult();
                                if (dataModelList != null && dataModelList.size() > 0) {
                                    // Only the first data entry's id is used to find the matching
                                    // timeline item; the whole list is attached to it.
                                    DataModel dataModel = dataModelList.get(0);
                                    if (dataModel != null) {
                                        int adviceId = dataModel.getId();

                                        // Scans the waiting advice positions. A match is marked
                                        // done, given the results, redrawn and removed from the
                                        // list, so no later result can match it again. For
                                        // example, [4, 9] with a match at position 9 leaves [4].
                                        Iterator<Integer> adviceIterator = adviceItemIndexes.iterator();

                                        while (adviceIterator.hasNext()) {
                                            Integer adviceIndex = adviceIterator.next();
                                            // Null entries are removed as they are met.
                                            if (adviceIndex == null) {
                                                adviceIterator.remove();
                                                continue;
                                            }
                                            // Every stored index was recorded just before an
                                            // AdviceItem was added at that position, which makes
                                            // this cast match.
                                            AdviceItem adviceItem = (AdviceItem) timelineAdapter
                                                    .getItem(adviceIndex);
                                            if (adviceId == adviceItem.getRecId()) {
                                                adviceItem.getInfoFlow().setInfo_status(InfoFlowModel.STATE_DONE);
                                                adviceItem.getInfoFlow().setResults(dataModelList);
                                                timelineAdapter.refreshItem(adviceIndex);
                                                adviceIterator.remove();
                                                break;
                                            }
                                        }

                                        // The curtain gets each result list whether or not a
                                        // timeline item matched.
                                        curtainView.setAdviceList(dataModelList);
                                    }
                                }
                            }
                        }
                        // The curtain reloads once, after all results are processed.
                        curtainView.reloadContent();
                    }
                }
            }
        }
    }

    /**
     * Package-private so collaborators can use the same check. A false result also shows the
     * network-error toast, so callers just skip their work.
     */
    final boolean checkNetwork() {
        boolean isConnected = app.isNetworkAvailable();
        if (!isConnected) {
            CommonUtils.showToast(getApplicationContext(), R.string.error_network);
        }
        return isConnected;
    }

    private void showExitDialog() {
        // Two choices are offered, exit or end the cure; what each does is up to its listener. The
        // sheet can be dismissed without choosing.
        ActionSheetDialog confirmDialogBuilder = new ActionSheetDialog(this);
        confirmDialogBuilder.addSheetItem(getString(R.string.exit_virtual),
                SheetItemColor.Black, new ExitClickListener(this));

        confirmDialogBuilder.addSheetItem(getString(R.string.end_cure),SheetItemColor.Black, new EndCureClickListener(this));

        confirmDialogBuilder.builder();
        confirmDialogBuilder.setCancelable(true);
        confirmDialogBuilder.show();
    }

}
