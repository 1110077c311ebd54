/*
 * Renders a single title row in a multitype RecyclerView list. The generic create and bind
 * callbacks hand off to typed overloads, which inflate item_analysis_head and copy a HeadData
 * title into its tv_name text view.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;

public class AnalysisHeadProvider extends me.drakeet.multitype.ItemViewProvider {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        // The casts assume this provider is registered only for HeadData items; any other item
        // type throws ClassCastException here.
        onBindViewHolder((HeadViewHolder) holder, (HeadData) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected HeadViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        return new HeadViewHolder(inflater.inflate(R.layout.item_analysis_head, parent, false));
    }

    protected void onBindViewHolder(HeadViewHolder holder, HeadData item) {
        // A null title shows as empty text, because TextView treats null as an empty string.
        holder.titleView.setText(item.getTitle());
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public static class HeadData implements me.drakeet.multitype.Item {
        private String title;

        public String getTitle() {
            return title;
        }

        public HeadData(String title) {
            this.title = title;
        }
    }
}
