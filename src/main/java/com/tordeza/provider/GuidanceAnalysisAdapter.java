/*
 * Renders the answer review row of a health guidance question: an optional analysis paragraph and
 * a line built from the item's answer and correct answer strings. onCreateViewHolder inflates the
 * row into an AnalysisViewHolder, and onBindViewHolder fills it from an AnalysisItem. Strings and
 * colors come from the Context given to the constructor. Both steps first offer the call to an
 * installed patch redirect.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuidanceAnalysisAdapter extends me.drakeet.multitype.ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used for every string and color lookup in bindAnalysis instead of the row's own context.
     */
    private Context context;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, me.drakeet.multitype.Item listItem) {
        bindAnalysis((AnalysisViewHolder) viewHolder, (AnalysisItem) listItem);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    public GuidanceAnalysisAdapter(Context context) {
        this.context = context;

    }

    protected AnalysisViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this,
                patchRedirect, false, 5661)) {
            return (AnalysisViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this,
                    patchRedirect, false, 5661);
        }
        return new AnalysisViewHolder(inflater.inflate(R.layout.item_health_guidance_answer_point_parse, parent, false));
    }

    protected void bindAnalysis(AnalysisViewHolder viewHolder, AnalysisItem caseModel) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{viewHolder, caseModel}, this, patchRedirect, false, 5662)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder, caseModel}, this, patchRedirect, false, 5662);
            return;
        }

        String analysis = caseModel.analysis;
        String option = caseModel.answer;
        String correctAnswer = caseModel.correctAnswer;

        // A null or empty analysis hides the view. The other branch must set VISIBLE again because
        // a recycled holder may have been hidden.
        if (TextUtils.isEmpty(analysis)) {
            viewHolder.analysisText.setVisibility(View.GONE);
        } else {
            viewHolder.analysisText.setVisibility(View.VISIBLE);
            String text = context.getString(R.string.health_guidance_answer_analysis) + analysis;
            // The prefix resource and the analysis are joined into one string. The fixed bounds 0
            // and 6 and the blue color are passed with it to CommUtils.formatTextColor, which
            // builds the styled text.
            viewHolder.analysisText.setText(CommUtils.formatTextColor(text, ContextCompat.getColor(context, R.color.blue), 0, 6));
        }

        // An empty correct answer selects the not-done string, formatted with the answer alone.
        // Otherwise the correct-answer string gets both answer and correctAnswer. Either result is
        // parsed as HTML, so markup in the resources or the values is rendered.
        if (TextUtils.isEmpty(correctAnswer)) {
            String text = context.getString(R.string.health_guidance_the_question_not_do, option);
            viewHolder.correctAnswerText.setText(Html.fromHtml(text));
        } else {
            String text = context.getString(R.string.health_guidance_correct_answer, option, correctAnswer);
            viewHolder.correctAnswerText.setText(Html.fromHtml(text));
        }

    }

    static class AnalysisViewHolder extends RecyclerView.ViewHolder {
        TextView correctAnswerText;
        TextView analysisText;

        public AnalysisViewHolder(View itemView) {
            super(itemView);

            analysisText = (TextView) itemView.findViewById(R.id.tv_recommend_analysis);
            correctAnswerText = (TextView) itemView.findViewById(R.id.tv_correct_answer);
        }
    }


    /**
     * Carries the three strings that bindAnalysis reads. When analysis or correctAnswer is null or
     * empty, the hiding branch or the not-done branch is taken.
     */
    public static class AnalysisItem implements me.drakeet.multitype.Item {

        private String analysis;
        private String answer;
        private String correctAnswer;

        public AnalysisItem(String analysis, String answer, String correctAnswer) {
            this.analysis = analysis;
            this.answer = answer;
            this.correctAnswer = correctAnswer;
        }
    }
}
