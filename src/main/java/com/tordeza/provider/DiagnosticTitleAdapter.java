/*
 * Renders a title-plus-content row for the diagnostic log in a MultiType list. The framework's
 * create and bind callbacks delegate to typed hooks. createViewHolder inflates the title layout
 * and caches both TextViews, and bindTitle copies a TitleItem's two strings into them. Each bind
 * overwrites both fields, so recycled rows never keep text from an earlier item.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;

public class DiagnosticTitleAdapter extends me.drakeet.multitype.ItemViewProvider {
    @Override protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * The casts assume this provider is registered for TitleItem rows only.
     */
    @Override protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        bindTitle((TitleViewHolder) holder, (TitleItem) item);
    }

    protected TitleViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_diagnostic_log_title, parent, false));
    }

    protected void bindTitle(TitleViewHolder holder, TitleItem item) {
        holder.titleView.setText(item.getTitle());
        holder.contentView.setText(item.getContent());
    }

    /**
     * Caches the heading and body views so that binding does no view lookups.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView contentView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Pairs a heading with its body text; both are fixed at construction.
     */
    public static class TitleItem implements me.drakeet.multitype.Item {

        private String title;
        private String content;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public TitleItem(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
