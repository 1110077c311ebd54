/*
 * Shows the explanation block under a question: an exam point line and an analysis line, each
 * hidden when empty, plus an answer line whose wording depends on whether the user answered.
 * ParseItem carries the four strings. bindParse prefixes each text with a label from resources and
 * passes it to CommUtils.formatTextColor with blue and a fixed range.
 */
package com.tordeza.questionbank.answer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.questionbank.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class ExamPointParseAdapter extends ItemViewProvider {

    /**
     * Same dispatch hook as the other adapters: when set and supported, the guarded methods defer
     * to PatchProxy.
     */
    public static ChangeQuickRedirect redirect;

    private Context context;


    public ExamPointParseAdapter(Context context) {
        this.context = context;
    }

    /**
     * These casts hold only when this provider is registered for ParseItem.
     */
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        ParseViewHolder holder1 = (ParseViewHolder) holder;
        ParseItem item1 = (ParseItem) item;
        bindParse(holder1, item1);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }


    /**
     * Inflates the layout and caches its three text views in ParseViewHolder.
     */
    protected ParseViewHolder createViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, redirect, false, 1720)) {
            return (ParseViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, redirect, false, 1720);
        }
        View view = inflater.inflate(R.layout.item_exam_point_parse, parent, false);
        ParseViewHolder viewHolder = new ParseViewHolder(view);
        return viewHolder;
    }

    protected void bindParse(
            @NonNull ParseViewHolder holder,
            @NonNull ParseItem item) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, redirect, false, 1721)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, redirect, false, 1721);
            return;
        }
        // The outer class reads ParseItem's private fields directly; only answer and user answer
        // have getters.
        String examPoint = item.examPoint;
        String analysis = item.analysis;
        String correctAnswer = item.getAnswer();
        String selectedAnswer = item.getUserAnswer();

        // Visibility is set in both branches, so a recycled holder does not keep the previous
        // question's state.
        if (TextUtils.isEmpty(examPoint)) {
            holder.examPointView.setVisibility(View.GONE);
        } else {
            holder.examPointView.setVisibility(View.VISIBLE);
            // The label comes first, and the blue range 0 to 4 is a fixed pair of offsets, not
            // derived from the label's length.
            String sb = context.getString(R.string.question_exam_point) +
                    examPoint;
            holder.examPointView.setText(CommUtils.formatTextColor(sb, ContextCompat.getColor(context, R.color.blue),
                    0, 4));
        }

        if (TextUtils.isEmpty(analysis)) {
            holder.analysisView.setVisibility(View.GONE);
        } else {
            holder.analysisView.setVisibility(View.VISIBLE);
            // Same pattern, with a fixed range of 0 to 6.
            String sb = context.getString(R.string.question_answer_analysis) +
                    analysis;
            holder.analysisView.setText(CommUtils.formatTextColor(sb, ContextCompat.getColor(context, R.color.blue),
                    0, 6));
        }

        // With no user answer, only the correct answer is formatted into the message; otherwise
        // both are, correct answer first. Html.fromHtml renders any markup in those resource
        // strings.
        if (TextUtils.isEmpty(selectedAnswer)) {
            holder.answerView.setText(Html.fromHtml(context.getString(R.string.the_question_not_do,
                    correctAnswer)));
        } else {
            holder.answerView.setText(Html.fromHtml(context.getString(R.string.correct_answer, correctAnswer,
                    selectedAnswer)));
        }

    }

    static class ParseViewHolder extends RecyclerView.ViewHolder {
        TextView examPointView;
        TextView analysisView;
        TextView answerView;

        public ParseViewHolder(View view) {
            super(view);

            examPointView = (TextView) view.findViewById(R.id.tv_exam_point);
            analysisView = (TextView) view.findViewById(R.id.tv_recommend_analysis);
            answerView = (TextView) view.findViewById(R.id.tv_correct_answer);
        }
    }

    /**
     * Fields are fixed at construction and any of them may be null or empty. An empty user answer
     * switches the answer line to the not-done message.
     */
    public static class ParseItem implements Item {
        private String examPoint;
        private String analysis;
        private String answer;
        private String userAnswer;

        public ParseItem(String examPoint, String analysis, String answer, String userAnswer) {
            this.examPoint = examPoint;
            this.analysis = analysis;
            this.answer = answer;
            this.userAnswer = userAnswer;
        }

        public String getAnswer() {
            return answer;
        }

        public String getUserAnswer() {
            return userAnswer;
        }
    }
}
