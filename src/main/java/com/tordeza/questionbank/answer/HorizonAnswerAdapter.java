/*
 * Renders one question's options as a horizontal row of equal-width circular labels and, for items
 * of type 1, lets the user pick one. onBindViewHolder rebuilds the row's option views on every
 * bind and colors the selected and answer options. It also records the row layout and the item's
 * extra values in two maps keyed by the item key. onClick reads both maps, so a tap works only
 * after its item has been bound. A tap updates the item's selected value, reports the option text,
 * key and matching extra value to the listener, then recolors the row so only the tapped option
 * stays highlighted.
 */
package com.tordeza.questionbank.answer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.questionbank.R;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class HorizonAnswerAdapter extends me.drakeet.multitype.ItemViewProvider<HorizonAnswerAdapter.HorizonAnswerItem, HorizonAnswerAdapter.HorizonViewHolder> implements View.OnClickListener {
    static class HorizonViewHolder extends RecyclerView.ViewHolder {

        LinearLayout optionLayout;

        public HorizonViewHolder(View itemView) {
            super(itemView);
            optionLayout = (LinearLayout) itemView.findViewById(R.id.ll_option);
        }
    }

    /**
     * options holds the label texts; values is read by the same index as options, so it needs an
     * entry for every option.
     */
    public static  class HorizonAnswerItem implements me.drakeet.multitype.Item {

        private ArrayList<String> options;

        /**
         * Set to true at the end of each bind.
         */
        private boolean answered;

        /**
         * Matched against options by equal text, not by position.
         */
        private String selected;

        private String key;

        private String answer;

        /**
         * Type 1 makes options tappable and draws the selection blue; any other type is
         * display-only and draws the selection red.
         */
        private int type;

        private ArrayList<String> values;

        public HorizonAnswerItem(ArrayList<String> options, boolean answered, String key, String selected, int type, String answer, ArrayList<String> values) {
            this.options = options;
            this.answered = answered;
            this.selected = selected;
            this.key = key;
            this.type = type;
            this.answer = answer;
            this.values = values;
        }

        public String getAnswer() {
            return answer;
        }

        public int getType() {
            return type;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public void setAnswered(boolean answered) {
            this.answered = answered;
        }

        public ArrayList<String> getOptions() {
            return options;
        }
    }


    /**
     * Overwritten with the list of whichever item was bound last; onClick takes options from the
     * tapped view's item instead.
     */
    private ArrayList<String> options;

    private Context context;

    private HorizonAnswerListener listener;

    /**
     * One row per key; a later bind of the same key replaces the entry, so onClick recolors the
     * most recently bound row for that key.
     */
    private HashMap<String,View> containersByKey;

    /**
     * Per-key extra values, looked up by option index in onClick.
     */
    private HashMap<String,ArrayList<String>> valuesByKey;

    public interface HorizonAnswerListener {
        /**
         * value is the option text, title is the item key, extra is the values entry at the tapped
         * option's index.
         */
        void onOptionChosen(String value, String title, String extra);
    }


    public HorizonAnswerAdapter(Context context, HorizonAnswerListener listener) {
        this.context = context;
        this.listener = listener;
        containersByKey = new HashMap<>();
        valuesByKey = new HashMap<>();

    }

    @Override
    protected HorizonViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new HorizonViewHolder(inflater.inflate(R.layout.item_horizon_anwser_option, parent, false));
    }

    @Override
    protected void onBindViewHolder(HorizonViewHolder holder, HorizonAnswerItem item) {
        options = item.options;
        String key = item.key;
        String selected = item.selected;

        String answer = item.getAnswer();

        ArrayList<String> values = item.values;
        int optionSize = options.size();
        // A recycled holder may still contain the option views of a previous item, so the row is
        // cleared before rebuilding.
        holder.optionLayout.removeAllViews();
        for(int i=0;i<optionSize;++i){
            LinearLayout layout = new LinearLayout(context);
            // Width 0 with weight 1 splits the row evenly, e.g. four options each get a quarter of
            // the width.
            layout.setLayoutParams(new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1));
            layout.setGravity(Gravity.CENTER);
            TextView optionText = new TextView(context);
            optionText.setWidth(CommUtils.dp2px(context,30));
            optionText.setHeight(CommUtils.dp2px(context,30));
            optionText.setGravity(Gravity.CENTER);
            optionText.setText(options.get(i));
            optionText.setTextColor(ContextCompat.getColor(context,R.color.gray3));
            optionText.setBackgroundResource(R.drawable.bg_circle_solid_white_stroke_gray);
            // Selected and answer coloring: with options A to D, type 2, selected B and answer C,
            // B turns red and C blue. When selected equals the answer, the answer rule runs second
            // and turns it blue. indexOf finds the first match, so with duplicate labels only the
            // first is highlighted.
            if (!TextUtils.isEmpty(selected) && options.contains(selected)) {
                if(i==options.indexOf(selected)) {
                    if(item.getType() == 1) {
                        optionText.setBackgroundResource(R.drawable.bg_circle_solid_blue_no_stroke);
                        optionText.setTextColor(ContextCompat.getColor(context,R.color.white));
                    }else{
                        optionText.setBackgroundResource(R.drawable.bg_circle_solid_red_no_stroke);
                        optionText.setTextColor(ContextCompat.getColor(context,R.color.white));
                    }
                }
                if(!TextUtils.isEmpty(answer) && options.contains(answer) && i == options.indexOf(answer)){
                    optionText.setBackgroundResource(R.drawable.bg_circle_solid_blue_no_stroke);
                    optionText.setTextColor(ContextCompat.getColor(context,R.color.white));
                }
            }else {
                if(!TextUtils.isEmpty(answer) && options.contains(answer) && i == options.indexOf(answer)){
                    optionText.setBackgroundResource(R.drawable.bg_circle_solid_blue_no_stroke);
                    optionText.setTextColor(ContextCompat.getColor(context,R.color.white));
                }
            }
            layout.addView(optionText);
            holder.optionLayout.addView(layout);

            // the option index is kept as the view id, the key and item as tags for onClick
            optionText.setId(i);
            optionText.setTag(R.id.model, key);
            optionText.setTag(R.id.horizonModel, item);
            // Only type 1 gets the listener; the TextViews are new on each bind, so no old
            // listener remains.
            if(item.getType() == 1) {
                optionText.setOnClickListener(this);
            }
        }
        item.setAnswered(true);
        // Kept so onClick can find this row's options and extra values through the key alone.
        containersByKey.put(key, holder.optionLayout);
        valuesByKey.put(key, values);
    }

    @Override
    public void onClick(View v) {
        // The view id is the option index set during bind, from 0 to options.size() - 1.
        int id = v.getId();
        HorizonAnswerItem horizonAnswerItem = (HorizonAnswerItem) v.getTag(R.id.horizonModel);
        String key = (String) v.getTag(R.id.model);

        String value = horizonAnswerItem.getOptions().get(id);
        // Throws if the values list has fewer than id + 1 entries.
        String extra = valuesByKey.get(key).get(id);
        // Stored on the item so a later bind, for example after scrolling, redraws this choice.
        horizonAnswerItem.setSelected(value);

        LinearLayout layout = (LinearLayout) containersByKey.get(key);
        // The listener is called before the row is recolored.
        if(listener != null){
            listener.onOptionChosen(value,key,extra);
        }
        // highlight the clicked option and reset the others
        for (int i = 0; i < layout.getChildCount(); ++i) {
            LinearLayout optionLayout = (LinearLayout) layout.getChildAt(i);
            TextView optionText = (TextView) optionLayout.getChildAt(0);
            // The reset also clears the answer highlight drawn at bind time, leaving only the
            // tapped option blue.
            if(id == i){
                optionText.setBackgroundResource(R.drawable.bg_circle_solid_blue_no_stroke);
                optionText.setTextColor(ContextCompat.getColor(context,R.color.white));
            }else{
                optionText.setBackgroundResource(R.drawable.bg_circle_solid_white_stroke_gray);
                optionText.setTextColor(ContextCompat.getColor(context,R.color.gray3));
            }
        }
    }
}
