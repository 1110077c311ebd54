/*
 * Renders one list row that shows a line of text and a divider. The item supplies the text and
 * whether the divider is visible. onCreateViewHolder and onBindViewHolder delegate to
 * createViewHolder and renderProgress, and each of those first gives an installed Robust patch the
 * chance to run in its place.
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

public class StudyPlanProgressProvider extends ItemViewProvider<StudyPlanProgressProvider.StudyPlanProgressItem, StudyPlanProgressProvider.StudyPlanProgressViewHolder> {
    // Robust hotfix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected StudyPlanProgressViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * Binding goes through renderProgress, so a patch to rendering takes effect here.
     */
    @Override
    protected void onBindViewHolder(StudyPlanProgressViewHolder holder, StudyPlanProgressItem item) {
        renderProgress(holder, item);
    }

    protected StudyPlanProgressViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // When a patch claims creation, its holder is returned and the layout is not inflated.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5735)) {
            return (StudyPlanProgressViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5735);
        }
        return new StudyPlanProgressViewHolder(inflater.inflate(R.layout.item_studyplan_explor_progress, parent, false));
    }

    protected void renderProgress(StudyPlanProgressViewHolder holder, StudyPlanProgressItem item) {
        // When a patch claims rendering, the patch runs and the views below are left untouched.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5736)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5736);
            return;
        }
        // Text and divider are both set on every bind, so a recycled holder never keeps an earlier
        // item's state.
        holder.todayCount.setText(item.text);
        if (item.visible) {
            holder.divider.setVisibility(View.VISIBLE);
        }
        else {
            // GONE removes the divider's space from the layout, which INVISIBLE would keep.
            holder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the text view and divider looked up once when the row is inflated.
     */
    static class StudyPlanProgressViewHolder extends RecyclerView.ViewHolder {
        private TextView todayCount;
        private View divider;

        public StudyPlanProgressViewHolder(View itemView) {
            super(itemView);

            todayCount = (TextView)itemView.findViewById(R.id.tv_today_count);
            divider = itemView.findViewById(R.id.splite);
        }
    }

    /**
     * Immutable in practice apart from the public text field, which is shown the next time the row
     * binds.
     */
    public static class StudyPlanProgressItem implements Item {
        public String text;
        /**
         * true shows the divider and false collapses it.
         */
        boolean visible;

        public StudyPlanProgressItem(String text, boolean visible) {
            this.text = text;
            this.visible = visible;
        }
    }
}
