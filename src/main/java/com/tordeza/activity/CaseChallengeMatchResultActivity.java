/*
 * Shows the user's results in a case challenge: name, avatar, current score, rank and total score.
 * initData asks AchievementPresenter for the achievement tied to the learning patient id from the
 * intent. The presenter answers through showAchievement, showAchievementError or showFailure, and
 * hideProgress removes the loading indicator. The rank button opens the ranking screen for the
 * activity id taken from the same intent.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.response.GetAchievementResModel;
import com.tordeza.presenter.AchievementPresenter;
import com.tordeza.view2.AchievementView;

public class CaseChallengeMatchResultActivity extends BaseActivity implements View.OnClickListener,
        AchievementView {

    private String activityId;
    private String learningPatientId;
    private ImageLoaderUtil imageLoader;

    private TextView nameView;
    private TextView rankView;
    private TextView pointView;
    private TextView totalPointView;
    private CircleImageView avatarView;


    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_case_challenge_match_result);
        Intent intent = getIntent();
        // The launcher must use exactly these keys, "learning_patient_id" and "activityId". A
        // missing extra leaves the field null, and that null is passed on to the presenter or the
        // rank screen.
        learningPatientId = intent.getStringExtra("learning_patient_id");
        activityId = intent.getStringExtra("activityId");
    }

    @Override
    protected void initView() {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(R.string.case_challenge_match);

        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        nameView = (TextView) findViewById(R.id.tv_user_name);
        pointView = (TextView) findViewById(R.id.tv_present_point);
        rankView = (TextView) findViewById(R.id.tv_present_rank);
        totalPointView = (TextView) findViewById(R.id.tv_present_total_point);

        findViewById(R.id.iv_see_rank_info).setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        imageLoader = ImageLoaderUtil.getInstance();
        new AchievementPresenter(this, this).loadAchievement(learningPatientId);
        // Shown right after the request is started. It is removed only when the presenter calls
        // hideProgress.
        showLoading();
    }

    /**
     * Scales the text from index 0 up to, but not including, the last character, to twice its
     * size. For a three-character string, the span covers indices 0 and 1 and the last character
     * stays normal. An empty string would give an end of -1, which setSpan rejects.
     */
    private void setLargeNumberText(TextView view, String text) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(text);
        // enlarge everything but the trailing unit character
        style.setSpan(new RelativeSizeSpan(2f), 0, text.length() - 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(style);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_see_rank_info:
                CasperRankActivity.launch(this, activityId, false);
                break;
            case R.id.ib_back:
                finish();
                break;
            default:break;
        }
    }

    @Override
    public void showAchievement(GetAchievementResModel.DataBean data) {
        if (data != null) {
            // Only a non-null response updates the views. The displayed name comes from the
            // application's stored user, not from the response.
            nameView.setText(MyApplication.getInstance().getUserName());
            ImageUtils.showUserAvatar(imageLoader, data.getUser_avatar(), avatarView);
            // The score and rank values are formatted through string resources. Those strings are
            // expected to end in the unit character that setLargeNumberText leaves at normal size.
            setLargeNumberText(pointView, getString(R.string.point_casper, data.getNow_score()));
            setLargeNumberText(rankView, getString(R.string.rank_casper, data.getCurrent_rank()));
            setLargeNumberText(totalPointView, getString(R.string.point_casper, data.getCurrent_total_score()));
        }
    }

    @Override
    public void showAchievementError(String errCode) {
        // The error code is turned into readable text through ResponseCode before the toast is
        // shown.
        CommUtils.showToast(this, ResponseCode.getMsg(errCode));
    }

    @Override
    public void showFailure(int errorCode, String errorMsg) {
        CommUtils.showToast(this, errorMsg);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }
}
