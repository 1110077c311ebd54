/*
 * Renders the score analysis block of a case report: score, grade, scoring items, price cost and
 * time cost, each formatted from a string resource with values from CaseReportScoreAnalysisModel.
 * On each line, the part after a fixed-length label prefix is colored dark gray. The four ratio
 * lines go through colorBeforeSlash, which colors up to the first slash, and the time line is
 * colored to its end through CommUtils.formatTextColor. The prefix lengths are character counts
 * that must match the labels in the string resources.
 */
package com.tordeza.provider;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.CaseReportScoreAnalysisModel;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class ScoreAnalysisAdapter extends ItemViewProvider {
    // Library callback that creates the view holder
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater,
                                        ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    // Library callback that binds an item to its view holder
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder,
                     Item item) {
        bindScoreAnalysis((ScoreAnalysisViewHolder) holder, (ScoreAnalysisItem) item);
    }

    protected ScoreAnalysisViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ScoreAnalysisViewHolder(inflater.inflate(R.layout.item_case_report_case_score_analysis, parent, false));
    }

    protected void bindScoreAnalysis(ScoreAnalysisViewHolder viewHolder, ScoreAnalysisItem item) {
        // A null analysis skips binding entirely, so a recycled holder keeps the text from its
        // previous bind.
        if (item.analysis == null) {
            return;
        }
        Context context = viewHolder.gradeText.getContext();
        // Prefix 3 skips the label, so only the value before the slash is colored. For example,
        // with the text "ABC85/100", indexes 3 to 4 ("85") turn gray while "/100" keeps the
        // default color.
        viewHolder.scoreText.setText(colorBeforeSlash(3,
                context.getString(R.string.case_report_score_analysis_score,
                        item.analysis.getPatient_score(), item.analysis.getTotal_score())));
        viewHolder.gradeText.setText(colorBeforeSlash(3,
                context.getString(R.string.case_report_score_analysis_grade,
                        CommUtils.getCaseScore(item.analysis.getPatient_degree()))));
        viewHolder.scorePointText.setText(colorBeforeSlash(4,
                context.getString(R.string.case_report_score_analysis_score_point,
                        item.analysis.getScore_term(), item.analysis.getTotal_score_term())));
        // The prices are cast to int, truncating any fraction, so 12.9 shows as 12.
        viewHolder.priceCostText.setText(colorBeforeSlash(5,
                context.getString(R.string.case_report_score_analysis_price_cost,
                        (int) item.analysis.getPatient_price(), (int) item.analysis.getPatient_ref_price())));
        String timeText = context.getString(R.string.case_report_score_analysis_time_cost,
                        CommUtils.formatTimeChineseDay(item.analysis.getUser_time()));
        // The time text has no slash, so it is colored from index 3 to the end of the text
        // instead.
        viewHolder.timeCostText.setText(CommUtils.formatTextColor(timeText, Color.DKGRAY,
                3,
                timeText.length()));
        return;
    }


    // Colors the text from prefix_len up to the first "/"
    private SpannableStringBuilder colorBeforeSlash(int prefix_len, String text) {
        // Null or empty text gives an empty builder. Otherwise setSpan throws when its end is
        // before its start, so the text must contain a slash at or after prefix_len.
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int slash_index = text.indexOf("/");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge
        // of the span.
        builder.setSpan(new ForegroundColorSpan(Color.DKGRAY), prefix_len, slash_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Caches the five analysis lines once, at holder creation.
     */
    static class ScoreAnalysisViewHolder extends RecyclerView.ViewHolder {
        TextView scoreText;
        TextView gradeText;
        TextView scorePointText;
        TextView priceCostText;
        TextView timeCostText;

        public ScoreAnalysisViewHolder(View itemView) {
            super(itemView);
            scoreText = (TextView) itemView.findViewById(R.id.tv_score);
            gradeText = (TextView) itemView.findViewById(R.id.tv_grade);
            scorePointText = (TextView) itemView.findViewById(R.id.tv_score_point);
            priceCostText = (TextView) itemView.findViewById(R.id.tv_price_cost);
            timeCostText = (TextView) itemView.findViewById(R.id.tv_time_cost);
        }
    }

    /**
     * Wraps the analysis model; a null model is treated by the bind as nothing to show.
     */
    public static class ScoreAnalysisItem implements Item {
        CaseReportScoreAnalysisModel analysis;

        public ScoreAnalysisItem(CaseReportScoreAnalysisModel analysis) {
            this.analysis = analysis;
        }
    }

}
