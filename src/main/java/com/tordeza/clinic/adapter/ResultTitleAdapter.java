/*
 * Draws section title rows for a multitype list, each a text title next to an icon. A
 * ResultTitleItem carries both values, and binding copies them straight into the inflated views;
 * no click handling is attached.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class ResultTitleAdapter extends ItemViewProvider{
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindHolder((ResultTitleViewHolder) holder, (ResultTitleItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return createHolder(inflater, root);
    }

    protected ResultTitleViewHolder createHolder(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_check_result_title,root,false);
        return new ResultTitleViewHolder(view);
    }

    protected void bindHolder(ResultTitleViewHolder holder, ResultTitleItem item) {
        holder.titleText.setText(item.title);
        // iconResId must be a drawable resource id, since it is passed to setImageResource.
        holder.iconView.setImageResource(item.iconResId);
    }

     static class ResultTitleViewHolder extends RecyclerView.ViewHolder{

         TextView titleText;

         ImageView iconView;

         public ResultTitleViewHolder(View itemView) {
            super(itemView);
             titleText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_name);
             iconView = (ImageView) itemView.findViewById(ClinicResourceIds.IdRes.ic_icon);
        }
    }

    public static class ResultTitleItem implements Item {
        /**
         * Text set verbatim on the title view.
         */
        String title;

        /**
         * Drawable resource id, not a bitmap or a view id.
         */
        int iconResId;

        public ResultTitleItem(String title,int iconResId){
            this.title = title;
            this.iconResId = iconResId;
        }

    }
}
