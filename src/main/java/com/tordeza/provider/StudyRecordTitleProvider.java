/*
 * Renders the record list's title row and makes its time view clickable. Each bind attaches a
 * StudyRecordTitleClickListener that calls the provider's callback. Creation and rendering
 * delegate to createViewHolder and renderTitle, and an installed Robust patch can replace either
 * one.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class StudyRecordTitleProvider extends ItemViewProvider<StudyRecordTitleProvider.StudyRecordTitleItem, StudyRecordTitleProvider.StudyRecordTitleViewHolder> {
    // Robust hotfix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Implemented by the host screen to react when the title's time view is tapped.
     */
    public interface StudyRecordTitleCallback {
        void onTitleClick();
    }

    /**
     * Package-private so StudyRecordTitleClickListener can read it at tap time; it may be null.
     */
    StudyRecordTitleCallback callback;

    public StudyRecordTitleProvider(StudyRecordTitleCallback callback) {
        this.callback = callback;
    }

    @Override
    protected StudyRecordTitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * Binding goes through renderTitle so that the patch check applies.
     */
    @Override
    protected void onBindViewHolder(StudyRecordTitleViewHolder holder, StudyRecordTitleItem item) {
        renderTitle(holder, item);
    }

    protected StudyRecordTitleViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // When a patch claims creation, its holder is returned and no layout is inflated.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5748)) {
            return (StudyRecordTitleViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5748);
        }
        return new StudyRecordTitleViewHolder(inflater.inflate(R.layout.item_study_record_all_title, parent, false));
    }

    protected void renderTitle(StudyRecordTitleViewHolder holder, StudyRecordTitleItem item) {
        // When a patch claims rendering, no listener is attached here.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5749)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5749);
            return;
        }
        // The item carries no data, so binding only sets a new listener, replacing any left on a
        // recycled holder.
        holder.timeView.setOnClickListener(new StudyRecordTitleClickListener(this));
    }

    static class StudyRecordTitleViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;

        public StudyRecordTitleViewHolder(View itemView) {
            super(itemView);

            timeView = (TextView)itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Empty item type that marks where the title row goes in the list.
     */
    public static class StudyRecordTitleItem implements Item {
    }
}
