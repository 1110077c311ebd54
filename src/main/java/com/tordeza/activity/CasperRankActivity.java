/*
 * Shows one activity's learning leaderboard. launch packs the activity id and a from-history flag
 * into the intent, and initActivity reads them back. initView binds the views and hides the
 * history icon when the flag is set, and initData asks LearnTyrantsPresenter for the ranking.
 * Results come back through the LearnTyrantsView methods: showTyrants fills the title and the
 * attendance line, then splits the ranking between a three-seat podium, the current user's row and
 * a ListView adapter. Every method first checks the shared static changeQuickRedirect and, when
 * PatchProxy.isSupport accepts the call, hands it to PatchProxy.accessDispatchVoid instead of
 * running its own body.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.CasperRankAdapter;
import com.tordeza.base.BaseApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.response.GetLearnTyrantsResModel;
import com.tordeza.presenter.LearnTyrantsPresenter;
import com.tordeza.view2.LearnTyrantsView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 功能描述: 学习排行榜
 */
public class CasperRankActivity extends BaseActivity implements View.OnClickListener,LearnTyrantsView {
    /**
     * Static, so one value is shared by every instance. While it is null, each method runs its own
     * body; once set, each method asks PatchProxy whether to dispatch its call instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView joinCountView;
    private CircleImageView thirdAvatar;
    private CircleImageView firstAvatar;
    private CircleImageView secondAvatar;
    private TextView myName;
    private TextView myRank;
    private TextView myPoint;
    private TextView firstPoint;
    private TextView thirdPoint;
    private TextView secondPoint;
    private TextView firstName;
    private TextView secondName;
    private TextView thirdName;
    private CircleImageView myAvatar;
    private LinearLayout emptyLayout;
    /**
     * Read from the showHisBtn extra. It decides both the history icon's visibility in initView
     * and whether showTyrants titles the screen with the activity name.
     */
    private boolean fromHistory;
    private CasperRankAdapter adapter;
    /**
     * Passed unchanged to the presenter in initData; it is null if the launching intent carried no
     * id.
     */
    private String activityId;
    /**
     * Shared avatar loader; it stays null until initData runs.
     */
    private ImageLoaderUtil imageLoader;
    private TextView tvTitle;

    /**
     * Opens the ranking for one activity. Passing true for fromHistory hides the history icon on
     * the opened screen, as the history list does when it opens a past activity.
     */
    public static void launch(Activity activity,String activity_id,boolean fromHistory){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity, activity_id,fromHistory}, null, changeQuickRedirect, true, 2628)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, activity_id,fromHistory}, null, changeQuickRedirect, true, 2628);
        } else {
            // The flag travels under the key showHisBtn, which initActivity reads back into
            // fromHistory.
            Intent intent = new Intent(activity, CasperRankActivity.class);
            intent.putExtra("activityId", activity_id);
            intent.putExtra("showHisBtn",fromHistory);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2629)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2629);
        } else {
            setContentView(R.layout.activity_casper_rank);
            // Both extras are read before initView, which uses fromHistory to decide the icon's
            // visibility. A missing id stays null and a missing flag defaults to false.
            activityId = getIntent().getStringExtra("activityId");
            fromHistory = getIntent().getBooleanExtra("showHisBtn",false);
        }
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2630)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2630);
        } else {
            tvTitle = findViewById(R.id.tv_title);
            ImageView history = findViewById(R.id.iv_history);
            joinCountView = findViewById(R.id.tv_join_count);
            thirdAvatar = findViewById(R.id.iv_avatar_third);
            thirdName = findViewById(R.id.tv_name_third);
            thirdPoint = findViewById(R.id.tv_point_third);

            firstAvatar = findViewById(R.id.iv_avatar_first);
            firstName = findViewById(R.id.tv_name_first);
            firstPoint = findViewById(R.id.tv_point_first);

            secondAvatar = findViewById(R.id.iv_avatar_second);
            secondName = findViewById(R.id.tv_name_second);
            secondPoint = findViewById(R.id.tv_point_second);


            myAvatar = findViewById(R.id.iv_my_avatar);
            myRank = findViewById(R.id.tv_my_rank);
            myPoint = findViewById(R.id.tv_my_point);
            myName = findViewById(R.id.tv_my_name);
            emptyLayout = findViewById(R.id.ll_empty);
            ListView lvRank = findViewById(R.id.lv_casper_rank);
            adapter = new CasperRankAdapter(this);
            lvRank.setAdapter(adapter);
            // When opened from the history list the icon is hidden; otherwise a tap on it reaches
            // onClick and opens CasperRankHistoryActivity.
            if(fromHistory) {
                history.setVisibility(View.GONE);
            }else{
                history.setVisibility(View.VISIBLE);
            }
            history.setOnClickListener(this);
            findViewById(R.id.ib_back).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2631)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2631);
        } else {
            // The loader is assigned before the request is issued, because bindRankList and
            // bindRankItem pass it to ImageUtils.showUserAvatar when results are bound.
            imageLoader = ImageLoaderUtil.getInstance();
            // The activity is passed as both the context and the LearnTyrantsView whose callbacks
            // receive the result or the error.
            LearnTyrantsPresenter presenter = new LearnTyrantsPresenter(this,this);
            presenter.loadLearnTyrants(activityId);
            // The loading indicator started here is removed by hideProgress.
            showLoading();
        }
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2632)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2632);
        } else {
            switch (view.getId()) {
                case R.id.ib_back:
                    finish();
                    break;
                case R.id.iv_history:
                    // Opens the history list with no extras. That screen relaunches this one
                    // through launch with fromHistory true when a row is tapped.
                    Intent intent = new Intent(this, CasperRankHistoryActivity.class);
                    startActivity(intent);
                    break;
            }
        }

    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2633)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2633);
        } else {
            hideLoading();
        }
    }

    @Override
    public void showFailure(int status, String message) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(status), message}, this, changeQuickRedirect, false, 2634)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(status), message}, this, changeQuickRedirect, false, 2634);
        } else {
            // Shows the message text as given and ignores status, unlike showMessage, which maps
            // its argument through ResponseCode.getMsg first.
            CommUtils.showToast(this, message);
        }
    }

    @Override
    public void showTyrants(GetLearnTyrantsResModel.DataBean data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2635)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 2635);
        } else {
            String count;
            // A screen opened from history shows that activity's name, while the live ranking uses
            // the fixed total_result_rank title.
            if(fromHistory){
                tvTitle.setText(data.getActivity_name());
            }else{
                tvTitle.setText(R.string.total_result_rank);
            }

            count = getString(R.string.the_challenge_total_count, data.getAttend_cnt());
            SpannableStringBuilder builder = new SpannableStringBuilder(count);
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow));
            // The yellow span runs from index 6 up to three characters before the end, so it
            // relies on the formatted text keeping a six-character prefix and a three-character
            // suffix around the count. For example, a 12-character result colors indices 6 to 8.
            // If the string resource changes length, the color lands on other characters. A result
            // shorter than nine characters puts the end before the start, which setSpan rejects
            // with an exception.
            builder.setSpan(span, 6, count.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            joinCountView.setText(builder);
            // The current user's row is filled from two sources: rank and points come from
            // user_result_info, while name and avatar are found by searching rank_info.
            bindUserResult(data.getUser_result_info());
            bindRankList(data.getRank_info());
        }
    }

    private void bindUserResult(GetLearnTyrantsResModel.DataBean.UserResultInfoBean user_result_info) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{user_result_info}, this, changeQuickRedirect, false, 2636)) {
            PatchProxy.accessDispatchVoid(new Object[]{user_result_info}, this, changeQuickRedirect, false, 2636);
        } else if(user_result_info!=null) {
            // A null user_result_info leaves the rank and point views as the layout set them.
            // Math.rint rounds to the nearest integer and sends halves to the even neighbour, so
            // 86.5 shows as 86 and 87.5 as 88.
            int totalScore = (int) Math.rint(user_result_info.getTotal_score());
            int rank = user_result_info.getRank();
            myRank.setText(getString(R.string.rank_score, rank));
            myPoint.setText(getString(R.string.point_casper, totalScore));
        }
    }

    private void bindRankList(List<GetLearnTyrantsResModel.DataBean.RankInfoBean> rank_info) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{rank_info}, this, changeQuickRedirect, false, 2637)) {
            PatchProxy.accessDispatchVoid(new Object[]{rank_info}, this, changeQuickRedirect, false, 2637);
        } else if (rank_info != null && rank_info.size() > 0) {
            // Only a non-null, non-empty ranking reaches the podium; a null or empty one just
            // shows the empty layout.
            List<GetLearnTyrantsResModel.DataBean.RankInfoBean> rest;
            // With more than three entries, positions 0 to 2 go to the podium and the rest go to
            // the adapter, so 5 entries give the adapter 2 rows (indices 3 and 4). subList is a
            // view backed by rank_info, not a copy.
            if (rank_info.size() > 3) {
                rest = rank_info.subList(3, rank_info.size());
                adapter.setList(rest);
                bindTopThree(rank_info);
            } else {//List<RankInfoBean>.size() <= 3
                // With three or fewer entries, every entry sits on the podium and the list below
                // has no rows, so the empty layout is shown even though the podium is filled.
                emptyLayout.setVisibility(View.VISIBLE);
                bindTopThree(rank_info);
            }
            // The current user's name and avatar come from their own entry in rank_info; if they
            // are not among the returned entries, those two views keep their layout values. The
            // loop does not stop at a match, so if ids repeat, the last match wins.
            String userId = ((BaseApplication) getApplication()).getCurrentUserId();
            for (GetLearnTyrantsResModel.DataBean.RankInfoBean info : rank_info) {
                if (info.getUser_id().equals(userId)) {
                    myName.setText(info.getUser_name());
                    ImageUtils.showUserAvatar(imageLoader, info.getUser_avatar(), myAvatar);
                }
            }
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindTopThree(List<GetLearnTyrantsResModel.DataBean.RankInfoBean> rank_info) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{rank_info}, this, changeQuickRedirect, false, 2638)) {
            PatchProxy.accessDispatchVoid(new Object[]{rank_info}, this, changeQuickRedirect, false, 2638);
        } else {
            // The only caller passes a non-empty list, so get(0) is valid. Positions 1 and 2 are
            // read only when the list is long enough, and a null entry leaves its slot untouched.
            GetLearnTyrantsResModel.DataBean.RankInfoBean info = rank_info.get(0);
            if (info != null) {
                bindRankItem(info, firstAvatar, firstName, firstPoint);
            }
            if (rank_info.size() > 1) {
                info = rank_info.get(1);
                if (info != null) {
                    bindRankItem(info, thirdAvatar, thirdName, thirdPoint);
                }
            }
            if (rank_info.size() > 2) {
                info = rank_info.get(2);
                if (info != null) {
                    bindRankItem(info, secondAvatar, secondName, secondPoint);
                }
            }
        }
    }

    private void bindRankItem(GetLearnTyrantsResModel.DataBean.RankInfoBean info, ImageView avatar, TextView name, TextView point) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{info, avatar, name, point}, this, changeQuickRedirect, false, 2639)) {
            PatchProxy.accessDispatchVoid(new Object[]{info, avatar, name, point}, this, changeQuickRedirect, false, 2639);
        } else {
            ImageUtils.showUserAvatar(imageLoader, info.getUser_avatar(), avatar);
            name.setText(info.getUser_name());
            String pointStr = getString(R.string.point_casper, info.getTotal_score());
            int pointStrLen = pointStr.length();
            SpannableString span = new SpannableString(pointStr);
            // Shrinks only the final character of the formatted score to 70% size; for a
            // 4-character result that is index 3. An empty result would give a start of -1, which
            // setSpan rejects.
            span.setSpan(
                    new RelativeSizeSpan(0.7f),
                    pointStrLen - 1,
                    pointStrLen,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            point.setText(span);
        }
    }

    @Override
    public void showMessage(String status) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 2640)) {
            PatchProxy.accessDispatchVoid(new Object[]{status}, this, changeQuickRedirect, false, 2640);
        } else {
            // Shows the text that ResponseCode.getMsg returns for the argument, not the raw
            // argument.
            CommUtils.showToast(this, ResponseCode.getMsg(status));
        }
    }
}
