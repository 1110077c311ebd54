/*
 * Renders a static line row in the record list. The row's look comes entirely from its layout,
 * because binding sets nothing. Creation can be replaced by an installed Robust patch, while
 * binding has no patch check.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class StudyRecordLogLineProvider extends ItemViewProvider<StudyRecordLogLineProvider.StudyRecordLogLineItem, StudyRecordLogLineProvider.StudyRecordLogLineViewHolder> {
    // Robust hotfix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creation goes through createViewHolder so that the patch check applies.
     */
    @Override
    protected StudyRecordLogLineViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(StudyRecordLogLineViewHolder holder, StudyRecordLogLineItem item) {
        renderLogLine(holder, item);
    }

    protected StudyRecordLogLineViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // When a patch claims creation, its holder is returned and no layout is inflated.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5744)) {
            return (StudyRecordLogLineViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5744);
        }
        return new StudyRecordLogLineViewHolder(inflater.inflate(R.layout.item_study_record_all_log_line, parent, false));
    }

    /**
     * Binding leaves the view as inflated, so every line row looks the same whatever item it
     * shows.
     */
    protected void renderLogLine(StudyRecordLogLineViewHolder holder, StudyRecordLogLineItem item) {

    }

    /**
     * Keeps no view references because nothing in the row is updated after inflation.
     */
    static class StudyRecordLogLineViewHolder extends RecyclerView.ViewHolder {
        public StudyRecordLogLineViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Empty item type: it serves only as a marker for placing a line row in the list.
     */
    public static class StudyRecordLogLineItem implements Item {
    }
}
