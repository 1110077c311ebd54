/*
 * Row provider for the bottom bar of a clinic record list. It inflates item_clinic_record_bottom
 * and binds nothing, because ClinicRecordBottomItem carries no data. onCreateViewHolder and
 * onBindViewHolder forward to inflateHolder and bindBottom, which subclasses can override.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.clinic.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

/**
 * <pre>
 * desc   : 问诊记录底部栏
 * </pre>
 */

public class ClinicRecordBottomDelegate extends ItemViewProvider {
    /**
     * Static patch hook shared by every instance; while it is null, each method runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts hold only while this provider is registered for ClinicRecordBottomItem; any
        // other item type would throw ClassCastException here.
        bindBottom((ClinicRecordBottomHolder) holder, (ClinicRecordBottomItem) item);
    }

    //创建视图holder
    protected ClinicRecordBottomHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        // A patch that claims this call returns its own holder instead of inflating the layout.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 962)) {
            return (ClinicRecordBottomHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 962);
        } else {
            // Passing false for attachToRoot lets parent supply layout params but leaves attaching
            // the view to the RecyclerView.
            return new ClinicRecordBottomHolder(inflater.inflate(R.layout.item_clinic_record_bottom, parent, false));
        }
    }


    /**
     * Empty because the bottom layout is static, so nothing changes from one row to the next.
     */
    protected void bindBottom(ClinicRecordBottomHolder holder, ClinicRecordBottomItem item) {
    }


    static class ClinicRecordBottomHolder extends RecyclerView.ViewHolder {
        public ClinicRecordBottomHolder(View itemView) {
            super(itemView);
        }
    }

    // bottom
    public static class ClinicRecordBottomItem implements Item {

    }
}
