/*
 * Shows the current user's record across past leaderboard activities. initData asks
 * LearnTyrantsHisCallback to load it, with this activity as the LearnTyrantsHisView. showHistory
 * then splits the result into summary statistics and a list of past activities. Tapping a row
 * reads an activity id from that row's view tag and reopens CasperRankActivity with the history
 * flag set. As in the ranking screen, each method first offers its call to PatchProxy through the
 * static changeQuickRedirect.
 */
package com.tordeza.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.CasperRankHistoryAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.response.GetLearnTyrantsHisResModel;
import com.tordeza.presenter.LearnTyrantsHisCallback;
import com.tordeza.view2.LearnTyrantsHisView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 功能描述: 学习排行榜历史成绩
 */

public class CasperRankHistoryActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,LearnTyrantsHisView {
    /**
     * While this is null, every method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvRank;
    private TextView joinCountView;
    private TextView championCountView;
    private TextView totalPointView;
    private CasperRankHistoryAdapter adapter;
    /**
     * Made visible only when the history list is null or empty; nothing here hides it again.
     */
    private LinearLayout emptyLayout;

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2641)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2641);
        } else {
            setContentView(R.layout.activity_casper_rank_history);
        }
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2642)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2642);
        } else {
            ((TextView)findViewById(R.id.tv_title)).setText(R.string.casper_rank_history);
            // tvRank shows the best rank as a plain number, while the other three statistics go
            // through setStatValue for their mixed text sizes.
            tvRank = findViewById(R.id.tv_rank);
            joinCountView = findViewById(R.id.tv_join_count);
            totalPointView = findViewById(R.id.tv_total_point);
            championCountView = findViewById(R.id.tv_champion_count);
            ListView lvHistory = findViewById(R.id.lv_casper);
            emptyLayout = findViewById(R.id.ll_empty);
            adapter = new CasperRankHistoryAdapter(this);
            lvHistory.setAdapter(adapter);
            // Row taps go to onItemClick, which expects each row view to carry its activity id as
            // a tag under R.id.model.
            lvHistory.setOnItemClickListener(this);
            findViewById(R.id.ib_back).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2643)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2643);
        } else {
            // The callback object is not kept in a field; results arrive through this activity's
            // LearnTyrantsHisView methods, and hideProgress removes the indicator shown next.
            new LearnTyrantsHisCallback(this,this).loadData();
            showLoading();
        }
    }

    private void setStatValue(TextView view, String value) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, value}, this, changeQuickRedirect, false, 2644)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, value}, this, changeQuickRedirect, false, 2644);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(value);
            // Doubles the size of every character except the last, so in a 5-character value
            // indices 0 to 3 are enlarged and index 4 keeps normal size. An empty value makes the
            // end -1, which setSpan rejects with an exception.
            builder.setSpan(
                    new RelativeSizeSpan(2f),
                    0,
                    value.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            view.setText(builder);
        }
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2645)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2645);
        } else {
            switch (view.getId()) {
                case R.id.ib_back:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 2646)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 2646);
        } else {
            // A null or empty tag does nothing. Otherwise the ranking for that past activity opens
            // with fromHistory true, so it shows the activity's name as its title and hides its
            // own history icon.
            String activityId = (String) view.getTag(R.id.model);
            if (!TextUtils.isEmpty(activityId)) {
                CasperRankActivity.launch(this,activityId,true);
            }
        }
    }

    @Override
    public void showHistory(GetLearnTyrantsHisResModel.DataBean data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2647)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 2647);
        } else {
            // Statistics are bound before the list, so they are shown even when the list turns out
            // empty.
            bindStats(data);
            bindActivityList(data.getActivity_list());
        }
    }

    private void bindStats(GetLearnTyrantsHisResModel.DataBean data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2648)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 2648);
        } else {
            int best_rank = data.getBest_rank();
            int attend_times = data.getAttend_times();
            int best_score = data.getBest_score();
            int champion_times = data.getChampion_times();
            // Each count or score is formatted through a string resource before setStatValue
            // resizes it; the best score is placed in the view named for the total points.
            tvRank.setText(String.valueOf(best_rank));
            setStatValue(joinCountView, getString(R.string.count_casper, attend_times));
            setStatValue(totalPointView, getString(R.string.point_casper, best_score));
            setStatValue(championCountView, getString(R.string.count_casper, champion_times));
        }
    }

    private void bindActivityList(List<GetLearnTyrantsHisResModel.DataBean.ActivityListBean> activity_list) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity_list}, this, changeQuickRedirect, false, 2649)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity_list}, this, changeQuickRedirect, false, 2649);
        } else if (activity_list != null && activity_list.size() != 0) {
            // Only a non-empty list reaches the adapter. A null or empty one leaves the adapter's
            // rows as they were and shows the empty layout instead.
            adapter.setList(activity_list);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 2650)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 2650);
        } else {
            // Maps the text through ResponseCode.getMsg before showing it.
            CommUtils.showToast(this, ResponseCode.getMsg(message));
        }
    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2651)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2651);
        } else {
            hideLoading();
        }
    }

    @Override
    public void showFailure(int status, String message) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(status), message}, this, changeQuickRedirect, false, 2652)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(status), message}, this, changeQuickRedirect, false, 2652);
        } else {
            // The numeric status is ignored, and the message is mapped through ResponseCode.getMsg
            // just as showMessage does. The ranking screen, by contrast, shows its failure message
            // unchanged.
            CommUtils.showToast(this, ResponseCode.getMsg(message));
        }
    }
}
