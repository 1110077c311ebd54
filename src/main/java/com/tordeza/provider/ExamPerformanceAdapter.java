/*
 * Renders a user's exam performance card in a multitype RecyclerView list: an optional user block,
 * rank text with a button that opens the ranking screen, and circular progress views for score,
 * degree and time. onCreateViewHolder inflates the card into an ExamPerformanceHolder. bindHolder
 * fills it from the item's CaseReportAnalysisModel and stores the rank id on the rank button,
 * where an ExamPerformanceClickListener reads it on tap.
 */
package com.tordeza.provider;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.response.CaseReportAnalysisModel;
import com.tordeza.model.response.CaseReportUserInfoModel;
import com.tordeza.tools.AppHelper;
import com.tordeza.view.CircleProgressView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExamPerformanceAdapter extends me.drakeet.multitype.ItemViewProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * rankId is what the ranking screen receives; showUser controls the block holding avatar and
     * name.
     */
    public static class ExamPerformanceItem implements me.drakeet.multitype.Item {
        String rankId;
        CaseReportUserInfoModel userInfo;
        CaseReportAnalysisModel analysis;
        boolean showUser;

        public ExamPerformanceItem(String rankId, CaseReportUserInfoModel userInfo,
                                   CaseReportAnalysisModel analysis, boolean showUser) {
            this.rankId = rankId;
            this.userInfo = userInfo;
            this.analysis = analysis;
            this.showUser = showUser;
        }
    }

    /**
     * Looks up the card's views once per inflated layout so each bind only sets values.
     */
    static class ExamPerformanceHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarView;
        TextView nameView;
        TextView rankView;
        Button rankButton;
        CircleProgressView scoreProgress;
        TextView scoreView;
        CircleProgressView gradeProgress;
        TextView gradeView;
        CircleProgressView timeProgress;
        TextView timeView;
        RelativeLayout rankLayout;

        public ExamPerformanceHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            rankView = (TextView) itemView.findViewById(R.id.tv_rank);
            rankButton = (Button) itemView.findViewById(R.id.btn_rank);
            scoreProgress = (CircleProgressView) itemView.findViewById(R.id.pb_score);
            scoreView = (TextView) itemView.findViewById(R.id.tv_score);
            gradeProgress = (CircleProgressView) itemView.findViewById(R.id.pb_grade);
            gradeView = (TextView) itemView.findViewById(R.id.tv_grade);
            timeProgress = (CircleProgressView) itemView.findViewById(R.id.pb_time);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            rankLayout = (RelativeLayout) itemView.findViewById(R.id.rl_rank);
        }
    }

    // Forwards the untyped binder callbacks to the typed create/bind methods.
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        bindHolder((ExamPerformanceHolder) holder, (ExamPerformanceItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    /**
     * While no redirect is installed, or PatchProxy.isSupport declines these arguments, the layout
     * is inflated here; otherwise PatchProxy.accessDispatch supplies the holder.
     */
    protected ExamPerformanceHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this,
                changeQuickRedirect, false, 5551)) {
            return (ExamPerformanceHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this,
                    changeQuickRedirect, false, 5551);
        }
        return new ExamPerformanceHolder(inflater.inflate(
                R.layout.item_case_report_exam_performance, parent, false));
    }

    /**
     * Nothing is cleared for missing data: with a null userInfo or analysis the matching views
     * keep whatever the reused row showed before.
     */
    protected void bindHolder(ExamPerformanceHolder holder, ExamPerformanceItem item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this,
                changeQuickRedirect, false, 5552)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5552);
            return;
        }
        Context context = holder.scoreView.getContext();
        // The user block is shown whenever showUser is true, even if userInfo is null, in which
        // case avatar and name are left untouched.
        if (item.showUser) {
            holder.rankLayout.setVisibility(View.VISIBLE);
            if (item.userInfo != null) {
                ImageUtils.showUserAvatar(item.userInfo.getUser_avatar(), holder.avatarView);
                holder.nameView.setText(item.userInfo.getUser_name());
            }
        } else {
            holder.rankLayout.setVisibility(View.GONE);
        }
        if (item.analysis != null) {
            SpannableStringBuilder text = new SpannableStringBuilder();
            // Example: rank 3 of 40 first builds 第3名/, so start becomes 4, then appends 40人, and
            // the grey span covers indices 4 to 7, only the count part.
            text.append("第" + item.analysis.getCurrent_rank() + "名/");
            int start = text.length();
            text.append(item.analysis.getCurrent_attent_cnt() + "人");
            text.setSpan(new ForegroundColorSpan(Color.GRAY), start, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rankView.setText(text);
            // Stored as a keyed tag under R.id.btn_rank, the key ExamPerformanceClickListener
            // reads back; View.setTag with a key requires an id resource as that key.
            holder.rankButton.setTag(R.id.btn_rank, item.rankId);
            holder.rankButton.setOnClickListener(new ExamPerformanceClickListener(this));
            // Both operands are cast to float first so the ratio keeps its fraction: my_score 45
            // of total_score 60 gives 0.75, where int division would give 0. A zero total yields
            // Infinity or NaN rather than an exception.
            holder.scoreProgress.setProgress((float) item.analysis.getMy_score()
                    / (float) item.analysis.getTotal_score());
            holder.scoreView.setText(context.getString(R.string.case_mark, item.analysis.getMy_score()));
            // Same ratio for degree, while the label shows the letter
            // AppHelper.getGradeLetterByLevel returns for my_degree.
            holder.gradeProgress.setProgress((float) item.analysis.getMy_degree()
                    / (float) item.analysis.getTotal_degree());
            holder.gradeView.setText(AppHelper.getGradeLetterByLevel(item.analysis.getMy_degree()));
            // Time progress is the user's time over the exam time; the label formats the user's
            // time through CommUtils.
            holder.timeProgress.setProgress((float) item.analysis.getUser_time()
                    / (float) item.analysis.getExam_time());
            holder.timeView.setText(CommUtils.formatCureTimeToMinuteAndSecondChinese(
                    item.analysis.getUser_time()));
        }
    }

}
