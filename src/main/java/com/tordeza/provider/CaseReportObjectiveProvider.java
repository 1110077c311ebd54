/*
 * Binds one row of a case report into a RecyclerView list, as a multitype item view provider. The
 * row shows the user's score and error figures from a CaseReportQuestionInfoModel. The list calls
 * onCreateViewHolder, which inflates the layout and caches its sixteen views in
 * ObjectiveViewHolder. It then calls onBindViewHolder, which casts the item to ObjectiveItem and
 * fills those views. Scores go into text views, horizontal progress bars and circular progress
 * views. Each bar or circle is scaled against the model's total score or total question count.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.response.CaseReportQuestionInfoModel;
import com.tordeza.view.CircleProgressView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

/**
 * 病历报告-客观分析
 */

public class CaseReportObjectiveProvider extends ItemViewProvider {
    /**
     * Stays null unless a Robust patch assigns it; while it is null, the PatchProxy checks in each
     * method are skipped and the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * The casts throw ClassCastException if this provider is registered for an item class other
     * than ObjectiveItem, or if the list hands it another holder type.
     */
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindHolder((ObjectiveViewHolder) holder, (ObjectiveItem) item);
    }

    protected ObjectiveViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // When a Robust patch is loaded and PatchProxy reports that it covers this method, the
        // call goes to the patch and the patch's holder is returned instead of inflating below.
        if (changeQuickRedirect != null) {
            if (PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5564)) {
                return (ObjectiveViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5564);
            }
        }
        // attachToRoot is false because RecyclerView attaches the row view itself; attaching it
        // here as well would add it to the parent twice.
        View view = inflater.inflate(R.layout.item_case_report_objective_analysis, parent, false);
        return new ObjectiveViewHolder(view);
    }

    protected void bindHolder(ObjectiveViewHolder holder, ObjectiveItem item) {
        if (changeQuickRedirect != null) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5565)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5565);
                return;
            }
        }
        // With no model the method returns before touching any view, so a recycled holder keeps
        // whatever the previous item put in it.
        if (item.model == null) return;
        Context context = holder.bestScore.getContext();
        // Both highest and lowest values go through the same point_casper format string, and both
        // counts below go through subject_num, so changing either resource changes two fields.
        holder.bestScore.setText(context.getString(R.string.point_casper, item.model.getHighest_score()));
        holder.lowestScore.setText(context.getString(R.string.point_casper, item.model.getLowest_factor()));
        holder.difficultyText.setText(context.getString(R.string.subject_num, item.model.getQuestion_cnt()));
        holder.powerText.setText(context.getString(R.string.subject_num, item.model.getMiss_question_cnt()));
        holder.myScoreText.setText(String.valueOf(item.model.getMy_score()));
        holder.myErrorText.setText(String.valueOf(item.model.getMy_error_question_cnt()));
        // My and average score bars share the total score as their maximum, so they compare on one
        // scale: with total 100, my score 80 and average 65, the bars fill to 80% and 65%.
        holder.myScoreBar.setMax(item.model.getTotal_score());
        holder.myScoreBar.setProgress(item.model.getMy_score());
        holder.averageScoreBar.setMax(item.model.getTotal_score());
        holder.averageScoreBar.setProgress(item.model.getAvg_score());
        // The error bars use the total question count as maximum rather than the total score; with
        // 40 questions and 6 of mine wrong, the bar fills 15%.
        holder.myErrorBar.setMax(item.model.getTotal_question());
        holder.myErrorBar.setProgress(item.model.getMy_error_question_cnt());
        holder.averageErrorBar.setMax(item.model.getTotal_question());
        holder.averageErrorBar.setProgress(item.model.getAvg_error_question_cnt());
        holder.scoreCompareText.setText(item.model.getScore_compare());
        holder.errorCompareText.setText(item.model.getQuestion_compare());
        // Circles take a fraction rather than a max and progress pair: highest score 80 over total
        // 100 gives 0.8f; the question-count circles below divide by the total question count
        // instead.
        holder.bestCircle.setProgress(Float.valueOf(item.model.getHighest_score()) / Float.valueOf(item.model.getTotal_score()));
        holder.lowestCircle.setProgress(Float.valueOf(item.model.getLowest_factor()) / Float.valueOf(item.model.getTotal_score()));
        holder.difficultyCircle.setProgress(Float.valueOf(item.model.getQuestion_cnt()) / Float.valueOf(item.model.getTotal_question()));
        holder.powerCircle.setProgress(Float.valueOf(item.model.getMiss_question_cnt()) / Float.valueOf(item.model.getTotal_question()));
    }

    /**
     * Holds the view lookups made once per inflated row, so rebinding a recycled row does not
     * search the view tree again.
     */
    static class ObjectiveViewHolder extends RecyclerView.ViewHolder {
        TextView bestScore;
        TextView lowestScore;
        TextView difficultyText;
        TextView powerText;
        TextView myScoreText;
        TextView myErrorText;
        TextView scoreCompareText;
        TextView errorCompareText;
        ProgressBar myScoreBar;
        ProgressBar averageScoreBar;
        ProgressBar myErrorBar;
        ProgressBar averageErrorBar;
        CircleProgressView bestCircle;
        CircleProgressView lowestCircle;
        CircleProgressView difficultyCircle;
        CircleProgressView powerCircle;

        public ObjectiveViewHolder(View itemView) {
            super(itemView);
            bestScore = (TextView) itemView.findViewById(R.id.tv_best);
            lowestScore = (TextView) itemView.findViewById(R.id.tv_lowest);
            difficultyText = (TextView) itemView.findViewById(R.id.tv_difficulty);
            powerText = (TextView) itemView.findViewById(R.id.tv_power);
            myScoreText = (TextView) itemView.findViewById(R.id.tv_my_score);
            myErrorText = (TextView) itemView.findViewById(R.id.tv_my_error);
            scoreCompareText = (TextView) itemView.findViewById(R.id.tv_score_compare);
            errorCompareText = (TextView) itemView.findViewById(R.id.tv_error_compare);
            myScoreBar = (ProgressBar) itemView.findViewById(R.id.pb_my_score);
            averageScoreBar = (ProgressBar) itemView.findViewById(R.id.pb_average_score);
            myErrorBar = (ProgressBar) itemView.findViewById(R.id.pb_my_error);
            averageErrorBar = (ProgressBar) itemView.findViewById(R.id.pb_average_error);
            bestCircle = (CircleProgressView) itemView.findViewById(R.id.pb_best);
            lowestCircle = (CircleProgressView) itemView.findViewById(R.id.pb_lowest);
            difficultyCircle = (CircleProgressView) itemView.findViewById(R.id.pb_difficulty);
            powerCircle = (CircleProgressView) itemView.findViewById(R.id.pb_power);
        }
    }

    /**
     * List item wrapping the report model; the model may be null, which bindHolder treats as
     * nothing to show.
     */
    public static class ObjectiveItem implements Item {
        CaseReportQuestionInfoModel model;

        public ObjectiveItem(CaseReportQuestionInfoModel model) {
            this.model = model;
        }
    }
}
