/*
 * Shows the score ranking for one exam, whose id arrives as the "examId" extra that launch sets.
 * initData attaches RankAdapter to the list and has AchievementPresenter query the results, with
 * this activity as the callback view; showAchievement, showEmpty, showError and onNetworkFailure
 * each end the loading state. A response is split into the user's own result, the top three
 * entries shown in fixed podium views, and the remaining entries handed to the adapter. The share
 * button defers its work to a runnable posted on the main thread.
 */
package com.tordeza.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.base.BaseApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.exam.ExamResources.ExamIdRes;
import com.tordeza.exam.ExamResources.ExamLayoutRes;
import com.tordeza.exam.ExamResources.ExamStringRes;
import com.tordeza.exam.ExamResources.ExamColorRes;
import com.tordeza.exam.adapter.RankAdapter;
import com.tordeza.exam.model.response.ExamAchievementModel;
import com.tordeza.exam.presenter.AchievementPresenter;
import com.tordeza.exam.callback.AchievementView;

import java.util.List;

public class MyExamGradRankActivity extends BaseActivity implements View.OnClickListener, AchievementView {

    private ListView rankListView;
    private CircleImageView firstAvatarIv;
    private TextView firstNameTv;
    private TextView firstTimeTv;
    private TextView firstPointTv;
    private CircleImageView secondAvatarIv;
    private TextView secondNameTv;
    private TextView secondTimeTv;
    private TextView secondPointTv;
    private CircleImageView thirdAvatarIv;
    private TextView thirdNameTv;
    private TextView thirdTimeTv;
    private TextView thirdPointTv;
    private CircleImageView myAvatarIv;
    private TextView myNameTv;
    private TextView myTimeTv;
    private TextView myPointTv;
    private TextView myRankTv;

    private ImageLoaderUtil imageLoader;
    private RankAdapter rankAdapter;

    LinearLayout shareLayout;
    RelativeLayout shareContentLayout;

    String shareUrl;

    boolean needRefresh = true;

    private String examId;

    private LinearLayout emptyLayout;
    private TextView joinCountTv;


    public static void launch(Context context, String examId) {
        Intent intent = new Intent(context, MyExamGradRankActivity.class);
        intent.putExtra("examId", examId);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setStatusBarColor();
        setContentView(ExamLayoutRes.activity_my_exam_grad_rank);
        // examId is null if the activity was started without launch; it is passed unchanged to the
        // presenter.
        examId = getIntent().getStringExtra("examId");
    }

    @Override
    protected void initView() {
        TextView titleTv = (TextView) findViewById(ExamIdRes.tv_title);
        titleTv.setText(ExamStringRes.exam_total_result_rank);
        ImageButton backIBtn = (ImageButton) findViewById(ExamIdRes.ib_back);
        rankListView = (ListView) findViewById(ExamIdRes.lv_grad_rank);
        ImageButton shareIBtn = (ImageButton) findViewById(ExamIdRes.ib_share);
        shareIBtn.setVisibility(View.VISIBLE);
        shareContentLayout = (RelativeLayout) findViewById(ExamIdRes.rl_share_content);
        shareLayout = (LinearLayout) findViewById(ExamIdRes.ll_share);
        emptyLayout = (LinearLayout) findViewById(ExamIdRes.ll_empty);

        // The footer is inflated with no parent and is only added to the list after all header
        // views are looked up.
        View footView = getLayoutInflater().inflate(ExamLayoutRes.layout_foot_grad_rank, null);
        joinCountTv = (TextView) findViewById(ExamIdRes.tv_join_exam_count);

        firstAvatarIv = (CircleImageView) findViewById(ExamIdRes.iv_avatar_first);
        firstNameTv = (TextView) findViewById(ExamIdRes.tv_name_first);
        firstPointTv = (TextView) findViewById(ExamIdRes.tv_point_first);
        firstTimeTv = (TextView) findViewById(ExamIdRes.tv_time_first);

        secondAvatarIv = (CircleImageView) findViewById(ExamIdRes.iv_avatar_second);
        secondNameTv = (TextView) findViewById(ExamIdRes.tv_name_second);
        secondPointTv = (TextView) findViewById(ExamIdRes.tv_point_second);
        secondTimeTv = (TextView) findViewById(ExamIdRes.tv_time_second);

        thirdAvatarIv = (CircleImageView) findViewById(ExamIdRes.iv_avatar_third);
        thirdNameTv = (TextView) findViewById(ExamIdRes.tv_name_third);
        thirdPointTv = (TextView) findViewById(ExamIdRes.tv_point_third);
        thirdTimeTv = (TextView) findViewById(ExamIdRes.tv_time_third);

        myRankTv = (TextView) findViewById(ExamIdRes.tv_my_rank);
        myAvatarIv = (CircleImageView) findViewById(ExamIdRes.iv_my_avatar);
        myNameTv = (TextView) findViewById(ExamIdRes.tv_my_name);
        myPointTv = (TextView) findViewById(ExamIdRes.tv_my_point);
        myTimeTv = (TextView) findViewById(ExamIdRes.tv_my_time);

        // With footer dividers off, no divider line is drawn above the footer row.
        rankListView.addFooterView(footView);
        rankListView.setFooterDividersEnabled(false);

        backIBtn.setOnClickListener(this);
        shareIBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        imageLoader = ImageLoaderUtil.getInstance();
        rankAdapter = new RankAdapter(this);
        // The adapter is set before the query starts, so showRankList and showEmpty always find it
        // in place.
        rankListView.setAdapter(rankAdapter);
        AchievementPresenter gradRankPresenter = new AchievementPresenter(this, examId, this);
        // The loading indicator opened here is closed by whichever presenter callback runs.
        showLoading();
        gradRankPresenter.queryAchievement();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ExamIdRes.ib_back) {
            finish();
        } else if (viewId == ExamIdRes.ib_share) {
            scheduleShare();
        }
    }

    private void scheduleShare() {
        // A zero delay still queues ShareImageRunnable on the main thread's message queue, so it
        // runs after the current click handling returns rather than inside it.
        new Handler().postDelayed(new ShareImageRunnable(this), 0);
    }

    final void openShareScreen() {
        // Opens ExamShareActivity with shareUrl as the address to share.
        ExamShareActivity.openActivity(ExamShareActivity.class, this, shareUrl);
    }

    @Override
    public void showError() {
        hideLoading();
    }

    @Override
    public void onNetworkFailure() {
        hideLoading();
        // On network failure the screen closes instead of staying open in an empty state.
        finish();
        needRefresh = true;
    }

    /**
     * 从其他界面返回后隐藏分享布局
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // INVISIBLE rather than GONE keeps the share layout's space, so the rest of the screen
        // does not shift when it hides.
        shareLayout.setVisibility(View.INVISIBLE);
        needRefresh = true;
    }

    @Override
    public void showAchievement(ExamAchievementModel t) {
        hideLoading();
        ExamAchievementModel.DataModel dataModel = t.getData();
        // With null data nothing is drawn; only the loading state has been cleared.
        if (dataModel != null) {
            ExamAchievementModel.ResultInfoModel resultInfo = dataModel.getResult_info();
            showResultInfo(resultInfo);
            List<ExamAchievementModel.RankInfoModel> rankList = dataModel.getRank_info();
            showRankList(rankList);
        }
    }

    private void showResultInfo(ExamAchievementModel.ResultInfoModel resultInfo) {
        if (resultInfo != null) {
            // Math.rint rounds to the nearest integer with ties to even, so 88.5 shows 88 and 89.5
            // shows 90. The top three use a plain cast that truncates, so 89.9 shows 89 there.
            int score = (int) Math.rint(resultInfo.getScore());
            int rank = resultInfo.getRank();
            myRankTv.setText(getString(ExamStringRes.exam_rank_score, rank));
            myPointTv.setText(getString(ExamStringRes.exam_user_score, score));
            // consume_time is multiplied by 1000 before formatting, so 75 is passed as 75000.
            myTimeTv.setText(CommUtils.formatExamTime(resultInfo.getConsume_time() * 1000));
        }
    }

    private void showRankList(List<ExamAchievementModel.RankInfoModel> rankInfoList) {
        // A null or empty list only shows the empty layout; the podium views and the count text
        // keep whatever they held before.
        if (rankInfoList == null || rankInfoList.isEmpty()) {//没有用户参考这场考试
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            if (rankInfoList.size() > 3) {
                // subList returns a view over the entries from index 3 on. With 10 entries the
                // adapter gets the seven at indexes 3 to 9, and the first three go to the podium.
                List<ExamAchievementModel.RankInfoModel> otherList = rankInfoList.subList(3, rankInfoList.size());
                rankAdapter.addList(otherList);
                showTopThree(rankInfoList);
            } else {
                // With one to three entries nothing goes to the adapter, and the empty layout is
                // shown alongside the podium.
                emptyLayout.setVisibility(View.VISIBLE);
                showTopThree(rankInfoList);
            }
            // The count is the full list size, top three included.
            String joinStr = getString(ExamStringRes.the_exam_submit_user_count, rankInfoList.size());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(joinStr);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, ExamColorRes.yellow));
            // The colour covers index 7 up to, but not including, the last character. The
            // formatted text must therefore be at least 8 characters long, or setSpan throws.
            spannableStringBuilder.setSpan(foregroundColorSpan, 7, joinStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            joinCountTv.setText(spannableStringBuilder);

            String userId = ((BaseApplication) getApplication()).getCurrentUserId();
            // The loop does not stop at a match, so if the current user appears twice, the later
            // entry's name and avatar win. If there is no match, the user's name and avatar stay
            // unchanged. Rank, score and time come from resultInfo, not from this list.
            for (ExamAchievementModel.RankInfoModel rankInfoModel : rankInfoList) {
                if (rankInfoModel.getUser_id().equals(userId)) {
                    // A non-empty real name is preferred, and the user name is the fallback.
                    if (!TextUtils.isEmpty(rankInfoModel.getReal_name()))
                        myNameTv.setText(rankInfoModel.getReal_name());
                    else
                        myNameTv.setText(rankInfoModel.getUser_name());
                    ImageUtils.showUserAvatar(imageLoader, rankInfoModel.getUser_avatar(), myAvatarIv);
                }
            }
        }
    }

    //将前三名显示到排行榜顶部
    private void showTopThree(List<ExamAchievementModel.RankInfoModel> topThreeList) {
        // index 0 is only read when the list is non-empty, which showRankList checks before
        // calling here; a null first entry leaves the first podium slot untouched.
        if (topThreeList.get(0) != null) {
            ExamAchievementModel.RankInfoModel first = topThreeList.get(0);
            ImageUtils.showUserAvatar(imageLoader, first.getUser_avatar(), firstAvatarIv);
            String userName = TextUtils.isEmpty(first.getReal_name()) ? first.getUser_name() : first.getReal_name();
            firstNameTv.setText(userName);
            String score = getString(ExamStringRes.exam_user_score, (int) first.getScore());
            int scoreLength = score.length();
            SpannableString scoreSpannable = new SpannableString(score);
            // The last character of the score text is drawn at 70% size. For a text of length 5
            // the span covers index 4 up to 5.
            scoreSpannable.setSpan(new RelativeSizeSpan(0.7f), scoreLength - 1, scoreLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            firstPointTv.setText(scoreSpannable);
            firstTimeTv.setText(CommUtils.formatExamTime(first.getConsume_time() * 1000));
        }
        // The size checks keep a one- or two-entry list from reading past its end.
        if (topThreeList.size() > 1 && topThreeList.get(1) != null) {
            ExamAchievementModel.RankInfoModel second = topThreeList.get(1);
            // The entry at index 1 is drawn into the third* views, and the entry at index 2
            // further down goes into the second* views.
            ImageUtils.showUserAvatar(imageLoader, second.getUser_avatar(), thirdAvatarIv);
            String userName = TextUtils.isEmpty(second.getReal_name()) ? second.getUser_name() : second.getReal_name();
            thirdNameTv.setText(userName);
            String score = getString(ExamStringRes.exam_user_score, (int) second.getScore());
            int scoreLength = score.length();
            SpannableString scoreSpannable = new SpannableString(score);
            scoreSpannable.setSpan(new RelativeSizeSpan(0.7f), scoreLength - 1, scoreLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            thirdPointTv.setText(scoreSpannable);
            thirdTimeTv.setText(CommUtils.formatExamTime(second.getConsume_time() * 1000));
        }
        if (topThreeList.size() > 2 && topThreeList.get(2) != null) {
            ExamAchievementModel.RankInfoModel third = topThreeList.get(2);
            ImageUtils.showUserAvatar(imageLoader, third.getUser_avatar(), secondAvatarIv);
            String userName = TextUtils.isEmpty(third.getReal_name()) ? third.getUser_name() : third.getReal_name();
            secondNameTv.setText(userName);
            String score = getString(ExamStringRes.exam_user_score, (int) third.getScore());
            int scoreLength = score.length();
            SpannableString scoreSpannable = new SpannableString(score);
            scoreSpannable.setSpan(new RelativeSizeSpan(0.7f), scoreLength - 1, scoreLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            secondPointTv.setText(scoreSpannable);
            secondTimeTv.setText(CommUtils.formatExamTime(third.getConsume_time() * 1000));
        }

    }

    /**
     * 考试排行榜为空
     */
    @Override
    public void showEmpty() {
        hideLoading();
        // Empty results clear the adapter's rows but neither show emptyLayout nor reset the podium
        // views.
        rankAdapter.removeAll();
    }
}
