/*
 * Shows treatment result lines as numbered text rows in a multitype list. Each TreatResultItem
 * holds the text and its number, and binding joins them into a single label; the rows have no
 * click handling.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class TreatResultAdapter extends ItemViewProvider{
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindHolder((TreatResultViewHolder) holder, (TreatResultItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return createHolder(inflater, root);
    }

    protected TreatResultViewHolder createHolder(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(ClinicResourceIds.LayoutRes.layout_treat_result_item,root,false);
        return new TreatResultViewHolder(view);
    }

    protected void bindHolder(TreatResultViewHolder holder, TreatResultItem item) {
        // The label is the number, a dot, a space, then the text, so position 2 with text "abc"
        // shows "2. abc". The number is whatever the item was given, not the adapter index.
        holder.contentText.setText(item.position+". "+item.text);
    }

    static class TreatResultViewHolder extends RecyclerView.ViewHolder{

        TextView contentText;

        public TreatResultViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_content);
        }
    }

    public static class TreatResultItem implements Item{
        String text;
        /**
         * Display number only; the provider never compares it with the row's place in the list.
         */
        int position;
        public TreatResultItem(String text,int position){
            this.text=text;
            this.position=position;
        }
    }
}
