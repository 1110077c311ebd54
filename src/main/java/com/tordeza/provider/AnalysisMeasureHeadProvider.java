/*
 * Renders a header row in a multitype RecyclerView list. onCreateViewHolder inflates the header
 * layout, and the holder looks up the name and explain text views once. onBindViewHolder then
 * copies the name from an AnalysisMeasureHeadItem into the name view. It also attaches a
 * HelpClickListener, built with this provider, to the explain view. The item only carries that one
 * name string.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class AnalysisMeasureHeadProvider extends ItemViewProvider<AnalysisMeasureHeadProvider.AnalysisMeasureHeadItem, AnalysisMeasureHeadProvider.AnalysisMeasureHeadViewHolder> {

    @Override
    protected AnalysisMeasureHeadViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new AnalysisMeasureHeadViewHolder(inflater.inflate(R.layout.item_analysis_measure_head, parent, false));
    }

    @Override
    protected void onBindViewHolder(AnalysisMeasureHeadViewHolder holder, AnalysisMeasureHeadItem item) {
        holder.nameView.setText(item.getName());
        // A fresh listener is created on every bind, so a recycled holder always ends up with a
        // listener tied to this provider.
        holder.explainView.setOnClickListener(new HelpClickListener(this));
    }

    static class AnalysisMeasureHeadViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView explainView;

        public AnalysisMeasureHeadViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            explainView = (TextView) itemView.findViewById(R.id.tv_explain);
        }
    }

    public static class AnalysisMeasureHeadItem implements Item {

        private String name;

        public AnalysisMeasureHeadItem(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

}
