/*
 * Handles a tap on a multiple-choice option row by toggling its item between selected and
 * unselected, recoloring the label through the captured holder and notifying the adapter's
 * listener. The item comes from the R.id.model tag that MultipleAnswerAdapter sets on each bind.
 * The adapter supplies the context for colors and the listener.
 */
package com.tordeza.questionbank.answer;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.tordeza.questionbank.R;

public class OptionClickListener implements View.OnClickListener {

    final MultipleAnswerAdapter owner;
    final MultipleAnswerAdapter.MultipleViewHolder holder;

    OptionClickListener(MultipleAnswerAdapter owner, MultipleAnswerAdapter.MultipleViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MultipleAnswerAdapter.MultipleAnswerItem item = (MultipleAnswerAdapter.MultipleAnswerItem) v.getTag(R.id.model);
        // Without a listener on the adapter, a tap changes neither the item nor the colors.
        if (owner.listener != null) {
            // toggles the option between selected and not selected
            if (item.selected) {
                // Clearing selectedValue makes a later bind draw this row unselected.
                item.selectedValue = null;
                item.selected = false;
                holder.optionText.setBackgroundResource(R.drawable.bg_rectangle_solid_white_stroke_gray);
                holder.optionText.setTextColor(ContextCompat.getColor(owner.context, R.color.gray3));
                owner.listener.onDeselected(item.value, item.title, item.extra);
            } else {
                // Storing this option's value makes a later bind highlight it through the
                // substring check.
                item.selectedValue = item.value;
                item.selected = true;
                holder.optionText.setBackgroundResource(R.drawable.bg_rectangle_solid_blue_no_stroke);
                holder.optionText.setTextColor(ContextCompat.getColor(owner.context, R.color.white));
                owner.listener.onSelected(item.value, item.title, item.extra);
            }
        }
    }
}
