/*
 * Renders checkable accessory rows for the multitype RecyclerView library and keeps each row's
 * checked state on its AccessoryItem. Binding paints the row from that item. A new
 * AccessoryCheckClickListener is attached at each bind, and it reads this provider's activity,
 * callback and selectable flag to toggle the item and report the change. The library calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it. Both cast to this file's
 * own holder and item types, so the provider must only be paired with AccessoryItem.
 */
package com.tordeza.clinic.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.activity.ClinicTreatActivity;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class AccessoryCheckAdapter2 extends ItemViewProvider{
    /**
     * Receives check, uncheck and limit events from the click listener, which reads this field
     * directly through package access.
     */
    ClinicTreatActivity.ExecuteCallback callback;

    /**
     * Supplies the context for color lookups and the animateToOperation target that the click
     * listener calls when a row is checked.
     */
    ClinicTreatActivity activity;

    /**
     * When false, tapping an unchecked row calls callback.onLimitReached() instead of checking it.
     * Checked rows can still be unchecked.
     */
    boolean selectable=true;

    public static class AccessoryItem implements Item {
        DBClinicMenuItemEntry entry;

        int position;

        /**
         * Selection state that survives view recycling; the click listener flips it and bindHolder
         * repaints the row from it.
         */
        boolean checked;

        public AccessoryItem(DBClinicMenuItemEntry entry,int position) {
            this.entry=entry;
            this.position=position;
        }

    }

     static class AccessoryViewHolder extends RecyclerView.ViewHolder{
        TextView contentText;

        ImageView checkIcon;

        ImageView executedIcon;

        RelativeLayout rootLayout;

        public AccessoryViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView)itemView.findViewById(ClinicResourceIds.IdRes.tv_content);
            checkIcon = (ImageView) itemView.findViewById(ClinicResourceIds.IdRes.iv_check);
            executedIcon = (ImageView) itemView.findViewById(ClinicResourceIds.IdRes.iv_had_execute);
            rootLayout = (RelativeLayout) itemView.findViewById(ClinicResourceIds.IdRes.rl_main);
        }
    }


    public AccessoryCheckAdapter2(ClinicTreatActivity activity, ClinicTreatActivity.ExecuteCallback callback){
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindHolder((AccessoryViewHolder) holder, (AccessoryItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return createHolder(inflater, root);
    }

    protected AccessoryViewHolder createHolder(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(ClinicResourceIds.LayoutRes.item_accessory_check,root,false);
        return new AccessoryViewHolder(view);
    }

    protected void bindHolder(final AccessoryViewHolder holder, final AccessoryItem item) {
        // The label is the position, a dot and a space, then the entry name, so position 3 shows
        // as "3. " followed by the name.
        holder.contentText.setText(item.position+". "+item.entry.getName());
        // A new listener on each bind ties the row view to the item and holder it now shows, and
        // replaces the listener from any earlier binding of this recycled view.
        holder.rootLayout.setOnClickListener(new AccessoryCheckClickListener(this,item,holder));
        // Done type 0 rows are checkable; any other value shows the executed icon and no check
        // icon. Both branches set every view, because holders are reused and would otherwise keep
        // the previous row's look.
        if(item.entry.getDoneType()==0){
            // INVISIBLE rather than GONE keeps the icon laid out, so the click listener can still
            // read its window position as the start point of the check animation.
            holder.executedIcon.setVisibility(View.INVISIBLE);
            holder.checkIcon.setVisibility(View.VISIBLE);
            if(item.checked){
                holder.contentText.setTextColor(ContextCompat.getColor(activity, ClinicResourceIds.ResColor.light_blue_virtual_clinic));
                holder.checkIcon.setImageResource(ClinicResourceIds.DrawableRes.ic_check_dot_select);
            }else{
                holder.checkIcon.setImageResource(ClinicResourceIds.DrawableRes.ic_check_dot_not_select);
                holder.contentText.setTextColor(ContextCompat.getColor(activity, ClinicResourceIds.ResColor.gray1));
            }
        }else{
            holder.executedIcon.setVisibility(View.VISIBLE);
            holder.contentText.setTextColor(ContextCompat.getColor(activity, ClinicResourceIds.ResColor.gray));
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }

    }

    public void setSelectable(boolean selectable){
        this.selectable=selectable;
    }
}
