/*
 * Renders a title row in a multitype RecyclerView list: each AnswerTitleItem is shown with its
 * title and content and marked as chosen or not chosen. The framework calls onCreateViewHolder to
 * inflate the row and onBindViewHolder to fill it, and both hand off to the typed helpers
 * inflateTitle and bindTitle. AnswerTitleViewHolder looks up the three child views once per
 * inflated row, so a later bind only sets text, colour and icon. The Context given to the
 * constructor is used only to resolve colour resources while binding.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class AnswerTitleAdapter extends ItemViewProvider {
    private Context context;

    public AnswerTitleAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateTitle(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for AnswerTitleItem rows; any other
        // item type fails here with a ClassCastException.
        bindTitle((AnswerTitleViewHolder) holder, (AnswerTitleItem) item);
    }

    protected void bindTitle(AnswerTitleViewHolder holder, AnswerTitleItem item) {
        holder.titleText.setText(item.getTitle());
        holder.contentText.setText(item.getContent());
        // Only the exact value 1 counts as chosen, so 0, 2 or any other value gets the red text
        // and the not-chosen icon. Each branch sets both the colour and the icon, so a recycled
        // holder never keeps the previous row's state.
        if (item.chosen == 1) {
            holder.contentText.setTextColor(ContextCompat.getColor(context, R.color.blue));
            holder.statusIcon.setImageResource(R.mipmap.ic_operation_had_choose);
        } else {
            holder.contentText.setTextColor(ContextCompat.getColor(context, R.color.red));
            holder.statusIcon.setImageResource(R.mipmap.ic_operation_no_choose);
        }
    }

    protected AnswerTitleViewHolder inflateTitle(LayoutInflater inflater, ViewGroup parent) {
        return new AnswerTitleViewHolder(inflater.inflate(R.layout.item_answer_diagnostic_title, parent, false));
    }

    static class AnswerTitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView contentText;
        ImageView statusIcon;

        public AnswerTitleViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_name);
            contentText = (TextView) itemView.findViewById(R.id.tv_type);
            statusIcon = (ImageView) itemView.findViewById(R.id.iv_is_choose);
        }
    }

    /**
     * Immutable row data; chosen is read directly by the enclosing adapter because it has no
     * getter.
     */
    public static class AnswerTitleItem implements Item {

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        private String title;
        private String content;
        private int chosen;

        public AnswerTitleItem(String title, String content, int chosen) {
            this.title = title;
            this.content = content;
            this.chosen = chosen;
        }
    }


}
