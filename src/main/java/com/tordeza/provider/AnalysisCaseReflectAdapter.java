/*
 * Binds a reflection entry to a list row. onCreateViewHolder inflates the row and caches its two
 * text views in ReflectViewHolder, and onBindViewHolder casts the holder and item and fills them,
 * so this provider must receive only ReflectItem instances or the cast fails.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;

/**
 * 病例反思适配器
 */
public class AnalysisCaseReflectAdapter extends me.drakeet.multitype.ItemViewProvider {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        bindReflectItem((ReflectViewHolder) holder, (ReflectItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateReflectHolder(inflater, parent);
    }

    protected ReflectViewHolder inflateReflectHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent with attach set to false gives the row the parent's layout params and
        // leaves attaching to the RecyclerView.
        return new ReflectViewHolder(inflater.inflate(R.layout.item_analysis_case_reflect, parent, false));
    }

    protected void bindReflectItem(ReflectViewHolder holder, ReflectItem item) {
        holder.caseReflectText.setText(item.text);
        // Only type 2 gets the discussion heading; every other value, 0 included, gets the
        // experience-sharing heading.
        String name = item.type == 2 ? "要点讨论" : "经验分享";
        holder.nameText.setText(name);
    }

    static class ReflectViewHolder extends RecyclerView.ViewHolder {
        TextView caseReflectText;
        TextView nameText;

        public ReflectViewHolder(View itemView) {
            super(itemView);
            caseReflectText = (TextView) itemView.findViewById(R.id.tv_case_reflect);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public static class ReflectItem implements me.drakeet.multitype.Item {

        String text;
        int type;

        public ReflectItem(String text, int type) {
            this.text = text;
            this.type = type;
        }
    }
}
