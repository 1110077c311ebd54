/*
 * Shows the signed-in user's invite code, avatar and reward text, with some figures colored red,
 * plus a weekly invite ranking, and lets the user share the code through WeChat and QQ. initView
 * looks up the views. initData fills them and starts the ranking request, and the InviteRankView
 * callbacks showInviteRank and hideProgress put the result on screen and clear the loading
 * indicator. The invite code read in initData is kept in a field and reused by each share button.
 * Every method first checks the Robust ChangeQuickRedirect hook; when a loaded patch supports that
 * method, the call goes to the patch and the method's own body is skipped.
 */
package com.tordeza.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.InviteRankAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.view.ListView4ScrollView;
import com.tordeza.model.response.InviteRankInfoModel;
import com.tordeza.model.response.InviteRankResModel;
import com.tordeza.presenter.InviteRankPresenter;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.WxShare;
import com.tordeza.tools.AppHelper;
import com.tordeza.view2.InviteRankView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the back button and the four share buttons, and as the view
 * that the ranking presenter reports to.
 */
public class InviteFriendActivity extends BaseActivity implements View.OnClickListener, InviteRankView {
    /**
     * Set by the Robust hot-patch runtime; while it is null, every method here runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copied from MyApplication in initData and passed unchanged to each share call; it stays null
     * if initData leaves early to open login.
     */
    private String inviteCode;
    private ListView4ScrollView rankList;
    private InviteRankAdapter rankAdapter;
    private ImageView avatarImage;
    private TextView inviteCodeText;
    private TextView inviteCodeInAvatar;
    private TextView pointsText;
    private TextView awardText;
    private View myDivider;

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3586)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3586);
            return;
        }
        setContentView(R.layout.activity_invite_friend);
    }

    @Override
    protected void onResume() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3587)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3587);
            return;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3588)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3588);
            return;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3589)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3589);
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.invite_friend_send_point);
        inviteCodeText = (TextView) findViewById(R.id.tv_invite_code);
        pointsText = (TextView) findViewById(R.id.tv_get_points);
        awardText = (TextView) findViewById(R.id.tv_award);
        avatarImage = (ImageView) findViewById(R.id.iv_avatar);
        inviteCodeInAvatar = (TextView) findViewById(R.id.tv_invite_code_in_avatar);
        rankList = (ListView4ScrollView) findViewById(R.id.lv_rank_week);
        myDivider = findViewById(R.id.view_my_divider);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.iv_wx_friend).setOnClickListener(this);
        findViewById(R.id.iv_friend_circle).setOnClickListener(this);
        findViewById(R.id.iv_qq_friend).setOnClickListener(this);
        findViewById(R.id.iv_qq_zone).setOnClickListener(this);

        // Keeps the rank list from taking focus and turns off the divider drawn before footers.
        rankList.setFocusable(false);
        rankList.setFooterDividersEnabled(false);
    }

    /**
     * Relies on initView having run first, because every view it writes to was looked up there.
     */
    @Override
    protected void initData() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3590)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3590);
            return;
        }
        // With no current user id the page has no code to show, so it opens login and finishes;
        // the return skips the rest of the setup, so no ranking request is sent.
        if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
            ActivityUtils.openActivity(this, LoginActivity.class);
            finish();
            return;
        }
        inviteCode = MyApplication.getInstance().getInviteCode();

        inviteCodeInAvatar.setText(inviteCode);
        String url = MyApplication.getInstance().getAvatarUrl();
        ImageUtils.showUserAvatar(url, avatarImage);

        // 仅更改部分文字颜色
        inviteCodeText.setText(getString(R.string.invite_friend_sent_points_1, inviteCode));
        // Called after setText, so the TextView already holds the sentence with the code when it
        // is passed to AppHelper.highlightText with red.
        AppHelper.highlightText("码", "注", 1, 0, inviteCodeText, Color.RED);

        AppHelper.highlightText("2", "0", 0, 1, pointsText, Color.RED);

        String allText = getString(R.string.invite_friend_sent_points_4);
        SpannableString span = new SpannableString(allText);
        // Each amount is found with indexOf, and its span runs for that amount's length: 4 for
        // "1000", 3 for the others. With "1000" at index 10 the span covers 10 to 14. The string
        // resource must contain all three amounts, since indexOf returns -1 for a missing one and
        // setSpan rejects a negative start.
        final int firstIndex = allText.indexOf("1000");
        span.setSpan(new ForegroundColorSpan(Color.RED), firstIndex, firstIndex + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        final int secondIndex = allText.indexOf("800");
        span.setSpan(new ForegroundColorSpan(Color.RED), secondIndex, secondIndex + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        final int thirdIndex = allText.indexOf("500");
        span.setSpan(new ForegroundColorSpan(Color.RED), thirdIndex, thirdIndex + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        awardText.setText(span);

        // The adapter starts empty and is attached now; showInviteRank fills it later.
        rankAdapter = new InviteRankAdapter(this);
        rankList.setAdapter(rankAdapter);

        // The presenter is not stored. It receives this activity as both the context and the
        // InviteRankView, whose showInviteRank, showFailure and hideProgress receive the outcome.
        new InviteRankPresenter(this, this).requestInviteRank();

        // The indicator is shown after the request starts, and in this class it is cleared only
        // through hideProgress.
        showLoading();
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3591)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3591);
            return;
        }
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;

            case R.id.iv_wx_friend:
                // The WeChat shares get the application context, while the QQ shares below get the
                // activity itself.
                WxShare.shareInviteToFriend(getApplicationContext(), inviteCode);
                break;
            case R.id.iv_friend_circle:
                WxShare.shareInviteToTimeline(getApplicationContext(), inviteCode);
                break;
            case R.id.iv_qq_friend:
                QQShareLauncher.shareTitledDownload(this, inviteCode);
                break;
            case R.id.iv_qq_zone:
                QQShareLauncher.shareTitledDownloadToZone(this, inviteCode);
                break;
        }
    }

    @Override
    public void showInviteRank(InviteRankResModel model) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 3592)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 3592);
            return;
        }
        // A null model leaves the list unchanged.
        if (model != null) {
            // Inside this method, this local list shadows the rankList view field.
            List<InviteRankInfoModel> rankList = model.getData();
            if (rankList.size() > 0) {
                // The divider appears once at least one entry arrives, and this class never hides
                // it again.
                myDivider.setVisibility(View.VISIBLE);
            }

            // 只显示前十名
            ArrayList<InviteRankInfoModel> infoModels = new ArrayList<>();
            for (InviteRankInfoModel infoModel : rankList) {
                // Keeps entries ranked below 11, in server order. Ranks 1 to 15 give the first
                // ten, and any rank of 0 or less would also pass.
                if (infoModel.getRank() < 11) {
                    infoModels.add(infoModel);
                }
            }
            rankAdapter.setList(infoModels);
        }
    }

    /**
     * Errors are not shown to the user, and the loading indicator still depends on hideProgress.
     */
    @Override
    public void showFailure(int requestId, String errorCode) {

    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3593)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3593);
            return;
        }
        hideLoading();
    }
}
