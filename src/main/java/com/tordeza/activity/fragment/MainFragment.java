/*
 * Runs a home screen made of a timed banner carousel, up to three daily tasks, a QR scan flow, the
 * user's verification and organization state, and three organization case cards. Requests go out
 * through an ApiService and two presenters. ApiService replies come back to success() and
 * failure(), keyed by an integer request code, while the presenters answer through the task-list
 * and activity-entrance view callbacks. The QR flow is a chain of replies: validation leads either
 * to using the code, or to a quick registration and login followed by using the code, with
 * qrcodeUuid, easyUserId and qrcodeExam carrying state between the steps. The verification chain
 * either marks the user verified or falls back to a real-name query, and both paths end in the
 * organization case query, while RxBus events, registered in onActivityCreated and dropped in
 * onDestroy, refresh the org info and the unread badge.
 */
package com.tordeza.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.ActivityBannerAdapter;
import com.tordeza.adapter.TodayMissionAdapter;
import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.activity.CaseFilterListActivity;
import com.tordeza.activity.CheckIdentificationActivity;
import com.tordeza.activity.DiscussionZoneActivity;
import com.tordeza.activity.FullWebActivity;
import com.tordeza.activity.HadCheckedIdentifyActivity;
import com.tordeza.activity.LoginActivity;
import com.tordeza.activity.MessageListActivity;
import com.tordeza.activity.MyCaseActivity;
import com.tordeza.activity.NewMainActivity;
import com.tordeza.activity.RegisterOfSetAccountActivity;
import com.tordeza.activity.ScanLoginActivity;
import com.tordeza.activity.SelfTestActivity;
import com.tordeza.activity.ShakeActivity;
import com.tordeza.activity.SignSuccessActivity;
import com.tordeza.activity.StudyPlanActivity;
import com.tordeza.activity.TodayMissionActivity;
import com.tordeza.activity.WebActivity;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.BaseConstant;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.ResponseCodeShow;
import com.tordeza.base.view.CircleIndicator;
import com.tordeza.base.view.NormalDialog;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.exam.activity.NewMyExamActivity;
import com.tordeza.exam.data.WaveAnimator;
import com.tordeza.exam.view.EnterExamDialog;
import com.tordeza.exam.view.WaveView;
import com.tordeza.model.entry.CaseDataFromCaseClip;
import com.tordeza.model.entry.CaseInfoFromCaseClip;
import com.tordeza.model.entry.TaskInfoModel;
import com.tordeza.model.response.CaseClipResModel;
import com.tordeza.model.response.EasyRegisterModel;
import com.tordeza.model.response.GetActivityEntranceResModel;
import com.tordeza.model.response.GetOrgUserInfoResModel;
import com.tordeza.model.response.GetRealNameInfoResModel;
import com.tordeza.model.response.QueryOrganizationCaseResModel;
import com.tordeza.model.response.TaskListResModel;
import com.tordeza.model.response.UnReadModel;
import com.tordeza.model.response.UserInfoModel;
import com.tordeza.model.response.UseQrcodeModel;
import com.tordeza.model.response.ValidQrcodeModel;
import com.tordeza.presenter.ActivityEntrancePresenter;
import com.tordeza.presenter.TaskListPresenter;
import com.tordeza.scan.activity.MipcaActivityCapture;
import com.tordeza.tools.AppHelper;
import com.tordeza.tools.ApiService;
import com.tordeza.view.FullyLinearLayoutManager;
import com.tordeza.view2.ActivityEntranceView;
import com.tordeza.view2.TaskListView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Home screen fragment. It runs the banner carousel, today's missions, the QR scan flow, the
 * identity and organization status, and the three organization case cards. TordeZaApi replies
 * arrive in success(), keyed by request code. Presenter results arrive through the TaskListView
 * and ActivityEntranceView callbacks.
 */
public class MainFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, View.OnClickListener, TodayMissionAdapter.ItemClickListener,
        ActivityBannerAdapter.ActivityBannerListener,
        NetworkUtils.ResponseListener, TaskListView,
        ActivityEntranceView, EnterExamDialog.ExamDialogListener {
    /**
     * Unread badge text; setUnreadAdd shows 99+ for counts above 99 and hides the badge at zero or
     * below.
     */
    TextView messageCount;/**消息数*/

    private View studyLayout;
    private RelativeLayout activityLayout, identityLayout;
    private Button clinicalButton;
    private TextView orgName, orgCaseTotal;
    private LinearLayout orgCaseLayout;
    private ImageView caseImage1, certificationImage1, caseImage2, certificationImage2;
    private ImageView caseImage, certificationImage;
    private TextView caseName, patientInfo, author, organization;
    private TextView caseName1, patientInfo1, author1, organization1;
    private TextView caseName2, patientInfo2, author2, organization2;
    private NormalDialog dialog;
    private ViewPager viewPager;
    private CircleIndicator indicator;
    private SwipeRefreshLayout refreshLayout;
    private WaveAnimator waveController;
    private ActivityBannerAdapter bannerAdapter;
    /**
     * Drives the banner loop: each delayed message with what 3 advances one page and posts the
     * next one; it is created in initData, so the start and stop helpers check it for null.
     */
    private CarouselHandler carouselHandler;
    /**
     * Index of the banner page on screen; written by onPageSelected on manual swipes and by
     * scrollToNextBanner on timed steps, so auto-scroll resumes from wherever the user left off.
     */
    private int currentPage;
    TodayMissionAdapter missionAdapter;
    /**
     * Adapter position of the task whose reward was last claimed, recorded in onItemClick together
     * with rewardPoints.
     */
    int missionPosition;
    /**
     * Set when a finishTask request is sent and cleared by showTaskEmpty or showFailure; while it
     * is set, taps on done tasks send nothing, so only one claim is in flight.
     */
    private boolean taskPending;
    /**
     * rewardPoints holds the claimed task's points for the dialog in refreshTasks; officeCheck is
     * what the identity row click passes to the status screen.
     */
    private int rewardPoints, officeCheck = -1;/**认证状态 -1代表未认证*/
    private ApiService mainPresenter;
    private ActivityEntrancePresenter unreadPresenter;
    private TaskListPresenter taskPresenter;
    /**
     * qrcodeUuid is the id cut from the last scanned code and is reused by each later request of
     * the scan chain; easyUserId is the id returned by quick registration, used for useQrcode
     * because no current user id exists yet at that point.
     */
    private String qrcodeUuid, easyUserId;
    /**
     * Exam parsed from the last use-code reply; onStateChanged and onExamReady read it, so it has
     * to be stored before EnterExamDialog.setup is called.
     */
    private UseQrcodeModel.QRCodeExamModel qrcodeExam;
    /**
     * Host activity, cast once in initView; task loading is shown and hidden through it.
     */
    private BaseActivity activity;
    /**
     * Case ids opened by the three card clicks; firstCaseId is also written by the case-clip
     * reply, so whichever of the two replies arrives last decides what card one opens.
     */
    private String firstCaseId, secondCaseId, thirdCaseId;


    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers the @Subscribe methods below for the IDENTITY_STATE_REFRESH and
        // SET_UNREAD_COUNT tags; onDestroy unregisters them.
        RxBus.get().register(this);

    }

    @Override
    protected void initView(View rootView) {
        activity  = (BaseActivity) getActivity();
        studyLayout = rootView.findViewById(R.id.layout_study);
        // Square wave over the full height, with a transparent border and two translucent white
        // layers; the animator started here is stopped in onPause and restarted in onResume.
        final WaveView waveView = (WaveView) rootView.findViewById(R.id.view_wave);
        waveView.setShapeType(WaveView.ShapeType.SQUARE);
        waveView.setBorder(0, Color.parseColor("#00000000"));
        waveView.setWaveColor(Color.parseColor("#80ffffff"), Color.parseColor("#26ffffff"));
        waveView.setWaterLevelRatio(1f);
        waveController = new WaveAnimator(waveView);
        waveController.start();

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        indicator = (CircleIndicator) rootView.findViewById(R.id.indicator);
        activityLayout = (RelativeLayout) rootView.findViewById(R.id.rl_activity);
        RecyclerView rvMission = (RecyclerView) rootView.findViewById(R.id.rv_day_mission);
        TextView tvGetMoreMission = (TextView) rootView.findViewById(R.id.tv_get_more_mission);
        // The task list holds at most three rows, because showTaskList trims the reply before
        // handing it to the adapter.
        rvMission.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        missionAdapter = new TodayMissionAdapter(getActivity(), true);
        rvMission.setAdapter(missionAdapter);

        clinicalButton = (Button) rootView.findViewById(R.id.btn_clinical_reception);
        messageCount = (TextView) rootView.findViewById(R.id.tv_message_count);
        messageCount.setTag(0);
        orgName = (TextView) rootView.findViewById(R.id.tv_org_name);
        identityLayout = (RelativeLayout) rootView.findViewById(R.id.rl_to_identity);
        orgCaseTotal = (TextView) rootView.findViewById(R.id.tv_org_case_total);
        orgCaseLayout = (LinearLayout) rootView.findViewById(R.id.ll_org_case_show);
        // Finds the three case cards and sets their click targets; the views it finds are filled
        // only by bindOrgCases.
        initCaseViews(rootView);


        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        // Pull-to-refresh works from the top edge only; the listener set below receives this
        // fragment.
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_START);
        if (refreshLayout != null) {

            refreshLayout.setColor(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light, android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            refreshLayout.setOnRefreshListener(new MainFragmentRefreshListener(this));
        }
        // Each view given this listener routes to onClick, which switches on the view id, so a new
        // target needs both a listener here and a case there.
        identityLayout.setOnClickListener(this);
        orgCaseTotal.setOnClickListener(this);
        rootView.findViewById(R.id.tv_sweep_one_sweep).setOnClickListener(this);
        rootView.findViewById(R.id.tv_exam).setOnClickListener(this);
        rootView.findViewById(R.id.tv_discussion).setOnClickListener(this);
        rootView.findViewById(R.id.tv_shake).setOnClickListener(this);
        tvGetMoreMission.setOnClickListener(this);
        // Page changes feed onPageSelected, which keeps currentPage in step with manual swipes.
        viewPager.addOnPageChangeListener(this);
        clinicalButton.setOnClickListener(this);
        missionAdapter.setItemClickListener(this);
        rootView.findViewById(R.id.iv_message).setOnClickListener(this);
        studyLayout.setOnClickListener(this);

    }

    /**
     * Three parallel view sets (no suffix, 1 and 2) map to cards one, two and three in
     * bindOrgCases and to the ll_org_case_one, two and three click cases.
     */
    private void initCaseViews(View rootView) {
        rootView.findViewById(R.id.ll_org_case_three).setOnClickListener(this);
        rootView.findViewById(R.id.ll_org_case_two).setOnClickListener(this);
        rootView.findViewById(R.id.ll_org_case_one).setOnClickListener(this);
        caseImage = (ImageView) rootView.findViewById(R.id.iv_image);
        certificationImage = (ImageView) rootView.findViewById(R.id.iv_certification);
        caseName = (TextView) rootView.findViewById(R.id.tv_case_name);
        patientInfo = (TextView) rootView.findViewById(R.id.tv_patient_info);
        author = (TextView) rootView.findViewById(R.id.tv_author);
        organization = (TextView) rootView.findViewById(R.id.tv_organization);

        caseImage1 = (ImageView) rootView.findViewById(R.id.iv_image1);
        certificationImage1 = (ImageView) rootView.findViewById(R.id.iv_certification1);
        caseName1 = (TextView) rootView.findViewById(R.id.tv_case_name1);
        patientInfo1 = (TextView) rootView.findViewById(R.id.tv_patient_info1);
        author1 = (TextView) rootView.findViewById(R.id.tv_author1);
        organization1 = (TextView) rootView.findViewById(R.id.tv_organization1);

        caseImage2 = (ImageView) rootView.findViewById(R.id.iv_image2);
        certificationImage2 = (ImageView) rootView.findViewById(R.id.iv_certification2);
        caseName2 = (TextView) rootView.findViewById(R.id.tv_case_name2);
        patientInfo2 = (TextView) rootView.findViewById(R.id.tv_patient_info2);
        author2 = (TextView) rootView.findViewById(R.id.tv_author2);
        organization2 = (TextView) rootView.findViewById(R.id.tv_organization2);
    }

    @Override
    protected void initData() {
        // The presenters have to exist before loadData3, which uses all of them; carouselHandler
        // is created here too, before any banner reply can start auto-scroll.
        mainPresenter = new ApiService(getActivity(), this);
        carouselHandler = new CarouselHandler(this);
        unreadPresenter = new ActivityEntrancePresenter(getActivity(),this);
        taskPresenter = new TaskListPresenter(getActivity(), this);
        loadData3();
        // Applies the unread model NewMainActivity already holds, so the badge is correct before
        // the next SET_UNREAD_COUNT event arrives.
        setUnreadAdd(NewMainActivity.unReadModel);
    }


    /**
     * Fallback step of the verification chain, reached when the org info reports identity 4; the
     * flag argument is not read.
     */
    public void refreshRealNameInfo(String refreshFlag) {

        mainPresenter.getRealNameInfo();
    }

    /**
     * Bus handler and first step of the verification chain; it builds the ApiService if none
     * exists yet, so an event that arrives before initData still sends the request.
     */
    @Subscribe(tags = @Tag("IDENTITY_STATE_REFRESH"))
    public void getOrgUserInfo(String refreshFlag) {
        if (mainPresenter == null) {
            mainPresenter = new ApiService(getActivity(), this);
        }
        mainPresenter.getOrgUserInfo();
    }


    /**首页数据加载*/
    private void loadData3() {
        // Sends the case list request with arguments 1 and 1, and the reply branch reads only the
        // first entry; then the banner entrance, the tasks and the org info are requested in the
        // same pass.
        mainPresenter.getMyCaseList(1, 1, MyApplication.getInstance().getCurrentUserId());
        unreadPresenter.loadEntrance();
        loadMissions();
        mainPresenter.getOrgUserInfo();
        // Stops the pull spinner right after the requests are sent, not when their replies arrive.
        refreshLayout.setRefreshing(false);
    }

    private void loadOrgStatus() {
        mainPresenter.queryOrganizationCase();
    }

    /**
     * A network status of -1 only shows a toast and stops the spinner; any other status reloads
     * everything through loadData3.
     */
    final void refreshData() {
        // -1: no network connection
        if(CommUtils.getNetworkStatus(getActivity()) == -1){
            CommUtils.showToast(getActivity(), R.string.error_network);
            refreshLayout.setRefreshing(false);
        }else{
            loadData3();
        }
    }


    @Override
    public void showActivityEntrance(GetActivityEntranceResModel bean) {
        // Null or empty data returns early and leaves the banner section's visibility and any
        // earlier adapter as they were.
        List<GetActivityEntranceResModel.DataBean> data = bean.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        activityLayout.setVisibility(View.VISIBLE);
        // Banners are copied into a fresh list, so the adapter does not hold the reply's own list.
        List<GetActivityEntranceResModel.DataBean> bannerData = new ArrayList<>();
        GetActivityEntranceResModel.DataBean item;
        for (int i = 0, size = data.size(); i < size; i++) {
            item = data.get(i);
            bannerData.add(item);
        }

        // A new adapter replaces the old one on each non-empty reply; auto-scroll checks
        // bannerAdapter, so it starts only after a reply has carried data.
        bannerAdapter = new ActivityBannerAdapter(this, this, bannerData);
        bannerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(bannerAdapter);
        int pageSize = bannerData.size();
        // The indicator and auto-scroll need at least two pages: with a single banner there is
        // nothing to cycle, so neither is set up.
        if (pageSize >= 2) {
            indicator.setViewPager(viewPager);
            startBannerAutoScroll();
        }
    }


    @Override
    public void showActivityError(String msg) {
        CommUtils.showToast(getContext(), ResponseCode.getMsg(msg));
    }


    @Override
    public void showAutoLoginUrl(String recallContent) {
        // Empty content is ignored; otherwise WebActivity opens with 8 and the content as
        // arguments.
        if (!TextUtils.isEmpty(recallContent)) {
            WebActivity.start(getActivity(), 8, recallContent);
        }
    }

    @Override
    public void onPause() {
        // Stops the banner messages and the wave while the screen is hidden; onResume restarts
        // both.
        super.onPause();
        stopBannerAutoScroll();
        waveController.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button text is picked on each resume because the treatment state lives in
        // MyApplication and can change while this screen is away.
        if (MyApplication.getInstance().isInTreatment()) {
            clinicalButton.setText(R.string.main_emergency_treatment_ing);
        } else {
            clinicalButton.setText(R.string.main_start_clinical_reception);
        }
        // Each app-wide flag is cleared before its reload, so one raise of a flag causes exactly
        // one reload here; refreshTasks raises the task flag after a claim.
        if (MyApplication.getInstance().isTaskRefresh()) {
            MyApplication.getInstance().setTaskRefresh(false);
            loadMissions();
        }
        if (MyApplication.getInstance().isCaseClipRefresh()) {
            MyApplication.getInstance().setCaseClipRefresh(false);
            mainPresenter.getMyCaseList(1, 1, MyApplication.getInstance().getCurrentUserId());
        }
        // Reposts the first tick; this does nothing until a banner adapter exists.
        startBannerAutoScroll();
        waveController.start();
    }

    /**
     * Advances one page and wraps: with 3 banners, currentPage 2 becomes 3, which is not below
     * getCount() 3, so it resets to 0. It then posts the next tick 5000 ms out, so the loop keeps
     * itself going until stopBannerAutoScroll clears the queue.
     */
    private void scrollToNextBanner() {
        if (bannerAdapter != null) {
            currentPage++;
            if (currentPage >= bannerAdapter.getCount()) {
                currentPage = 0;
            }
        }
        viewPager.setCurrentItem(currentPage, true);
        carouselHandler.sendEmptyMessageDelayed(3, 5000);
    }

    /**
     * Removes any pending what-3 tick before posting a new one 5000 ms out, so calls from both
     * showActivityEntrance and onResume still leave only one timer running.
     */
    public void startBannerAutoScroll() {
        if (carouselHandler != null && bannerAdapter != null) {
            carouselHandler.removeMessages(3);
            carouselHandler.sendEmptyMessageDelayed(3, 5000);
        }
    }

    /**
     * Drops every message and callback of the handler, which ends the self-posting loop.
     */
    public void stopBannerAutoScroll() {
        if (carouselHandler != null) {
            carouselHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * The task model comes from the row view's tag. A done task claims its reward once: position
     * and points are saved, finishTask is sent and taskPending blocks repeats until the presenter
     * answers. An undone task opens the screen where it can be done: the study and share-case ids
     * open NewMainActivity with switch set to true, the commit-case and share-image ids open
     * MyCaseActivity, and any other id does nothing.
     */
    @Override
    public void onItemClick(View view, int index) {
        TaskInfoModel taskInfoBean = (TaskInfoModel) view.getTag(R.id.model);
        int type = taskInfoBean.getType();
        if (TaskInfoModel.DONE == type && !taskPending) {
            missionPosition = index;
            rewardPoints = taskInfoBean.getTask_mark();
            taskPresenter.finishTask(MyApplication.getInstance().getCurrentUserId(), taskInfoBean.getId());
            taskPending = true;
        } else if (TaskInfoModel.UNDO == type) {
            int id = taskInfoBean.getId();
            if (TaskInfoModel.STUDY_CASE_ID == id || TaskInfoModel.SHARE_CASE == id) {
                Intent intent = new Intent(getContext(), NewMainActivity.class);
                intent.putExtra("switch", true);
                startActivity(intent);
            } else if (TaskInfoModel.COMMIT_CASE_ID == id || TaskInfoModel.SHARE_ESTIMATE_IMAGE == id) {
                ActivityUtils.openActivity(getActivity(), MyCaseActivity.class);
            }
        }
    }

    /**
     * A null model or list leaves the adapter as it was. Lists of three or more are cut to the
     * first three, so five tasks show entries 0 to 2 and two tasks show both; subList is a view
     * over the reply's own list.
     */
    @Override
    public void showTaskList(TaskListResModel model) {
        if (model == null || model.getInfolist() == null) {
            return;
        }
        List<TaskInfoModel> infolist = model.getInfolist();
        if (infolist.size() >= 3) {
            infolist = infolist.subList(0, 3);
        }
        missionAdapter.setList(infolist);
    }

    /**
     * With no current user id nothing is requested and no loading appears; otherwise the loading
     * shown here is hidden in hideProgress.
     */
    private void loadMissions() {
        if (!TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
            taskPresenter.loadTasks(MyApplication.getInstance().getCurrentUserId());
            activity.showLoading();
        }
    }

    /**
     * Runs after a claim succeeds. The message uses rewardPoints saved in onItemClick, so a task
     * worth 20 shows 20. A listener holding this fragment handles the dialog's dismissal, the task
     * flag makes the next onResume reload the tasks, and the score flag is left for whatever reads
     * it.
     */
    @Override
    public void refreshTasks() {
        /**
         * 弹窗, 展示获得的奖励积分
         * */
        dialog = new NormalDialog(getActivity(), "", "恭喜你，成功领取奖励" + rewardPoints + "积分");
        dialog.show();
        dialog.setOnDismissListener(new MainTaskDismissListener(this));
        MyApplication.getInstance().setTaskRefresh(true);
        MyApplication.getInstance().setScoreRefresh(true);
    }

    /**
     * Ends the pending claim, so done tasks can be tapped again.
     */
    @Override
    public void showTaskEmpty() {
        taskPending = false;
    }

    @Override
    public void hideProgress() {
        if(activity!=null){
            activity.hideLoading();
        }
    }

    /**
     * Ends the pending claim on failure as well, so a failed finishTask does not lock the task
     * list.
     */
    @Override
    public void showFailure(int id, String msg) {
        taskPending = false;
    }

    /**
     * The scan entry starts the capture screen through the host activity with request 1, while the
     * more-tasks link starts its screen from this fragment with request 2; the exam entry opens
     * with an empty exam id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_get_more_mission:
                Intent intent = new Intent(getContext(), TodayMissionActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_sweep_one_sweep:
                ActivityUtils.openActivityForResult(getActivity(), MipcaActivityCapture.class, 1);
                break;
            case R.id.tv_exam:
                NewMyExamActivity.startWithExamId(getActivity(),"");
                break;
            case R.id.tv_discussion:
                ActivityUtils.openActivity(getActivity(), DiscussionZoneActivity.class);
                break;
            case R.id.tv_shake:
                ShakeActivity.start(getActivity());
                break;
            case R.id.btn_clinical_reception:
                ActivityUtils.openActivity(getActivity(), SelfTestActivity.class);
                break;
            case R.id.layout_study:
                startActivity(new Intent(getContext(), StudyPlanActivity.class));
                break;
            case R.id.rl_to_identity://切换身份和认证
                // Unverified users start the identification check; anyone else sees the status
                // screen with the current officeCheck value.
                if (-1 == officeCheck) {
                    CheckIdentificationActivity.launch(getActivity(), 1);
                } else {
                    HadCheckedIdentifyActivity.start(getActivity(), officeCheck);
                }
                break;
            case R.id.iv_message://消息
                startActivity(new Intent(getContext(), MessageListActivity.class));
                break;
            // Each card opens the id stored by bindOrgCases; before any binding these ids may be
            // null, and card one may still hold the id from the case-clip reply.
            case R.id.ll_org_case_three:
                CaseDetailActivity.launch(getActivity(), thirdCaseId);
                break;
            case R.id.ll_org_case_two:
                CaseDetailActivity.launch(getActivity(), secondCaseId);
                break;
            case R.id.ll_org_case_one:
                CaseDetailActivity.launch(getActivity(), firstCaseId);
                break;
            case R.id.tv_org_case_total:
                CaseFilterListActivity.launch(getActivity(), CaseFilterListActivity.typeFirst, true);
                break;

            default:
                break;
        }

    }

    /**
     * Only request 1 with RESULT_OK is handled: the result extra goes to doScan. Other request
     * codes and cancelled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getExtras().getString("result");
                    doScan(result);
                }
                break;
        }
    }

    /**
     * Accepts a scan only when it holds both the expected host string and uuid=; the id is
     * everything after the first uuid=, so text ending in ?uuid=abc&x=1 yields abc&x=1. Loading
     * shows on the dialog context before validateQrcode is sent, and success() carries the chain
     * on from there. Null input or any other text shows the same please-scan toast.
     */
    public void doScan(String result) {
        if (result == null) {
            CommUtils.showToast(getActivity(), R.string.please_scanning_tordeza);
        } else {
            if (result.indexOf("www.medical-case.example") > -1 && result.indexOf("uuid=") > -1 ) {
                qrcodeUuid = result.split("uuid=")[1];
                if(getActivity() !=null){
                    ((BaseActivity) getActivity()).showLoading(getDialogContext());
                    mainPresenter.validateQrcode(qrcodeUuid, MyApplication.getInstance().getCurrentUserId());
                }
            } else {
                if(getActivity() !=null){
                    CommUtils.showToast(getActivity(), R.string.please_scanning_tordeza);
                }
            }
        }
    }

    /**
     * Prefers the exam screen's static instance when it is set, so loading and result dialogs
     * attach to that screen; otherwise it uses the host activity.
     */
    private FragmentActivity getDialogContext() {
        if (NewMyExamActivity.instance != null) {
            return NewMyExamActivity.instance;
        } else {
            return getActivity();
        }
    }


    /**
     * Entry point for every ApiService reply, dispatched by request code. It returns at once when
     * the host activity is gone or finishing, which lets each branch below call getActivity()
     * without further checks. resCode is the code read from the raw JSON, and each branch treats
     * 0000 as success.
     */
    @Override
    public void success(int requestCode, String result) {
        if(getActivity()==null || getActivity().isFinishing()){
            return;
        }
        String resCode = ApiService.getRequestCode(result);
        LogUtils.e("code", requestCode + "---resCode--->" + resCode);
        /**开始扫描*/
        if (requestCode == 147) {
            // Validation reply. checkValidResult deals with non-zero validity results itself,
            // hiding loading and showing their toasts, so only a valid code continues.
            if (resCode.equals("0000")) {
                ValidQrcodeModel validQrcodeBean = JsonUtils.readJson2Entity(result, ValidQrcodeModel.class);
                if (validQrcodeBean != null && validQrcodeBean.getData() != null) {
                    if (checkValidResult(validQrcodeBean.getData().getValid_result())) {
                        // Use type 4 may continue without a login; every other type needs a
                        // current user id, and without one loading is hidden and the login screen
                        // opens.
                        if (validQrcodeBean.getData().getQrcode_use() == 4 || !TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
                            /** 有userId 才能进一步处理 */
                            switch (validQrcodeBean.getData().getQrcode_use()) {
                                // Type 1 opens the scan-login screen; types 2, 3, 5 and 6 use the
                                // code at once; type 4 with no user first registers quickly, and
                                // with a user is used like the others. Any other type falls
                                // through with loading still shown.
                                case 1:
                                    ((BaseActivity) getActivity()).hideLoading();
                                    ScanLoginActivity.launch(getActivity(), qrcodeUuid);
                                    break;
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                    mainPresenter.useQrcode(qrcodeUuid, AppHelper.getDeviceToken(getActivity()), MyApplication.getInstance().getCurrentUserId());
                                    break;
                                case 4:
                                    if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
                                        mainPresenter.easyRegister(AppHelper.getDeviceToken(getActivity()));
                                    } else {
                                        mainPresenter.useQrcode(qrcodeUuid, AppHelper.getDeviceToken(getActivity()), MyApplication.getInstance().getCurrentUserId());
                                    }
                                    break;
                            }
                        } else {
                            ((BaseActivity) getActivity()).hideLoading();
                            ActivityUtils.openActivity(getActivity(), LoginActivity.class);
                        }
                    }
                } else {
                    ((BaseActivity) getActivity()).hideLoading();
                }
            } else {
                ((BaseActivity) getActivity()).hideLoading();
                CommUtils.showToast(getActivity(), ResponseCode.getMsg(resCode));
            }
        } else if (requestCode == 148) {
            // Use reply. The recall content has to parse as an exam model before any content type
            // is handled, types 6 and 7 included; each null check hides loading before it returns.
            if (resCode.equals("0000")) {
                UseQrcodeModel useQrcodeBean = JsonUtils.readJson2Entity(result, UseQrcodeModel.class);
                if (useQrcodeBean == null || useQrcodeBean.getData() == null) {
                    ((BaseActivity) getActivity()).hideLoading();
                    return;
                }
                UseQrcodeModel.QRCodeExamModel examBean =
                        JsonUtils.readJson2Entity(useQrcodeBean.getData().getRecall_content(),
                                UseQrcodeModel.QRCodeExamModel.class);
                if (examBean == null) {
                    ((BaseActivity) getActivity()).hideLoading();
                    return;
                }
                if (checkValidResult(useQrcodeBean.getData().getValid_result())) {
                    // Content type 2 depends on the exam terminal, 3 maps an error code to a
                    // sign-up message, 5 opens the exam dialog directly, 6 shows a points grant
                    // result and 7 opens a challenge page; other types do nothing.
                    switch (useQrcodeBean.getData().getContent_type()) {
                        case 2:
                            // Terminal 1 opens the sign-success screen with the exam title;
                            // terminal 2 stores the exam and hands its id to EnterExamDialog,
                            // whose callbacks below read qrcodeExam; any other terminal only shows
                            // a toast.
                            if (examBean.getExam_terminal() == 1) {
                                ((BaseActivity) getActivity()).hideLoading();
                                Bundle bundle = new Bundle();
                                bundle.putString("examTitle", examBean.getExam_name());
                                ActivityUtils.openActivityForResult(getActivity(), SignSuccessActivity.class, bundle, 1);

                            } else if (examBean.getExam_terminal() == 2) {
                                qrcodeExam = examBean;
                                EnterExamDialog.getInstance().setup(getActivity(), examBean.getExam_id(), this);
                            } else {
                                ((BaseActivity) getActivity()).hideLoading();
                                CommUtils.showToast(getActivity(), R.string.exam_type);
                            }
                            break;
                        case 3:
                            ((BaseActivity) getActivity()).hideLoading();
                            // Only error code 0 shows the success dialog, whose click listener
                            // holds this fragment; 10413, 10404 and 170003 each have their own
                            // toast, and any other code shows the already-finished toast.
                            if (examBean.getError_code() == 10413) {
                                CommUtils.showToast(getActivity(),R.string.exam_sign_up);
                            } else if (examBean.getError_code() == 0) {
                                NormalDialog normalDialog = new NormalDialog(getDialogContext(), "", getResources().getString(R.string.sign_success));
                                normalDialog.setListener(new MainExamClickListener(this));
                                normalDialog.show();
                            }else if(examBean.getError_code() == 10404){
                                CommUtils.showToast(getActivity(),R.string.exam_had_finished_over);
                            }else if(examBean.getError_code() == 170003){
                                CommUtils.showToast(getActivity(),R.string.exam_not_in_scope);
                            } else {
                                CommUtils.showToast(getActivity(),R.string.exam_had_finished);
                            }
                            break;
                        case 5:
                            qrcodeExam = examBean;
                            EnterExamDialog.getInstance().setup(getActivity(), examBean.getExam_id(), this);
                            break;
                        case 6:
                            ((BaseActivity) getActivity()).hideLoading();
                            // Starts from the common error text and changes only when the recall
                            // content parses: 0000 raises the score refresh flag and formats the
                            // granted mark, and any other code is mapped through ResponseCodeShow.
                            String finance_msg = getString(R.string.error_common);
                            String recall_content = useQrcodeBean.getData().getRecall_content();
                            if (!TextUtils.isEmpty(recall_content)) {
                                UseQrcodeModel.FinanceModel financeModel = JsonUtils.readJson2Entity(recall_content, UseQrcodeModel.FinanceModel.class);
                                if (financeModel != null) {
                                    if ("0000".equals(financeModel.getError_code())) {
                                        MyApplication.getInstance().setScoreRefresh(true);
                                        finance_msg = getString(R.string.get_finance_success, financeModel.getFinance_mark());
                                    } else {
                                        finance_msg = ResponseCodeShow.getMsg(financeModel.getError_code());
                                    }
                                }
                            }
                            new NormalDialog(getDialogContext(), "", finance_msg).show();
                            break;
                        case 7:
                            ((BaseActivity) getActivity()).hideLoading();
                            // The activity_id value serves both as a query value of the page and
                            // as a separate argument, and the current user id is appended; an
                            // empty or unparsable content opens nothing.
                            String recall_content1 = useQrcodeBean.getData().getRecall_content();
                            if (!TextUtils.isEmpty(recall_content1)) {
                                UseQrcodeModel.ChallengeModel resultBean = JsonUtils.readJson2Entity(recall_content1, UseQrcodeModel.ChallengeModel.class);
                                if (resultBean != null) {
                                    String challenge_link = resultBean.getActivity_id();
                                    if (!TextUtils.isEmpty(challenge_link)) {
                                        FullWebActivity.start(getContext(), BaseConstant.getAddress()
                                                +"/mobile_front/www/challenge.html?activity_id="+challenge_link
                                                +"&user_id="+MyApplication.getInstance().getCurrentUserId(), challenge_link, 2);
                                    }
                                }
                            }
                            break;
                    }
                }
            } else {
                ((BaseActivity) getActivity()).hideLoading();
                CommUtils.showToast(getActivity(), ResponseCode.getMsg(resCode));
            }
        } else if (requestCode == 149) {
            // Quick-registration reply: stores the new user id and logs in with an account name
            // built from it. On success the 111 branch uses the code with easyUserId, because no
            // current user id is set yet.
            if (resCode.equals("0000")) {
                EasyRegisterModel easyRegisterModel = JsonUtils.readJson2Entity(result, EasyRegisterModel.class);
                if (easyRegisterModel != null) {
                    easyUserId = easyRegisterModel.getUser_id();
                    mainPresenter.loginByAccount(getActivity(), easyUserId + "@medical-case.example", "EASY_REGISTER_PASSWORD", true);
                }
            } else {
                ((BaseActivity) getActivity()).hideLoading();
                CommUtils.showToast(getActivity(), ResponseCode.getMsg(resCode));
            }
        } else if (requestCode == 111) {
            if (resCode.equals("0000")) {
                mainPresenter.useQrcode(qrcodeUuid, AppHelper.getDeviceToken(getActivity()), easyUserId);
            } else {
                ((BaseActivity) getActivity()).hideLoading();
                CommUtils.showToast(getActivity(), ResponseCode.getMsg(resCode));
            }
        } else if (160 == requestCode) {
            // Case-clip reply: only the first entry's id is kept, as firstCaseId. A failure code
            // is ignored here without hiding loading or showing a toast.
            if (resCode.equals("0000")) {
                CaseClipResModel model = JsonUtils.readJson2Entity(result, CaseClipResModel.class);
                if (model != null) {
                    CaseDataFromCaseClip data = model.getData();
                    if (data != null) {
                        List<CaseInfoFromCaseClip> list = data.getList();
                        if (list != null && !list.isEmpty()) {
                            CaseInfoFromCaseClip infoFromCaseClip = list.get(0);
                            if (infoFromCaseClip != null) {
                                firstCaseId = infoFromCaseClip.getCase_id();
                            }
                        }
                    }
                }
            }
        }else if (268 == requestCode) {
            // Org-info reply. Any identity other than 4 counts as verified: officeCheck becomes
            // CHECK_PASS, the org name shows (empty text when missing), the verify row hides and
            // the org case query follows. Identity 4 falls back to the real-name query instead.
            if("0000".equals(resCode)){
                GetOrgUserInfoResModel model = JsonUtils.readJson2Entity(result, GetOrgUserInfoResModel.class);
                if(model!=null){
                    GetOrgUserInfoResModel.DataBean data = model.getData();
                    if(data!=null){
                        int identity = data.getIdentity();
                        String orgName = data.getOrg_name();//机构名称（可能为空）
                        if(4 != identity){
                            officeCheck = UserInfoModel.DataModel.CHECK_PASS;
                            this.orgName.setVisibility(View.VISIBLE);
                            identityLayout.setVisibility(View.GONE);
                            this.orgName.setText(TextUtils.isEmpty(orgName)?"":data.getOrg_name());
                            loadOrgStatus();
                        }else{
                            refreshRealNameInfo("");
                        }
                    }
                }
            }
        }else if (200 == requestCode) {
            // Real-name reply. The org case query goes out first, whatever the data says. No data
            // resets officeCheck to -1 and shows the verify row; otherwise officeCheck takes the
            // reply's status, and only CHECK_PASS shows the org name and hides the row.
            if("0000".equals(resCode)){
                loadOrgStatus();
                GetRealNameInfoResModel model = JsonUtils.readJson2Entity(result, GetRealNameInfoResModel.class);
                if(model!=null){
                    if(model.getData() == null){
                        orgName.setVisibility(View.GONE);
                        identityLayout.setVisibility(View.VISIBLE);
                        officeCheck = -1;
                    }else{
                        GetRealNameInfoResModel.DataBean data = model.getData();
                        officeCheck = data.getOffice_check();
                        String orgName = data.getOrg_name();//机构名称（可能为空）
                        if(UserInfoModel.DataModel.CHECK_PASS == officeCheck){
                            this.orgName.setVisibility(View.VISIBLE);
                            identityLayout.setVisibility(View.GONE);
                            this.orgName.setText(TextUtils.isEmpty(orgName)?"":data.getOrg_name());
                        }else{
                            this.orgName.setVisibility(View.GONE);
                            identityLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }else if (272 == requestCode) {
            // Org case reply. The cards show only when both the total and the returned list reach
            // 3: a total of 12 with 3 cases shows the count 12 and binds the first three, while a
            // total of 2, fewer than 3 cases or a failure code hides the whole block.
            if("0000".equals(resCode)){
                QueryOrganizationCaseResModel model = JsonUtils.readJson2Entity(result, QueryOrganizationCaseResModel.class);
                if(model!=null && model.getData() != null && 3<= model.getData().getTotal() && 3<= model.getData().getOrganization_cases().size()){
                    orgCaseLayout.setVisibility(View.VISIBLE);
                    QueryOrganizationCaseResModel.DataBean data = model.getData();
                    int total = data.getTotal();
                    orgCaseTotal.setText(getString(R.string.main_org_case_count, total));
                    bindOrgCases(data.getOrganization_cases().subList(0, 3));
                }else{
                    orgCaseLayout.setVisibility(View.GONE);
                }
            }else{
                orgCaseLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs exactly three items and does nothing otherwise. Each card gets the same steps: its id
     * is stored for the click, the icon loads through ImageLoaderUtil, the author line formats
     * name and title, and the certification badge shows only for case types 10 and 11.
     */
    private void bindOrgCases(List<QueryOrganizationCaseResModel.DataBean.OrganizationCasesBean> list) {
        if(list == null || 3!=list.size()){
            return;
        }
        // 先绑定第一个case
        QueryOrganizationCaseResModel.DataBean.OrganizationCasesBean caseBean = list.get(0);
        String icon = caseBean.getCase_icon();
        firstCaseId = caseBean.getCase_id();
        ImageLoaderUtil.getInstance().loadImage(getActivity(), icon, caseImage);
        caseName.setText(caseBean.getCase_name());
        patientInfo.setText(caseBean.getCase_complaint());
        author.setText(getString(R.string.case_author_info, caseBean.getAuthor_name(),caseBean.getAuthor_title()));
        organization.setText(caseBean.getCase_org());
        if(caseBean.getCase_type() == 10 || caseBean.getCase_type() == 11){
            certificationImage.setVisibility(View.VISIBLE);
        }else{
            certificationImage.setVisibility(View.GONE);
        }
        // 第二个case绑定
        caseBean = list.get(1);
        icon = caseBean.getCase_icon();
        secondCaseId = caseBean.getCase_id();
        ImageLoaderUtil.getInstance().loadImage(getActivity(), icon, caseImage1);
        caseName1.setText(caseBean.getCase_name());
        patientInfo1.setText(caseBean.getCase_complaint());
        author1.setText(getString(R.string.case_author_info, caseBean.getAuthor_name(),caseBean.getAuthor_title()));
        organization1.setText(caseBean.getCase_org());
        if(caseBean.getCase_type() == 10 || caseBean.getCase_type() == 11){
            certificationImage1.setVisibility(View.VISIBLE);
        }else{
            certificationImage1.setVisibility(View.GONE);
        }
        // 第三个case绑定
        caseBean = list.get(2);
        icon = caseBean.getCase_icon();
        thirdCaseId = caseBean.getCase_id();
        ImageLoaderUtil.getInstance().loadImage(getActivity(), icon, caseImage2);
        caseName2.setText(caseBean.getCase_name());
        patientInfo2.setText(caseBean.getCase_complaint());
        author2.setText(getString(R.string.case_author_info, caseBean.getAuthor_name(),caseBean.getAuthor_title()));
        organization2.setText(caseBean.getCase_org());
        if(caseBean.getCase_type() == 10 || caseBean.getCase_type() == 11){
            certificationImage2.setVisibility(View.VISIBLE);
        }else{
            certificationImage2.setVisibility(View.GONE);
        }
    }

    /**
     * Bus handler for SET_UNREAD_COUNT, also called from initData. A null model changes nothing; a
     * count of 150 shows 99+, 0 or below hides the badge, and 42 shows 42.
     */
    @Subscribe(tags = @Tag("SET_UNREAD_COUNT"))
    public void setUnreadAdd(UnReadModel mModel) {
        if (mModel != null) {
            if (mModel.getData().getNum() > 99) {
                messageCount.setText("99+");
                messageCount.setVisibility(View.VISIBLE);
            } else if (mModel.getData().getNum() <= 0) {
                messageCount.setVisibility(View.GONE);
            } else {
                messageCount.setText(""+mModel.getData().getNum());
                messageCount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any failed ApiService request only hides loading; no message is shown and no branch of
     * success() runs.
     */
    @Override
    public void failure(int responseCode, String result) {
       if(activity!=null)
        activity.hideLoading();
    }


    /**
     * Returns true only for 0. For 1, 2 and 3 it hides loading and shows that result's toast, and
     * any other value only hides loading, so callers need not hide loading themselves on a false
     * result.
     */
    private boolean checkValidResult(int validResult) {
        switch (validResult) {
            case 0:
                return true;
            case 1:
                ((BaseActivity) getActivity()).hideLoading();
                CommUtils.showToast(getActivity(), R.string.qrcode_non_existen);
                break;
            case 2:
                ((BaseActivity) getActivity()).hideLoading();
                CommUtils.showToast(getActivity(), R.string.qrcode_already_used);
                break;
            case 3:
                ((BaseActivity) getActivity()).hideLoading();
                CommUtils.showToast(getActivity(), R.string.qrcode_invalid);
                break;
            default:
                if(getActivity() !=null){
                    ((BaseActivity) getActivity()).hideLoading();
                }
                break;
        }
        return false;
    }

    /**
     * With no current user the account setup screen opens with isEasy set and the stored exam id;
     * a logged-in user only sees the already-attended toast.
     */
    @Override
    public void onExamReady() {
        if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
            Intent i = new Intent(getContext(), RegisterOfSetAccountActivity.class);
            i.putExtra("isEasy", true);
            i.putExtra("examId",qrcodeExam.getExam_id());
            startActivity(i);
        } else {
            if(getActivity() !=null){
                CommUtils.showToast(getActivity(),R.string.exam_attended);
            }
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Builds the exam dialog and fills it from qrcodeExam, stored by the use-code reply before
     * setup was called; isLogin reflects whether a current user id exists, and the status is
     * passed through unchanged.
     */
    @Override
    public void onStateChanged(int status) {
        boolean isLogin = true;
        if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
            isLogin = false;
        }
        EnterExamDialog.getInstance().createDialog(getActivity());
        EnterExamDialog.getInstance().setExamInfo(qrcodeExam.getCase_cnt(), qrcodeExam.getExam_length(), qrcodeExam.getExam_id(), isLogin,status);
    }

    /**
     * Banner click: an empty url is ignored, and any other goes to the entrance presenter's
     * buildAutoLogin.
     */
    @Override
    public void onUrlClick(String url) {
        if (!TextUtils.isEmpty(url)) {
            unreadPresenter.buildAutoLogin(url);
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Keeps currentPage equal to the page the user swiped to, so the next timed step continues
     * from there.
     */
    @Override
    public void onPageSelected(int page) {
        currentPage = page;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Dismisses any reward dialog still showing and unregisters from RxBus; an exception from
     * unregister is swallowed so the rest of teardown still finishes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(dialog!=null){
            dialog.dismiss();
        }

        if(null!=carouselHandler){
            carouselHandler.removeCallbacks(null);
        }

        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {

        }
    }

    /**
     * Static and holding the fragment only weakly, so pending banner ticks do not keep a destroyed
     * fragment alive; once the fragment has been collected a tick does nothing and the loop stops.
     */
    private static class CarouselHandler extends Handler {
        private WeakReference<MainFragment> fragmentRef;

        private CarouselHandler(MainFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.scrollToNextBanner();
            }
        }
    }
}
