/*
 * Binds a plain answer row (option label plus detail text) into a RecyclerView through the
 * multitype provider, always in the unhighlighted state. The view holder looks up its four views
 * once when the row is inflated. onBindViewHolder fills both texts, hides the icon, strips the
 * label background and tags the container with the item. The Context given to the constructor
 * supplies the gray text color used on every bind.
 */
package com.tordeza.questionbank.answer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.questionbank.R;

@SuppressWarnings("ALL")
public class AnswerAdapter extends me.drakeet.multitype.ItemViewProvider<AnswerAdapter.AnswerItem,AnswerAdapter.AnswerViewHolder> {

    /**
     * Caches the row's views so each bind avoids repeated findViewById lookups.
     */
    static class AnswerViewHolder extends RecyclerView.ViewHolder{

        TextView optionText;
        TextView detailText;
        ImageView iconView;
        LinearLayout container;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            optionText = (TextView) itemView.findViewById(R.id.tv_answer_option);
            detailText = (TextView) itemView.findViewById(R.id.tv_answer_content);
            iconView = (ImageView) itemView.findViewById(R.id.iv_right_blue);
            container = (LinearLayout) itemView.findViewById(R.id.ll_option);

        }
    }

    public static class AnswerItem implements me.drakeet.multitype.Item{

        private String text;
        private String detail;

        public AnswerItem(String text, String detail) {
            this.text = text;
            this.detail = detail;
        }
    }

    @Override
    protected AnswerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new AnswerViewHolder(inflater.inflate(R.layout.item_answer,parent,false));
    }

    @Override
    protected void onBindViewHolder(AnswerViewHolder holder, AnswerItem item) {
        String optionText = item.text;
        String detailText = item.detail;
        holder.optionText.setText(optionText);
        holder.detailText.setText(detailText);
        // The icon is hidden on every bind, so this adapter never shows it.
        holder.iconView.setVisibility(View.GONE);

        // Lets code holding the container view get back the bound AnswerItem through the
        // R.id.model tag.
        holder.container.setTag(R.id.model,item);
        // Resource id 0 removes any background, which clears a highlight a recycled row may still
        // carry.
        holder.optionText.setBackgroundResource(0);
        holder.optionText.setTextColor(ContextCompat.getColor(context,R.color.gray3));
    }

    /**
     * Used only to resolve the gray text color during bind.
     */
    private Context context;

    public AnswerAdapter(Context context) {
        this.context = context;
    }
}
