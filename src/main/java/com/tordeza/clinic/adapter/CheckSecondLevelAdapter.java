/*
 * Lists second-level menu entries and marks each by its done type. Taps go through
 * SecondLevelClickListener to the ItemSelectListener held here. That listener reads the selectable
 * flag, changed by setSelectable, at tap time, so switching it takes effect without rebinding
 * rows.
 */
package com.tordeza.clinic.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.activity.ClinicCheckActivity;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class CheckSecondLevelAdapter extends ItemViewProvider{

    ClinicCheckActivity.ItemSelectListener callback;

    /**
     * While false, taps on pending rows are dropped silently; no callback reports the refusal.
     */
    boolean selectable = true;

    private Context context;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindHolder((SecondLevelViewHolder) holder, (SecondLevelItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return createHolder(inflater, root);
    }

    protected SecondLevelViewHolder createHolder(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(ClinicResourceIds.LayoutRes.item_check_second_level,root,false);
        return new SecondLevelViewHolder(view);
    }

    protected void bindHolder(SecondLevelViewHolder holder, SecondLevelItem item) {
        holder.titleText.setText(item.entry.getName());
        int done = item.entry.getDoneType();
        // Done type 0 hides the executed icon with GONE and uses gray1 text; 1 shows the icon with
        // gray text. Any other value leaves both views as the previous binding of this holder set
        // them.
        if(done == 0){
            holder.executedIcon.setVisibility(View.GONE);
            holder.titleText.setTextColor(ContextCompat.getColor(context, ClinicResourceIds.ResColor.gray1));
        }else if(1==done){
            holder.executedIcon.setVisibility(View.VISIBLE);
            holder.titleText.setTextColor(ContextCompat.getColor(context, ClinicResourceIds.ResColor.gray));
        }
        // Attached to every row, including done ones; the listener itself filters which taps reach
        // the callback.
        holder.itemView.setOnClickListener(new SecondLevelClickListener(this,item));
    }




    static class SecondLevelViewHolder extends RecyclerView.ViewHolder{

        TextView titleText;

        ImageView executedIcon;

        public SecondLevelViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_content);
            executedIcon = (ImageView) itemView.findViewById(ClinicResourceIds.IdRes.iv_had_execute);
        }
    }

    public static class SecondLevelItem  implements Item {
        DBClinicMenuItemEntry entry;

        public SecondLevelItem(DBClinicMenuItemEntry entry){
            this.entry = entry;
        }

    }

    public CheckSecondLevelAdapter(ClinicCheckActivity.ItemSelectListener callback, Context context) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Only affects taps made after the call; bound rows look the same either way.
     */
    public void setSelectable(boolean selectable){
        this.selectable = selectable;
    }
}
