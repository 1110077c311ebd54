/*
 * Shows one case's detail screen: a header with image, name, rating, source and author, three
 * pages (info, records, discussion), and action buttons to buy with points, buy with money, study,
 * or publish a discussion. onCreate builds the views and fragments, then loadCaseDetail waits 800
 * ms before requesting the detail; success() routes each response by request id to the detail
 * display, the pre-buy points check or the purchase result. bindCaseInfo works out the purchase
 * state from the server's bought and free flags, picks which buttons show, and passes the derived
 * values on to the info, record and discussion fragments. Study, buy and money-payment clicks
 * either start a pre-buy request, open the payment screen, or enter the virtual clinic. The
 * application-wide case-changed flag set on entering the clinic makes onResume reload the detail
 * and records on return.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.transition.Fade;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.fragment.CaseDetailDiscussionFragment;
import com.tordeza.activity.fragment.CaseDetailInfoFragment;
import com.tordeza.activity.fragment.CaseRecordFragment;
import com.tordeza.activity.fragment.PayConfirmDialogFragment;
import com.tordeza.adapter.TitledFragmentPagerAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.BaseConstant;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.model.entry.CaseBaseInfoModel;
import com.tordeza.model.entry.CaseInfoModel;
import com.tordeza.model.request.OrderReqModel;
import com.tordeza.model.response.CaseDetailResModel;
import com.tordeza.model.response.PreBuyCaseResModel;
import com.tordeza.share.dialog.ShareDialog;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.WxShare;
import com.tordeza.tools.ApiEndpoints;
import com.tordeza.tools.ApiService;
import com.tordeza.view.PreBuyDialog;
import com.tordeza.view.StickyNavLayout;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 案例详情
 */
public class CaseDetailActivity extends AppCompatActivity implements View.OnClickListener, IClickItemListener, NetworkUtils.ResponseListener, StickyNavLayout.StickStateListener {
    private TextView buyCaseButton;
    private TextView rmbCaseButton;
    private TextView studyCaseButton;
    private ImageButton backDarkButton;
    private ImageButton shareDarkButton;
    private StickyNavLayout stickyNavLayout;
    private ViewPager viewPager;

    /**
     * Latest basic info from the server; null until the first successful detail response, which is
     * why the study and buy handlers and updateActionButtons check it first.
     */
    CaseBaseInfoModel caseBaseInfo;
    private ImageView image;
    private ImageButton backButton;
    private ImageButton shareButton;
    PreBuyDialog payScoreDialog;

    /**
     * 标识是否免费
     */
    private boolean isFree = false;
    /**
     * Learning patient id used by enterVirtualClinic: empty (or "0") means start a fresh clinic
     * session for the case, otherwise resume that patient.
     */
    private String clinicPatientId = "";

    /**
     * 0 means not bought and not free, 1 means bought or free; set by bindCaseInfo and read by
     * updateActionButtons to choose which purchase or study button is visible.
     */
    private int purchaseState = 0;

    private String caseNumber;
    private String displayName;
    private String specialtyClassifyName;
    private String suitableCrowd;
    private boolean canComment;

    /**
     * Time in milliseconds of the last accepted study or points-buy click, used to drop a second
     * click within 1000 ms.
     */
    private long lastClickTime;
    private TextView publishDiscussionText;

    public static void launch(Activity activity, String caseId) {
        Intent intent = new Intent(activity, CaseDetailActivity.class);
        intent.putExtra("caseId", caseId);
        activity.startActivity(intent);
    }

    public static void launchFromDiscussion(Activity activity, String caseId, boolean fromDiscussion) {
        Intent intent = new Intent(activity, CaseDetailActivity.class);
        intent.putExtra("caseId", caseId);
        intent.putExtra("fromDiscussion", fromDiscussion);
        activity.startActivity(intent);
    }

    /**
     * 带转场动画
     */
    public static void launchWithTransition(Activity activity, String caseId, String address, View shareView) {
        Intent intent = new Intent(activity, CaseDetailActivity.class);
        intent.putExtra("caseId", caseId);
        if (!TextUtils.isEmpty(address)) {
            intent.putExtra("address", address);
        }
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, shareView, "image").toBundle());
    }

    ApiService presenter;
    private TextView nameText;
    private TextView rateText;
    private ImageView certificationIcon;
    private RatingBar ratingBar;
    private TextView sourceText;
    private TextView authorText;
    private ShareDialog shareDialog;
    private String imageAddress;

    private TitledFragmentPagerAdapter tabAdapter;
    ImageView imageBackground;

    String caseId;
    /**
     * caseState is the case state from the server (reset to 1 after a points purchase succeeds)
     * and freeCaseState the state of the free study; both are checked before allowing a discussion
     * to be published.
     */
    int caseState, freeCaseState;

    private int ifCollection;
    private TextView ifShowText;
    private boolean fromDiscussion;

    /**
     * Delays the first detail request; created in onCreate before loadCaseDetail is first called,
     * since that first call posts to it.
     */
    private ActivityHandler handler;
    /**
     * True until the first loadCaseDetail call, which only schedules the request instead of
     * sending it.
     */
    private boolean firstLoad = true;

    /**
     * Holds the activity weakly so a pending delayed message does not keep a finished activity
     * alive; if it has been collected the message is ignored.
     */
    static class ActivityHandler extends Handler {
        private WeakReference<CaseDetailActivity> activityRef;

        public ActivityHandler(CaseDetailActivity activity) {
            activityRef = new WeakReference<CaseDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CaseDetailActivity activity = activityRef.get();
            if (activity != null) {
                // firstLoad is already false here, so this call sends the real detail request
                // instead of scheduling another delay.
                activity.loadCaseDetail();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers for RxBus events such as ORDER_AFTER_PAY_SUCCESS; the matching unregister is
        // in onDestroy.
        RxBus.get().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window features must be requested before the content view is set, so the transition
            // setup runs before super.onCreate and setContentView.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Fade());
            getWindow().setExitTransition(new Fade());
            getWindow().setAllowEnterTransitionOverlap(true);
            getWindow().setAllowReturnTransitionOverlap(true);
        }
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_case_detail);
        caseId = getIntent().getStringExtra("caseId");
        fromDiscussion = getIntent().getBooleanExtra("fromDiscussion", false);
        initViews();

        handler = new ActivityHandler(this);
        // Clears any stale case-changed flag so the first onResume does not trigger a second
        // reload on top of the one started below.
        MyApplication.getInstance().setCaseChanged(false);

        // The presenter reports results to this activity through success() and failure(), keyed by
        // request id.
        presenter = new ApiService(this, this);
        loadCaseDetail();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // enterVirtualClinic sets this flag before leaving, so coming back from the clinic reloads
        // the detail and the record page once and then clears the flag.
        if (MyApplication.getInstance().isCaseChanged()) {
            MyApplication.getInstance().setCaseChanged(false);
            loadCaseDetail();
            refreshRecord();
        }
        // The sticky-state listener is attached only while resumed and removed in onPause, so
        // header buttons are not toggled while the screen is in the background.
        stickyNavLayout.setOnStickStateChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stickyNavLayout.setOnStickStateChangeListener(null);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() to replace the default exit animation with none.
        overridePendingTransition(0, 0);
    }

    /**
     * Binds views and click handlers, loads the header image early when the launching screen
     * passed its address, and builds the three-page pager with its custom tab views.
     */
    private void initViews() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.id_stickynavlayout_tab);
        viewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        imageBackground = (ImageView) findViewById(R.id.iv_image_bg);
        image = (ImageView) findViewById(R.id.iv_image);
        certificationIcon = (ImageView) findViewById(R.id.iv_certification);
        nameText = (TextView) findViewById(R.id.tv_name);
        rateText = (TextView) findViewById(R.id.tv_rate);
        ratingBar = (RatingBar) findViewById(R.id.rb_rate);

        buyCaseButton = (TextView) findViewById(R.id.btn_buy_case);
        rmbCaseButton = (TextView) findViewById(R.id.btn_rmb_case);
        studyCaseButton = (TextView) findViewById(R.id.btn_study_case);

        backDarkButton = (ImageButton) findViewById(R.id.ib_back_dark);
        shareDarkButton = (ImageButton) findViewById(R.id.ib_share_dark);
        shareButton = (ImageButton) findViewById(R.id.ib_share);
        backButton = (ImageButton) findViewById(R.id.ib_back);

        sourceText = (TextView) findViewById(R.id.tv_source);
        authorText = (TextView) findViewById(R.id.tv_author);

        publishDiscussionText = (TextView) findViewById(R.id.tv_publish_discussion);

        ifShowText = (TextView) findViewById(R.id.tv_if_show);

        publishDiscussionText.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        buyCaseButton.setOnClickListener(this);
        rmbCaseButton.setOnClickListener(this);
        studyCaseButton.setOnClickListener(this);
        backDarkButton.setOnClickListener(this);
        shareDarkButton.setOnClickListener(this);

        ImageUtils.setBackground(studyCaseButton, this, R.drawable.bg_radius_border_blue, R.color.study_green);
        ImageUtils.setBackground(buyCaseButton, this, R.drawable.bg_radius_border_blue, R.color.orange);
        ImageUtils.setBackground(rmbCaseButton, this, R.drawable.bg_radius_border_blue, R.color.case_red);

        if (getIntent().hasExtra("address")) {
            imageAddress = getIntent().getStringExtra("address");
            if (!TextUtils.isEmpty(imageAddress)) {
                // Loading from the passed address lets the shared-element transition show the
                // image before the detail arrives; bindCaseInfo then skips reloading the icon
                // because imageAddress is set.
                ImageLoaderUtil.getInstance().loadImage(getApplicationContext(), "" + imageAddress, image);
                ViewCompat.setTransitionName(image, "image");
                loadBackgroundImage(BaseConstant.getCDNPrefix() + imageAddress);
            }
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // With three pages, a limit of 3 keeps every fragment alive, so the refresh and bind
        // methods can reach pages 0, 1 and 2 through the adapter at any time.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new CaseDetailPageChangeListener(this));

        stickyNavLayout = (StickyNavLayout) findViewById(R.id.sticknavlayout);

        List<Fragment> list = new ArrayList<>();
        list.add(CaseDetailInfoFragment.newInstance(caseId));
        list.add(CaseRecordFragment.newInstance(caseId));
        // Page order matters: index 0 is info, 1 records and 2 discussion, and refreshRecord,
        // refreshDiscussion and bindCaseInfo look fragments up by these indexes.
        list.add(CaseDetailDiscussionFragment.newInstance(caseId));

        List<String> title = Arrays.asList(getResources().getStringArray(R.array.tab_case));
        tabAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), list, title);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Opening from a discussion jumps straight to page 2.
        if (fromDiscussion) {
            viewPager.setCurrentItem(2, true);
        }

        tabLayout.setTabTextColors(
                ContextCompat.getColor(getApplicationContext(), R.color.gray3),
                ContextCompat.getColor(getApplicationContext(), R.color.blue));
        Typeface tf = Typeface.createFromAsset(getAssets(), "iconfont.ttf");

        // Replaces each of the three tabs with an inflated text view using the icon font; the
        // initially selected view matches the starting page (0 normally, 2 when opened from a
        // discussion). getTabAt(i) assumes the adapter produced at least three tabs.
        for (int i = 0; i < 3; i++) {
            TextView tabView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_tab_text, null);
            tabView.setTextSize(15);
            tabView.setTypeface(tf);
            if (i == 0 && !fromDiscussion)
                tabView.setSelected(true);
            if (i == 2 && fromDiscussion)
                tabView.setSelected(true);
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
    }

    /**
     * 加载案例详情
     */
    private void loadCaseDetail() {
        if (firstLoad) {
            firstLoad = false;
            handler.sendEmptyMessageDelayed(0, 800);
        } else {
            presenter.getCaseDetail(caseId, 1, 0);
        }
    }

    /**
     * Handles a parsed detail response: shows the light header buttons, binds the data when basic
     * info is present, and sets the action buttons for the non-discussion state.
     */
    private void showCaseDetail(CaseDetailResModel caseDetailResModel) {
        backButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
        CaseBaseInfoModel baseInfoModel = caseDetailResModel.getCase_basic();
        if (baseInfoModel != null) {
            caseBaseInfo = baseInfoModel;
            bindCaseInfo(baseInfoModel, caseDetailResModel.getCase_info());
            // Case types 10 and 11 show the certification badge; on Lollipop and later it is
            // raised with a translationZ of 7 so it draws above the header image.
            if (baseInfoModel.getCase_type() == 11 || baseInfoModel.getCase_type() == 10) {
                certificationIcon.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    certificationIcon.setTranslationZ(7);
                }
            } else {
                certificationIcon.setVisibility(View.GONE);
            }
        }
        updateActionButtons(false);
    }

    /**
     * Asks the adapter for page 1's fragment and reloads it only if it is added and attached;
     * calling it otherwise could touch a fragment without a view.
     */
    private void refreshRecord() {
        Fragment recordFragment = (Fragment) tabAdapter.instantiateItem(viewPager, 1);
        if (recordFragment != null && recordFragment.isAdded() && !recordFragment.isDetached()) {
            ((CaseRecordFragment) recordFragment).reloadData();
        }
    }

    /**
     * Forwards the author id and both states to the discussion fragment, with the same added and
     * attached guard as refreshRecord.
     */
    private void refreshDiscussion(String mainAuthId, int caseState, int freeCaseState) {
        Fragment discussionFragment = (Fragment) tabAdapter.instantiateItem(viewPager, 2);
        if (discussionFragment != null && discussionFragment.isAdded() && !discussionFragment.isDetached()) {
            ((CaseDetailDiscussionFragment) discussionFragment).submitComment(mainAuthId, caseState, freeCaseState);
        }
    }

    /**
     * Copies the basic info into fields, fills the header, decides the purchase state and button
     * labels from the bought and free flags, then pushes the derived values to all three
     * fragments.
     */
    private void bindCaseInfo(CaseBaseInfoModel baseInfo, CaseInfoModel caseInfo) {
        int caseState = baseInfo.getCase_state();
        this.caseState = caseState;
        specialtyClassifyName = baseInfo.getSpecialty_classify_name();
        displayName = baseInfo.getDisplay_name(); // 设置案例名称
        canComment = baseInfo.getIf_can_comment() == 1 ? true : false;
        ifCollection = baseInfo.getIf_collection();
        int ifShow = baseInfo.getIf_show();
        // Only loads the server icon when no address was passed in the launch intent, so a
        // transition image is not replaced.
        if (TextUtils.isEmpty(imageAddress)) {
            ImageLoaderUtil.getInstance().loadImage(getApplicationContext(), "" + baseInfo.getCase_icon(), image);
            loadBackgroundImage(ApiEndpoints.getCDNPrefix() + baseInfo.getCase_icon());
        }
        freeCaseState = baseInfo.getFree_case_state();
        refreshDiscussion(baseInfo.getMain_auth_id(), caseState, freeCaseState);
        if (caseInfo != null) {
            caseNumber = caseInfo.getNumber();
        }

        // A zero discount means no discount, so the full value is shown: with buy_point 100 and
        // discount 0 the label uses 100, with discount 80 it uses 80. The money label below
        // applies the same rule to the prices.
        String buyPointText = getString(R.string.buy_the_case, baseInfo.getBuy_discount_point() == 0 ? baseInfo.getBuy_point() : baseInfo.getBuy_discount_point());
        buyCaseButton.setText(CommUtils.formatTextSize(buyPointText, 11, 4, buyPointText.length()));
        String buyRmbText = getString(R.string.buy_the_case_with_rmb, CommUtils.parseRMB(baseInfo.getCase_discount_price() == 0 ? baseInfo.getCase_price() : baseInfo.getCase_discount_price()));
        rmbCaseButton.setText(CommUtils.formatTextSize(buyRmbText, 11, 4, buyRmbText.length()));

        int ifBuy = baseInfo.getIf_buy();
        int ifFree = baseInfo.getIf_free();
        LogUtils.e("test", "isFree--ifBuy->" + ifFree + ":::" + ifBuy);
        // Bought takes priority over free: if both flags are 1, only this branch runs and the case
        // is treated as purchased.
        if (1 == ifBuy) {
            caseState = this.caseState;
            String tips = "立即学习（已购买）";
            // Index 4 is where the parenthesised part of the label begins, so that suffix is
            // styled differently from the first four characters.
            SpannableString spannable = CommUtils.formatTextSize(tips, 11, 4, tips.length());
            switch (this.caseState) {
                // State 2 of a bought case shows the continue label and keeps the server's
                // learning patient id so the clinic resumes that session; any other state clears
                // the id so a new session is started.
                case 2:
                    purchaseState = 1;
                    studyCaseButton.setText("继续学习");
                    clinicPatientId = baseInfo.getLearning_patient_id();

                    buyCaseButton.setVisibility(View.GONE);
                    rmbCaseButton.setVisibility(View.GONE);
                    break;
                case 1:
                case 3:
                default:
                    purchaseState = 1;
                    studyCaseButton.setText(spannable);
                    buyCaseButton.setVisibility(View.GONE);
                    rmbCaseButton.setVisibility(View.GONE);

                    clinicPatientId = "";
                    break;
            }
        } else if (1 == ifFree) {
            caseState = freeCaseState;
            isFree = true;
            String tips = "立即学习（免费）";
            SpannableString spannable = CommUtils.formatTextSize(tips, 11, 4, tips.length());
            switch (freeCaseState) {
                case 1:
                    purchaseState = 1;
                    studyCaseButton.setText("继续学习");
                    clinicPatientId = baseInfo.getLearning_patient_id();
                    break;
                case 0:
                    purchaseState = 1;
                    studyCaseButton.setText(spannable);
                    clinicPatientId = "";
                    break;
                case 2:
                    purchaseState = 1;
                    studyCaseButton.setText(spannable);
                    clinicPatientId = "";
                    break;
            }
            buyCaseButton.setVisibility(View.GONE);
            rmbCaseButton.setVisibility(View.GONE);
        } else {
            purchaseState = 0;
            caseState = this.caseState;
            clinicPatientId = baseInfo.getLearning_patient_id();
            if (baseInfo.getCase_price() != 0) {
                rmbCaseButton.setVisibility(View.VISIBLE);
                buyCaseButton.setVisibility(View.GONE);
            } else {
                buyCaseButton.setVisibility(View.VISIBLE);
                rmbCaseButton.setVisibility(View.GONE);
            }
            studyCaseButton.setVisibility(View.GONE);
        }
        nameText.setText(baseInfo.getDisplay_name());
        rateText.setText(getString(R.string.case_rate, CommUtils.formatDecimal(baseInfo.getRate())));
        // The rating bar's progress is ten times the rate, rounded: a rate of 4.5 gives progress
        // 45, and 4.26 gives 43.
        long value = Math.round(baseInfo.getRate() * 10.0);
        ratingBar.setProgress((int) value);

        // 显示案例来源信息
        bindSourceInfo(caseInfo);
        // -1 marks a free study and 1 a paid one; enterVirtualClinic computes the same value for
        // the clinic route.
        int source = 0;
        if (isFree)
            source = -1;
        else
            source = 1;

        Fragment recordFragment = (Fragment) tabAdapter.instantiateItem(viewPager, 1);
        if (recordFragment != null && recordFragment.isAdded() && !recordFragment.isDetached()) {
            // Records can be redone when the case state is 2 or the free state is 1; this uses the
            // field caseState, not the local copy the free branch changed.
            boolean canRe = (this.caseState == 2 || freeCaseState == 1 ? true : false);
            ((CaseRecordFragment) recordFragment).setCaseParams(displayName, specialtyClassifyName, canRe, source);
        }

        Fragment infoFragment = (Fragment) tabAdapter.instantiateItem(viewPager, 0);
        if (infoFragment != null && infoFragment.isAdded() && !infoFragment.isDetached()) {
            ((CaseDetailInfoFragment) infoFragment).showCaseInfo(caseInfo);
            // A zero price means the case is sold for points, so the points label is passed as
            // price text; otherwise the money label is.
            String priceInfo = baseInfo.getCase_price() == 0 ? buyPointText : buyRmbText;

            // Same zero-means-no-discount rule as the money label, but as the raw amount rather
            // than formatted text.
            int caseDiscountPrice = caseBaseInfo.getCase_discount_price() == 0 ? caseBaseInfo.getCase_price() : caseBaseInfo.getCase_discount_price();

            ((CaseDetailInfoFragment) infoFragment).setCaseParams(imageAddress,
                    displayName, specialtyClassifyName, caseState, ifFree,
                    priceInfo, source, clinicPatientId, baseInfo.getIf_can_comment(),
                    baseInfo.getCase_only_display(), caseDiscountPrice, baseInfo.getIf_buy());
        }
    }

    /**
     * Fills the source and first listed author; returns without changes when the case info is
     * null. The author field is a JSON array string, and only its first entry is shown.
     */
    private void bindSourceInfo(CaseInfoModel caseInfo) {
        if (caseInfo == null)
            return;
        sourceText.setText(getString(R.string.case_source, CommUtils.formatString(caseInfo.getUnit_info())));
        List<CaseInfoModel.AuthorModel> authorList = JsonUtils.readJson2Array(caseInfo.getAuthor_info(), CaseInfoModel.AuthorModel.class);
        if (authorList != null && authorList.size() > 0) {
            CaseInfoModel.AuthorModel author = authorList.get(0);
            if (author != null)
                authorText.setText(getString(R.string.case_author, author.getAuthor()));
        }
        suitableCrowd = caseInfo.getSuitable_crowd();
    }

    /**
     * 更新按钮状态
     */
    final void updateActionButtons(boolean showDiscussion) {
        if (showDiscussion) {
            publishDiscussionText.setVisibility(View.VISIBLE);
            buyCaseButton.setVisibility(View.GONE);
            studyCaseButton.setVisibility(View.GONE);
        } else {
            publishDiscussionText.setVisibility(View.GONE);
            // States 0 and 2 choose between the money and points buttons by price, as bindCaseInfo
            // does; state 1 only needs to show study, because bindCaseInfo already hid both buy
            // buttons for bought or free cases.
            switch (purchaseState) {
                case 0:
                    if (caseBaseInfo != null && caseBaseInfo.getCase_price() != 0) {
                        rmbCaseButton.setVisibility(View.VISIBLE);
                        buyCaseButton.setVisibility(View.GONE);
                    } else {
                        rmbCaseButton.setVisibility(View.GONE);
                        buyCaseButton.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    studyCaseButton.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    if (caseBaseInfo != null && caseBaseInfo.getCase_price() != 0) {
                        rmbCaseButton.setVisibility(View.VISIBLE);
                        buyCaseButton.setVisibility(View.GONE);
                    } else {
                        rmbCaseButton.setVisibility(View.GONE);
                        buyCaseButton.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    public void success(int requestId, String jsonObject) {
        if (isFinishing())
            return;
        if (jsonObject == null)
            return;
        String code = ApiService.getRequestCode(jsonObject);
        switch (requestId) {
            // The detail response: parsed and shown; any other code is ignored here, while
            // transport failures for this id close the screen in failure().
            case 13:
                if (code.equals("0000")) {
                    CaseDetailResModel caseModel = JsonUtils.readJson2Entity(jsonObject, CaseDetailResModel.class);
                    if (caseModel != null) {
                        showCaseDetail(caseModel);
                    }
                }
                break;
            case 14:
                if (code.equals("0000")) {
                    PreBuyCaseResModel preBuyCaseResModel = JsonUtils.readJson2Entity(jsonObject, PreBuyCaseResModel.class);
                    if (preBuyCaseResModel != null) {
                        // Compares the user's points with the case's cost: 30 available for a
                        // 50-point case gives -20, so the payment confirmation opens instead; 50
                        // or more shows the points dialog whose confirm button triggers the
                        // purchase.
                        if (preBuyCaseResModel.getData().getUser_mark() - preBuyCaseResModel.getData().getCase_mark() < 0) {
                            // 积分不够
                            PayConfirmDialogFragment.showPayConfirm(getFragmentManager(), caseBaseInfo);
                        } else {
                            String info = getString(R.string.pre_buy_info);
                            String title = getString(R.string.pre_buy_tips);
                            showPayScoreDialog(preBuyCaseResModel.getData().getUser_mark(), preBuyCaseResModel.getData().getCase_mark(), info, title, true);
                        }
                    }
                } else {
                    CommUtils.showToast(this, ResponseCode.getMsg(code));
                }
                break;
            // Purchase result: on success it marks a case as bought application-wide, sets
            // caseState to 1, tells subscribers of CASE_RE_REFRESH to refresh, and goes straight
            // into the clinic.
            case 15:
                if (code.equals("0000")) {
                    MyApplication.getInstance().setCaseBought(true);
                    caseState = 1;
                    RxBus.get().post("CASE_RE_REFRESH", "");
                    CommUtils.showToast(CaseDetailActivity.this, R.string.pay_success);
                    enterVirtualClinic();
                } else {
                    CommUtils.showToast(this, ResponseCode.getMsg(code));
                }
                break;
            default:
                break;
        }

    }

    /**
     * 展示积分支付对话框
     */
    private void showPayScoreDialog(int userMark, int caseMark, String info, String title, boolean showBuyButton) {
        if (payScoreDialog == null) {
            payScoreDialog = new PreBuyDialog(this);
            payScoreDialog.setBuyNowListener(new CaseDetailConfirmClickListener(this));
        }
        payScoreDialog.setConfirmMode(showBuyButton);
        payScoreDialog.setTitle(title);
        if (!showBuyButton) {
            SpannableString spannable = new SpannableString(info);
            int firstIndex = info.indexOf("成");
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue)), firstIndex + 1, firstIndex + 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            int secondIndex = info.indexOf("或");
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue)), secondIndex + 1, secondIndex + 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            payScoreDialog.setInfo(spannable);
        } else {
            payScoreDialog.setInfo(info);
        }
        payScoreDialog.setLastScore(getString(R.string.last_score, userMark));
        payScoreDialog.setPayScore(getString(R.string.pay_score, caseMark));
        payScoreDialog.show();
    }

    @Override
    public void failure(int requestId, String jsonObject) {
        if (isFinishing())
            return;
        if (jsonObject != null)
            Log.e("TAG", "jsonObject failure:" + jsonObject);
        switch (requestId) {
            case 13:
                CommUtils.showToast(getApplicationContext(), "获取数据失败");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses dialogs that may still be showing so they do not outlive the activity's
        // window.
        if (payScoreDialog != null)
            payScoreDialog.dismiss();
        if (shareDialog != null)
            shareDialog.dismiss();
        RxBus.get().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
            case R.id.ib_back_dark:
                finish();
                break;
            case R.id.tv_publish_discussion:
                // An empty current user id means not logged in, which sends the user to login
                // instead of the discussion editor.
                String userId = MyApplication.getInstance().getCurrentUserId();
                if (TextUtils.isEmpty(userId)) {
                    ActivityUtils.openActivity(this, LoginActivity.class);
                } else {
                    // Publishing is allowed when the case state is 2 or 3 or the free state is 1
                    // or 2; other states get the not-bought toast.
                    if (2 == caseState
                            || 3 == caseState
                            || 1 == freeCaseState
                            || 2 == freeCaseState) {
                        PublishDiscussionTopicActivity.launch(this, caseId, displayName, caseNumber, "", "", 1);
                    } else {
                        CommUtils.showToast(this, R.string.you_not_buy_study_the_case);
                    }
                }
                break;
            case R.id.btn_study_case:
                // 防止重复点击
                if (System.currentTimeMillis() - lastClickTime < 1000)
                    return;
                lastClickTime = System.currentTimeMillis();
                // 立即学习
                if (caseBaseInfo != null) {
                    // A display-only case that was not bought cannot be studied. Otherwise a paid
                    // case not yet bought starts the pre-buy points check, whose reply is handled
                    // in success() under id 14; free or bought cases enter the clinic directly.
                    if (caseBaseInfo.getCase_only_display() == 1 && caseBaseInfo.getIf_buy() == 0) {
                        CommUtils.showToast(this, R.string.case_only_display);
                    } else {
                        if (!isFree && caseBaseInfo.getIf_buy() == 0) {
                            presenter.preBuyCase(caseId, MyApplication.getInstance().getCurrentUserId());
                        } else {
                            enterVirtualClinic();
                        }
                    }
                }
                break;
            case R.id.btn_buy_case:
                // 防止重复点击
                if (System.currentTimeMillis() - lastClickTime < 1000)
                    return;
                lastClickTime = System.currentTimeMillis();
                // 立即购买
                if (caseBaseInfo != null) {
                    // Same rules as the study button: display-only and not bought shows a toast,
                    // unbought paid cases go through pre-buy, the rest enter the clinic.
                    if (caseBaseInfo.getCase_only_display() == 1 && caseBaseInfo.getIf_buy() == 0) {
                        CommUtils.showToast(this, R.string.case_only_display);
                    } else {
                        if (!isFree && caseBaseInfo.getIf_buy() == 0) {
                            presenter.preBuyCase(caseId, MyApplication.getInstance().getCurrentUserId());
                        } else {
                            enterVirtualClinic();
                        }
                    }
                }
                break;
            case R.id.btn_rmb_case:
                // 立即购买
                if (caseBaseInfo.getCase_only_display() == 1) {
                    CommUtils.showToast(this, R.string.case_only_display);
                    break;
                }
                // Builds a money order using the discount price when non-zero, else the full
                // price; after payment the result comes back through the ORDER_AFTER_PAY_SUCCESS
                // event handled in afterPaySuccess.
                OrderReqModel orderReqModel = new OrderReqModel();
                orderReqModel.case_id = caseBaseInfo.getCase_id();
                orderReqModel.goods_remark = "示例虚拟病人";
                orderReqModel.pay_amount = caseBaseInfo.getCase_discount_price() == 0 ? caseBaseInfo.getCase_price() : caseBaseInfo.getCase_discount_price();
                orderReqModel.goods_type = 1;
                PayOrderActivity.launch(CaseDetailActivity.this, orderReqModel);
                break;
            case R.id.ib_share_dark:
            case R.id.ib_share:
                showShareDialog();
                break;
        }
    }

    private void loadBackgroundImage(String caseIcon) {
        // Loads the icon through the universal image loader and hands the result to a
        // BlurImageLoadingListener for the header background.
        ImageLoader.getInstance().loadImage(caseIcon, new BlurImageLoadingListener(this));
    }

    /**
     * Sets the application flags that mark entering from a case and leaving the app screen, then
     * opens the virtual clinic. Setting the case-changed flag makes onResume reload the detail and
     * records on return.
     */
    private void enterVirtualClinic() {
        MyApplication.getInstance().setEnterFromCase(true);
        int source = 0;
        if (isFree)
            source = -1;
        else
            source = 1;
        LogUtils.e("caseDetail", "mClinicPatientId------>" + clinicPatientId);
        MyApplication.getInstance().setCaseChanged(true);
        MyApplication.getInstance().setJumpedOut(true);
        // An empty id or "0" means no session to resume, so a new session is opened by case id and
        // source; otherwise the stored learning patient is reopened.
        if (TextUtils.isEmpty(clinicPatientId) || "0".equals(clinicPatientId)) {
            RouterUtils.goToVirtualClinic(this, caseId, source);
        } else {
            RouterUtils.goToVirtualClinic(this, clinicPatientId);
        }
        MyApplication.getInstance().setClinicOpened(true);
    }

    @Subscribe(tags = {
            @Tag("ORDER_AFTER_PAY_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void afterPaySuccess(String message) {
        CommUtils.showToast(CaseDetailActivity.this, R.string.pay_success);
        RxBus.get().post("CASE_RE_REFRESH", "");
        // 进入虚拟门诊
        enterVirtualClinic();
    }

    /**
     * Creates the share dialog once with this activity as its item listener, so choices arrive in
     * clickItem.
     */
    private void showShareDialog() {
        if (shareDialog == null)
            shareDialog = new ShareDialog(this, this);
        shareDialog.show();
    }

    @Override
    public void clickItem(View v, int position) {
        // Marks that the user is leaving for another app before launching the share; positions
        // other than 0 to 3 do nothing further.
        MyApplication.getInstance().setJumpedOut(true);
        switch (position) {
            case 0:
                // 分享到QQ空间
                QQShareLauncher.shareAppDownloadToZone(CaseDetailActivity.this);
                break;
            case 1:
                // 分享到QQ好友
                QQShareLauncher.shareAppDownload(CaseDetailActivity.this);
                break;
            case 2:
                // 分享到微信好友
                WxShare.shareCaseToFriend(getApplicationContext());
                break;

            case 3:
                // 分享到微信朋友圈
                WxShare.shareCaseToTimeline(getApplicationContext());
                break;
        }
    }

    @Override
    public void onStickStateChanged(boolean stuck) {
        // When the tab bar sticks, the dark back and share buttons replace the light ones. When it
        // unsticks, the dark ones become invisible, still taking layout space, rather than gone.
        if (stuck) {
            backDarkButton.setVisibility(View.VISIBLE);
            shareDarkButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        } else {
            backDarkButton.setVisibility(View.INVISIBLE);
            shareDarkButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStickScroll(float translationY) {

    }

    @Override
    public CharSequence onCreateDescription() {
        return super.onCreateDescription();
    }

}
