/*
 * Binds one option row of a multiple-choice question, showing a rectangular label and its content
 * text. For type 1 items the label is highlighted when the item's selectedValue contains the
 * option value. Such rows also get an OptionClickListener, which toggles the selection and reports
 * it through MultipleAnswerListener. For other types the row is display-only: options whose value
 * appears in the item key are highlighted and show the check icon. OptionClickListener reads and
 * writes the package-private fields of the item and adapter directly.
 */
package com.tordeza.questionbank.answer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.questionbank.R;

public class MultipleAnswerAdapter extends me.drakeet.multitype.ItemViewProvider<MultipleAnswerAdapter.MultipleAnswerItem, MultipleAnswerAdapter.MultipleViewHolder> {
    static class MultipleViewHolder extends RecyclerView.ViewHolder {

        TextView optionText;
        TextView contentText;
        ImageView iconView;
        LinearLayout container;

        public MultipleViewHolder(View itemView) {
            super(itemView);
            optionText = (TextView) itemView.findViewById(R.id.tv_answer_option);
            contentText = (TextView) itemView.findViewById(R.id.tv_answer_content);
            iconView = (ImageView) itemView.findViewById(R.id.iv_right);
            container = (LinearLayout) itemView.findViewById(R.id.ll_option);

        }
    }

    public static class MultipleAnswerItem implements me.drakeet.multitype.Item {
        /**
         * title, value and extra are passed unchanged to the listener callbacks.
         */
        String title;

        private boolean flagged;

        String value;

        private String content;

        String extra;

        /**
         * Recomputed on each bind for type 1 items and toggled by OptionClickListener.
         */
        boolean selected;

        /**
         * Matched by substring, e.g. "ACD" highlights the rows whose value is "A", "C" or "D".
         */
        String selectedValue;

        private int type;

        /**
         * Used only for display-only rows, also by substring, e.g. "AB" marks options A and B.
         */
        private String key;


        public MultipleAnswerItem(boolean flagged, String selectedValue, String title, String value, String content, int type,String key,String extra) {
            this.flagged = flagged;
            this.selectedValue = selectedValue;
            this.title = title;
            this.value = value;
            this.content = content;
            this.type = type;
            this.key = key;
            this.extra = extra;

        }

        public String getKey() {
            return key;
        }

        public int getType() {
            return type;
        }

    }

    Context context;

    /**
     * Called with the option value, item title and extra when a type 1 row is toggled on or off.
     */
    public interface MultipleAnswerListener {
        void onSelected(String value,String title,String extra);

        void onDeselected(String value,String title,String extra);
    }

    MultipleAnswerListener listener;

    public MultipleAnswerAdapter(Context context, MultipleAnswerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected MultipleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new MultipleViewHolder(inflater.inflate(R.layout.item_multiple_answer_option, parent, false));
    }

    @Override
    protected void onBindViewHolder(MultipleViewHolder holder, MultipleAnswerItem item) {
        String value = item.value;
        String content = item.content;
        String selectedValue = item.selectedValue;
        String key = item.getKey();
        // Null or empty content is shown as a blank line.
        if(TextUtils.isEmpty(content)){
            content = "";
        }
        holder.optionText.setText(value);
        holder.contentText.setText(content);
        // Every row is first reset to the unselected look because the holder may be recycled from
        // a highlighted row.
        item.selected = false;
        holder.optionText.setBackgroundResource(R.drawable.bg_rectangle_solid_white_stroke_gray);
        holder.optionText.setTextColor(ContextCompat.getColor(context, R.color.gray3));
        holder.iconView.setVisibility(View.GONE);
        if(item.type == 1) {
            // Substring matching means a value such as "A" also matches a selectedValue such as
            // "AB".
            if (!TextUtils.isEmpty(selectedValue) && selectedValue.contains(value)) {
                item.selected = true;
                holder.optionText.setBackgroundResource(R.drawable.bg_rectangle_solid_blue_no_stroke);
                holder.optionText.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }else{
            if(!TextUtils.isEmpty(key) && key.contains(value)){
                holder.optionText.setBackgroundResource(R.drawable.bg_rectangle_solid_blue_no_stroke);
                holder.optionText.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.iconView.setVisibility(View.VISIBLE);
            }
        }


        holder.container.setTag(R.id.model, item);
        if(item.getType() == 1) {
            // A new listener per bind ties the click to this holder, whose label it recolors.
            holder.container.setOnClickListener(new OptionClickListener(this,holder));
        } else {
            // Clearing the listener and clickability stops a recycled holder from keeping a type 1
            // row's click behavior.
            holder.container.setOnClickListener(null);
            holder.container.setClickable(false);
        }
    }

}
