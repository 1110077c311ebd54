/*
 * Row provider for the toggle bar that expands or collapses part of a clinic record list.
 * bindExpand picks the collapse or expand label from the item's state and attaches a fresh
 * ClinicRecordExpandClickListener for that item. A tap passes the item's index to the
 * OnExpandToggleListener given to the constructor. Changing the item state and refreshing the list
 * is left to that listener.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.clinic.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

/**
 * <pre>
 * desc   : 收起/展开 栏
 * </pre>
 */
public class ClinicRecordExpandDelegate extends ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * May be null, which the click listener checks; it is package-private so
     * ClinicRecordExpandClickListener can read it.
     */
    OnExpandToggleListener listener;
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for ClinicRecordExpandItem.
        bindExpand((ClinicRecordExpandHolder) holder, (ClinicRecordExpandItem) item);
    }

    public ClinicRecordExpandDelegate(OnExpandToggleListener listener) {
        this.listener = listener;
    }

    //创建视图holder
    protected ClinicRecordExpandHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 968)) {
            return (ClinicRecordExpandHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 968);
        } else {
            return new ClinicRecordExpandHolder(inflater.inflate(R.layout.item_clinic_record_expand, parent, false));
        }
    }


    protected void bindExpand(ClinicRecordExpandHolder holder, ClinicRecordExpandItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 969)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 969);
        } else {
            // A new listener is attached on every bind, so a recycled holder reports the index of
            // the item it now shows, not an earlier one.
            holder.toggleText.setOnClickListener(new ClinicRecordExpandClickListener(this,item));

            // State 2 shows the collapse label; any other value shows the expand label.
            if (item.expandState == 2){
                holder.toggleText.setText(R.string.clinic_inquiry_collapse);
            } else {
                holder.toggleText.setText(R.string.clinic_inquiry_expand);
            }
        }
    }


    static class ClinicRecordExpandHolder extends RecyclerView.ViewHolder {
        TextView toggleText;

        public ClinicRecordExpandHolder(View itemView) {
            super(itemView);
            toggleText = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }

    public static class ClinicRecordExpandItem implements Item {
        /**
         * Only the value 2 is checked, and it selects the collapse label.
         */
        int expandState;
        /**
         * Passed back unchanged through onExpandToggle; what it indexes is up to the listener.
         */
        int index;

        public ClinicRecordExpandItem(int index, int expandState) {
            this.index = index;
            this.expandState = expandState;
        }
    }

    /**
     * Receives the index of the item whose toggle bar was tapped.
     */
    public interface OnExpandToggleListener {
        void onExpandToggle(int index);
    }
}
