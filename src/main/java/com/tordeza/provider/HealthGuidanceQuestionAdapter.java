/*
 * Shows numbered question rows: each NumberedText item is bound into a single TextView as its
 * number, a dot and its text. No click handling is attached. The number comes from the item, not
 * from the row's position in the list.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class HealthGuidanceQuestionAdapter extends ItemViewProvider {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        bindQuestion((QuestionViewHolder) viewHolder, (NumberedText) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected QuestionViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new QuestionViewHolder(inflater.inflate(R.layout.item_health_guidance_answer_question, parent, false));
    }

    protected void bindQuestion(QuestionViewHolder holder, NumberedText data) {

        // With null or empty text, the row's text is cleared.
        if (TextUtils.isEmpty(data.text)) {
            holder.questionView.setText("");
            // The early return skips the number too, so an item with no text shows nothing rather
            // than "3." or "3.null".
            return;
        }
        // The int is joined with no space: number 3 and text "Why?" give "3.Why?".
        holder.questionView.setText(data.number+"." + data.text);
    }

    public static class NumberedText implements Item {
        String text;
        /**
         * Supplied by the caller; any int is shown as is, including 0 or negatives.
         */
        int number;

        public NumberedText(String text, int number) {
            this.text = text;
            this.number = number;
        }
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView questionView;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            questionView = (TextView) itemView.findViewById(R.id.tv_question);
        }
    }
}
