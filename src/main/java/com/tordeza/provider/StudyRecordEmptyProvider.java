/*
 * Renders the empty-state row of a record list. It switches between two panels: one for having no
 * content at all and one shown while searching. The item's searching flag picks the panel at bind
 * time. Creation and rendering delegate to createViewHolder and renderEmpty, and each of those can
 * be replaced by an installed Robust patch.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class StudyRecordEmptyProvider extends ItemViewProvider<StudyRecordEmptyProvider.StudyRecordEmptyItem,
        StudyRecordEmptyProvider.StudyRecordEmptyViewHolder> {
    // Robust hotfix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected StudyRecordEmptyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * Binding goes through renderEmpty so that the patch check applies.
     */
    @Override
    protected void onBindViewHolder(StudyRecordEmptyViewHolder holder, StudyRecordEmptyItem item) {
        renderEmpty(holder, item);
    }

    protected StudyRecordEmptyViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // When a patch claims creation, its holder is returned and no layout is inflated.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5742)) {
            return (StudyRecordEmptyViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5742);
        }
        // attachToRoot is false so the RecyclerView attaches the row itself.
        return new StudyRecordEmptyViewHolder(inflater.inflate(R.layout.item_study_record_all_log_empty, parent, false));
    }

    protected void renderEmpty(StudyRecordEmptyViewHolder holder, StudyRecordEmptyItem item) {
        // When a patch claims rendering, the patch runs and the panels keep their current
        // visibility.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5743)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5743);
            return;
        }
        // The two panels are mutually exclusive: exactly one is VISIBLE and the other GONE, so a
        // recycled holder can't show both.
        if (item.searching) {
            holder.noContentLayout.setVisibility(View.GONE);
            holder.searchContentLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.noContentLayout.setVisibility(View.VISIBLE);
            holder.searchContentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the two panels looked up once at inflation.
     */
    static class StudyRecordEmptyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout noContentLayout;
        LinearLayout searchContentLayout;

        public StudyRecordEmptyViewHolder(View itemView) {
            super(itemView);

            noContentLayout = (LinearLayout)itemView.findViewById(R.id.ll_no_content);
            searchContentLayout = (LinearLayout)itemView.findViewById(R.id.ll_search_content);
        }
    }

    /**
     * The searching flag is set at construction and has no setter, so a different state needs a
     * new item.
     */
    public static class StudyRecordEmptyItem implements Item {
        boolean searching;

        public StudyRecordEmptyItem(boolean searching) {
            this.searching = searching;
        }
    }
}
