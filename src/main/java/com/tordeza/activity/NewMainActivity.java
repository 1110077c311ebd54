/*
 * Hosts the main screen: four tab fragments in a ViewPager switched by a RadioGroup, plus
 * background services for updates, MQTT messages and announcements. Scanned QR text reaches doScan
 * either from an activity result or from a local broadcast, and doScan asks ApiService to validate
 * it. Each server reply comes back through success with a numeric flag, and one reply can trigger
 * the next request: validation, optional quick registration and login, then use of the code.
 * Because these replies arrive one after another, scanUuid, easyUserId and qrcodeExam carry state
 * between them. Building the content is delayed by a handler message, and unread counts are shared
 * through RxBus and the static unReadModel.
 */
package com.tordeza.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioGroup;

import com.tordeza.R;
import com.tordeza.activity.fragment.ExploreFragment;
import com.tordeza.activity.fragment.InformationFragment;
import com.tordeza.activity.fragment.MainFragment;
import com.tordeza.activity.fragment.MyFragment;
import com.tordeza.activity.fragment.NotifyDialogFragment;
import com.tordeza.application.ActivityStack;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.AtyContainer;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.BaseConstant;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.ResponseCodeShow;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.NormalDialog;
import com.tordeza.callback.LoadingView;
import com.tordeza.exam.activity.NewMyExamActivity;
import com.tordeza.exam.view.EnterExamDialog;
import com.tordeza.model.response.EasyRegisterModel;
import com.tordeza.model.response.HomeMsgModel;
import com.tordeza.model.response.UnReadModel;
import com.tordeza.model.response.UseQrcodeModel;
import com.tordeza.model.response.ValidQrcodeModel;
import com.tordeza.service.AnnouncementService;
import com.tordeza.service.MessageReceiver;
import com.tordeza.service.MqttMessageService;
import com.tordeza.support.update.UpdateService;
import com.tordeza.tools.AppHelper;
import com.tordeza.tools.ApiService;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity passes itself as the response listener and loading view to ApiService, and acts as
 * the exam dialog callback, so every reply and dialog event comes back into the methods below.
 */
public class NewMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, NetworkUtils.ResponseListener, LoadingView, EnterExamDialog.ExamDialogListener {

    /**
     * Static, so other screens can read it; it is replaced by each successful unread-count reply
     * and also posted under the SET_UNREAD_COUNT tag.
     */
    public static UnReadModel unReadModel;
    RadioGroup radioGroup;
    private ViewPager viewPager;
    /**
     * Starts at zero, so the first back press always differs from the current time by more than
     * 1000 ms and shows the toast instead of exiting.
     */
    private long lastBackPressTime;
    private ApiService mainPresenter;
    /**
     * Holds the text after "uuid=" from the last accepted scan; later replies reuse it in
     * useQrcode and ScanLoginActivity.launch.
     */
    private String scanUuid;
    /**
     * Used as the user id in the useQrcode call made after the login reply, in place of the
     * current user id.
     */
    private String easyUserId; // 快速注册得到的用户id
    /**
     * Set before EnterExamDialog.setup is called; onExamReady and onStateChanged read it back, so
     * they depend on that assignment having happened first.
     */
    private UseQrcodeModel.QRCodeExamModel qrcodeExam;
    private MainHandler handler;
    private MyBroadcastReceiver scanReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the activity is being recreated; all activities tracked by
        // AtyContainer are finished and WelcomeActivity is started instead.
        if (savedInstanceState != null) {
            AtyContainer.getInstance().finishAllActivity();
            startActivity(new Intent(NewMainActivity.this, WelcomeActivity.class));
        }
    }

    @Override
    protected void initActivity() {
        // Registration lets the @Subscribe methods receive UNREAD_COUNT_ADD and SET_READED events;
        // onDestroy unregisters it.
        RxBus.get().register(this);
        ActivityStack.getInstance().push(this);
        setContentView(R.layout.activity_new_main);
        setSwipeBackEnable(false);
        startUpdateService();

        // 初始化并启动MQTT
        Intent intent = new Intent(this, MqttMessageService.class);
        // The service is started with the action string "ACTION_CONNECT", which it presumably
        // matches to open the MQTT connection.
        intent.setAction("ACTION_CONNECT");
        startService(intent);
        MessageReceiver.configure(this);
    }

    @Override
    protected void initView() {
        radioGroup = (RadioGroup) findViewById(R.id.rg_main);
        radioGroup.setOnCheckedChangeListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Created here and used later by initData, onResume, the scan flow and the RxBus handlers;
        // replies arrive in success or failure.
        mainPresenter = new ApiService(this, this);
    }

    @Override
    protected void initData() {
        handler = new MainHandler(this);
        // Delays the pager, permission and announcement setup by 300 ms; MainHandler runs
        // setupContent for any message, so the what value 0 is not checked.
        handler.sendEmptyMessageDelayed(0, 300);
        scanReceiver = new MyBroadcastReceiver();
        scanReceiver.registerScanReceiver();
        // The reply is parsed as HomeMsgModel in the flag 224 branch of success.
        mainPresenter.getHomeMsg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread count on every resume, not just once at creation.
        mainPresenter.getUnreadCount(MyApplication.getInstance().getCurrentUserId());
    }

    private void setupViewPager() {
        // With a limit of 4 and only 4 pages, every page stays alive, so switching tabs never
        // recreates a fragment.
        viewPager.setOffscreenPageLimit(4);

        List<Fragment> fragments = new ArrayList<>();
        // Insertion order defines the page indices used in onCheckedChanged: 0 home, 1 discovery,
        // 2 information, 3 my.
        fragments.add(new MainFragment());
        fragments.add(new ExploreFragment());
        fragments.add(new InformationFragment());
        fragments.add(new MyFragment());

        cn.finalteam.toolsfinal.adapter.FragmentAdapter pagerAdapter = new cn.finalteam.toolsfinal.adapter.FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new NewMainPageChangeListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending setup message so setupContent cannot run on a destroyed activity; the
        // weak reference alone only guards against collection.
        handler.removeCallbacksAndMessages(null);
        if (scanReceiver != null) {
            scanReceiver.unregisterScanReceiver();
            scanReceiver = null;
        }
        // Any exception from unregistering is swallowed, so destruction carries on.
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null) {
            // Only nav values 0 and 1 change the page; the default of -1 and any other value leave
            // the current page alone.
            int nav = intent.getIntExtra("nav", -1);
            if (nav == 0) {
                viewPager.setCurrentItem(0);
            } else if (nav == 1) {
                viewPager.setCurrentItem(1);
            }

            // Checked after nav, so "switch" set to true forces page 1 even when nav asked for
            // page 0.
            boolean fromPatientQrcode = intent.getBooleanExtra("switch", false);
            if (fromPatientQrcode) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is also used when SignSuccessActivity is opened for a result, so a
            // RESULT_OK reply carrying "result" from there also goes into doScan.
            case 1:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    doScan(bundle.getString("result"));
                }
                break;
        }
    }

    /**
     * 处理扫描后的字符串
     */
    public void doScan(String str) {
        // A null string, for example a broadcast without SCAN_DATA, gets the same toast as an
        // unrecognised code.
        if (str == null) {
            CommUtils.showToast(this, R.string.please_scanning_tordeza);
        } else {
            // Both the expected host text and "uuid=" must appear; split keeps the piece after the
            // first "uuid=" up to any second one, so "…?uuid=abc" gives "abc".
            if (str.indexOf("www.medtrain.example") > -1 && str.indexOf("uuid=") > -1) {
                scanUuid = str.split("uuid=")[1];
                // The loading dialog stays up until a later reply, or checkQrcodeValid, calls
                // hideLoading.
                showLoading(getDialogContext());
                mainPresenter.validateQrcode(scanUuid, MyApplication.getInstance().getCurrentUserId());
            } else {
                CommUtils.showToast(this, R.string.please_scanning_tordeza);
            }
        }
    }

    private FragmentActivity getDialogContext() {
        // Dialogs open on the exam activity while its static instance is set, otherwise on this
        // activity.
        return NewMyExamActivity.instance != null ? NewMyExamActivity.instance : this;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also recycles the loading view after hiding it, so the next showLoading builds a new
        // one.
        super.recycleLoading();
    }

    @Override
    public void success(int flag, String respondJson) {
        // Replies that arrive while the activity is finishing are dropped without hiding the
        // loading view.
        if (!isFinishing()) {
            String resCode = ApiService.getRequestCode(respondJson);
            LogUtils.e("code", flag + "---resCode--->" + resCode);
            // Flag 147 handles a validation reply parsed as ValidQrcodeModel; a missing body or
            // data just hides loading.
            if (flag == 147) {
                if (resCode.equals("0000")) {
                    ValidQrcodeModel model = JsonUtils.readJson2Entity(respondJson, ValidQrcodeModel.class);
                    if (model == null || model.getData() == null) {
                        hideLoading();
                        return;
                    }

                    // When the result is invalid, checkQrcodeValid has already hidden loading and
                    // shown any toast.
                    if (checkQrcodeValid(model.getData().getValid_result())) {
                        // Every use type except 4 needs a signed-in user; with an empty user id
                        // the flow stops here and opens LoginActivity.
                        if (model.getData().getQrcode_use() != 4 && TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
                            hideLoading();
                            ActivityUtils.openActivity(this, LoginActivity.class);
                        } else {
                            // Use 1 hands off to ScanLoginActivity. Uses 2, 3, 5 and 6 call
                            // useQrcode with loading still shown. Use 4 quick-registers first when
                            // nobody is signed in. No other value has a case.
                            switch (model.getData().getQrcode_use()) {
                                case 1:
                                    hideLoading();
                                    ScanLoginActivity.launch(this, scanUuid);
                                    break;
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                    // 需要登录
                                    mainPresenter.useQrcode(scanUuid, AppHelper.getDeviceToken(this), MyApplication.getInstance().getCurrentUserId());
                                    break;
                                case 4:
                                    if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
                                        // 未登录时先快速注册一个账号
                                        mainPresenter.easyRegister(AppHelper.getDeviceToken(this));
                                    } else {
                                        mainPresenter.useQrcode(scanUuid, AppHelper.getDeviceToken(this), MyApplication.getInstance().getCurrentUserId());
                                    }
                                    break;
                            }
                        }
                    }
                } else {
                    hideLoading();
                    CommUtils.showToast(this, ResponseCode.getMsg(resCode));
                }
            } else if (flag == 148) {
                if (resCode.equals("0000")) {
                    UseQrcodeModel model = JsonUtils.readJson2Entity(respondJson, UseQrcodeModel.class);
                    if (model == null || model.getData() == null) {
                        hideLoading();
                        return;
                    }

                    UseQrcodeModel.QRCodeExamModel examModel = JsonUtils.readJson2Entity(model.getData()
                            .getRecall_content(), UseQrcodeModel.QRCodeExamModel.class);
                    if (examModel == null) {
                        hideLoading();
                        return;
                    }

                    if (checkQrcodeValid(model.getData().getValid_result())) {
                        // 根据content_type处理recall_content
                        switch (model.getData().getContent_type()) {
                            case 2:
                                // Terminal 1 opens the sign-success page with request code 1.
                                // Terminal 2 keeps loading shown until the exam dialog calls
                                // onExamReady or onStateChanged. Any other terminal shows the
                                // exam_type toast.
                                if (examModel.getExam_terminal() == 1) { // 跳转签到成功页面
                                    hideLoading();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("examTitle", examModel.getExam_name());
                                    ActivityUtils.openActivityForResult(this, SignSuccessActivity.class, bundle, 1);
                                } else if (examModel.getExam_terminal() == 2) {
                                    this.qrcodeExam = examModel;
                                    // 显示进入考试的dialog
                                    EnterExamDialog.getInstance().setup(this, examModel.getExam_id(), this);
                                } else {
                                    hideLoading();
                                    CommUtils.showToast(this, R.string.exam_type);
                                }
                                break;
                            case 3: // 签到结果
                                hideLoading();
                                // Error code 0 shows a success dialog whose click goes through
                                // ExamEntryClickListener. Codes 10413, 10404 and 170003 each have
                                // their own toast, and any other code falls through to
                                // exam_had_finished.
                                if (examModel.getError_code() == 10413) {
                                    CommUtils.showToast(this, R.string.exam_sign_up);
                                } else if (examModel.getError_code() == 0) {
                                    NormalDialog dialog = new NormalDialog(getDialogContext(), "", this.getResources().getString(R.string.sign_success));
                                    dialog.setListener(new ExamEntryClickListener(this));
                                    dialog.show();
                                } else if (examModel.getError_code() == 10404) {
                                    CommUtils.showToast(this, R.string.exam_had_finished_over);
                                } else if (examModel.getError_code() == 170003) {
                                    CommUtils.showToast(this, R.string.exam_not_in_scope);
                                } else {
                                    CommUtils.showToast(this, R.string.exam_had_finished);
                                }
                                break;
                            case 5: // 扫码直接进入考试
                                this.qrcodeExam = examModel;
                                // 显示进入考试的dialog
                                EnterExamDialog.getInstance().setup(this, examModel.getExam_id(), this);
                                break;
                            case 6:
                                hideLoading();
                                // The common error text stays when recall_content is empty or does
                                // not parse; a finance error_code of "0000" puts finance_mark into
                                // the success string, and any other code is looked up in
                                // ResponseCodeShow.
                                String textToShow = getString(R.string.error_common);
                                String recall = model.getData().getRecall_content();
                                if (!TextUtils.isEmpty(recall)) {
                                    UseQrcodeModel.FinanceModel financeModel = JsonUtils.readJson2Entity(recall, UseQrcodeModel.FinanceModel.class);
                                    if (financeModel != null) {
                                        if ("0000".equals(financeModel.getError_code())) {
                                            textToShow = getString(R.string.get_finance_success, financeModel.getFinance_mark());
                                        } else {
                                            textToShow = ResponseCodeShow.getMsg(financeModel.getError_code());
                                        }
                                    }
                                }
                                new NormalDialog(getDialogContext(), "", textToShow).show();
                                break;
                            case 7:
                                hideLoading();
                                String content = model.getData().getRecall_content();
                                if (!TextUtils.isEmpty(content)) {
                                    UseQrcodeModel.ChallengeModel challengeModel = JsonUtils.readJson2Entity(content, UseQrcodeModel.ChallengeModel.class);
                                    if (challengeModel != null) {
                                        String id = challengeModel.getActivity_id();
                                        if (!TextUtils.isEmpty(id)) {
                                            // Opens FullWebActivity with a page URL built from
                                            // BaseConstant.getAddress(), carrying the activity id
                                            // and the current user id, and also passes the id and
                                            // 2; nothing opens when the id is empty or does not
                                            // parse.
                                            FullWebActivity.start(this, BaseConstant.getAddress()
                                                            + "/mobile_front/www/challenge.html?activity_id="
                                                            + id + "&user_id=" + MyApplication.getInstance().getCurrentUserId(),
                                                    id, 2);
                                        }
                                    }
                                }
                                break;
                        }
                    }
                } else {
                    hideLoading();
                    CommUtils.showToast(this, ResponseCode.getMsg(resCode));
                }
            } else if (flag == 149) {
                // Flag 149 handles quick registration: the returned user id is stored in
                // easyUserId and then used to build the account name for an automatic login.
                if (resCode.equals("0000")) {
                    EasyRegisterModel model = JsonUtils.readJson2Entity(respondJson, EasyRegisterModel.class);
                    if (model == null) {
                        hideLoading();
                        return;
                    } else {
                        // 获取用户id进行登录
                        easyUserId = model.getUser_id();
                        mainPresenter.loginByAccount(getApplicationContext(), easyUserId + "@medtrain.example", "PASSWORD_PLACEHOLDER", true);
                    }
                } else {
                    hideLoading();
                    CommUtils.showToast(this, ResponseCode.getMsg(resCode));
                }
            } else if (flag == 111) {
                // Flag 111 follows a successful login; the code is then used with easyUserId
                // rather than the application's current user id.
                if (resCode.equals("0000")) {
                    mainPresenter.useQrcode(scanUuid, AppHelper.getDeviceToken(this), easyUserId);
                } else {
                    hideLoading();
                    CommUtils.showToast(this, ResponseCode.getMsg(resCode));
                }
            } else if (flag == 224) {
                // Flag 224 shows the home notice through the platform FragmentManager; neither a
                // non-"0000" code nor a null model gives the user any feedback.
                if (resCode.equals("0000")) {
                    HomeMsgModel model = JsonUtils.readJson2Entity(respondJson, HomeMsgModel.class);
                    Log.d("NewMainActivity", "NewMainActivity 已经修改为与");
                    if (model == null || model.getData() == null)
                        return;
                    NotifyDialogFragment.showNotify(getFragmentManager(), model);
                    return;
                }
            } else if (flag == 216) {
                if (resCode.equals("0000")) {
                    // The parsed model, which may be null, is posted as is to SET_UNREAD_COUNT
                    // subscribers.
                    unReadModel = JsonUtils.readJson2Entity(respondJson, UnReadModel.class);
                    RxBus.get().post("SET_UNREAD_COUNT", unReadModel);
                }
            }
        }
    }

    @Subscribe(tags = {@Tag("UNREAD_COUNT_ADD")})
    public void setUnreadAdd(String tag) {
        // Triggered by the UNREAD_COUNT_ADD tag; it refetches the whole count rather than adding
        // to the stored one.
        if (MyApplication.getInstance() != null)
            mainPresenter.getUnreadCount(MyApplication.getInstance().getCurrentUserId());
    }

    @Override
    public void failure(int flag, String respondJson) {
        // Loading is hidden for every flag, but flag 224 skips the error toast, so a failed
        // home-notice request stays silent.
        hideLoading();
        if(flag!=224) {
            CommUtils.showToast(getApplicationContext(), R.string.error_common);
        }
    }

    /**
     * 根据返回的结果判断二维码是否有效, 无效时给出提示
     */
    private boolean checkQrcodeValid(int code) {
        // Only code 0 returns true. Codes 1, 2 and 3 hide loading and show their own toast, and
        // any other code hides loading and returns false without a message.
        boolean valid = true;
        switch (code) {
            case 0:
                // 有效
                break;
            case 1:
                valid = false;
                hideLoading();
                CommUtils.showToast(this, R.string.qrcode_non_existen);
                break;
            case 2:
                valid = false;
                hideLoading();
                CommUtils.showToast(this, R.string.qrcode_already_used);
                break;
            case 3:
                valid = false;
                hideLoading();
                CommUtils.showToast(this, R.string.qrcode_invalid);
                break;
            default:
                valid = false;
                hideLoading();
                break;
        }
        return valid;
    }

    @Override
    public void onBackPressed() {
        // Two presses less than 1000 ms apart exit: a press at 5000 ms stores the time, and a
        // press at 5600 ms (a 600 ms gap) exits, while one at 6200 ms shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            // Cancels loading and stops image loading before finishing.
            cancelLoading();
            ImageLoader.getInstance().stop();
            super.onBackPressed();
            NewMainActivity.this.finish();
        } else {
            CommUtils.showToast(this, R.string.press_back_again_quit);
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * 检查版本更新
     */
    public void startUpdateService() {
        Intent updateIntent = new Intent(this, UpdateService.class);
        // The from_main extra of 1 lets UpdateService tell this start apart from others.
        updateIntent.putExtra("from_main", 1);
        startService(updateIntent);
    }

    /**
     * 申请sdcard读写权限
     */
    private void requestStoragePermission() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void requestPermission(String permission) {
        // Asks only when the permission is not yet granted; the answer is passed to super and
        // nothing else.
        if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, BaseConstant.PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onExamReady() {
        hideLoading();
        // A signed-in user is told the exam was already attended; without a user, account setup
        // opens with isEasy and the exam id from qrcodeExam.
        if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
            Intent intent = new Intent(this, RegisterOfSetAccountActivity.class);
            intent.putExtra("isEasy", true);
            intent.putExtra("examId", qrcodeExam.getExam_id());
            startActivity(intent);
        } else {
            CommUtils.showToast(this, R.string.exam_attended);
        }
    }

    @Override
    public void onStateChanged(int inExamPager) {
        hideLoading();
        boolean hasUser = !TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId());
        // The dialog is created before setExamInfo fills in the case count, length, exam id,
        // whether a user is signed in, and the inExamPager value.
        EnterExamDialog.getInstance().createDialog(this);
        EnterExamDialog.getInstance().setExamInfo(qrcodeExam.getCase_cnt(), qrcodeExam.getExam_length(), qrcodeExam.getExam_id(), hasUser, inExamPager);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rb_home_page:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_discovery:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rb_information:
                viewPager.setCurrentItem(2);
                break;
            case R.id.rb_my:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Runs from MainHandler after the 300 ms delay: builds the pager, asks for storage permission,
     * then checks whether announcements are due.
     */
    private void setupContent() {
        setupViewPager();
        requestStoragePermission();
        checkAnnouncementUpdate();
    }

    /**
     * Static, with a weak reference, so a queued message does not keep the activity strongly
     * reachable.
     */
    private static class MainHandler extends Handler {

        private WeakReference<NewMainActivity> activityRef;

        public MainHandler(NewMainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef.get() != null) {
                activityRef.get().setupContent();
            }
        }
    }

    /**
     * An inner class, so onReceive can call doScan on this activity; it listens only to local
     * broadcasts for the scan action.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        public void registerScanReceiver() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("MAIN_BROADCAST_ACTION_SCAN");
            LocalBroadcastManager.getInstance(NewMainActivity.this).registerReceiver(this, filter);
        }

        public void unregisterScanReceiver() {
            LocalBroadcastManager.getInstance(NewMainActivity.this).unregisterReceiver(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "MAIN_BROADCAST_ACTION_SCAN")) {
                String scanData = intent.getStringExtra("SCAN_DATA");
                doScan(scanData);
            }
        }
    }

    private void checkAnnouncementUpdate() {
        // 3 × 60 × 60 × 1000 = 10,800,000 ms, which is three hours.
        final long updateInterval = 3 * 60 * 60 * 1000L; // 声明的更新间隔
        // The default of 0 makes the first check on a device always start the service.
        long lastCheckTime = SharedPreferencesUtils.getLongParam(getApplicationContext(), "announcement_check_time", 0L);
        if (lastCheckTime + updateInterval < System.currentTimeMillis()) {
            // The time is stored when the service is started, so the next start is at least three
            // hours later whatever the service does.
            SharedPreferencesUtils.saveLongParam(getApplicationContext(), "announcement_check_time", System.currentTimeMillis());
            startService(new Intent(this, AnnouncementService.class));
        }
    }

    @Subscribe(tags = {@Tag("SET_READED")})
    public void setMessageReaded(String msgIds) {
        // Each SET_READED event creates its own ApiService, with this activity again as the
        // listener.
        ApiService presenter = new ApiService(this, this);
        presenter.updateMsgRead(msgIds, MyApplication.getInstance().getCurrentUserId());
    }
}
