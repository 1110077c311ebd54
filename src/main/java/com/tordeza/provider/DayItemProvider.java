/*
 * Shows a date row with month and day texts and a left-side line in a multitype RecyclerView list.
 * onCreateViewHolder inflates DayViewHolder through inflateHolder, and onBindViewHolder casts to
 * DayItem and calls bindDayHolder. The caller sets DayItem.isFirst after construction, and it
 * decides whether the line is hidden. inflateHolder and bindDayHolder first let patchRedirect take
 * over through PatchProxy when it is set.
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

public class DayItemProvider extends ItemViewProvider {
    /**
     * While null, inflateHolder and bindDayHolder always run their own bodies.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        // Throws ClassCastException if this provider is registered for anything other than
        // DayItem.
        bindDayHolder((DayViewHolder) viewHolder, (DayItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {

        TextView monthText;
        TextView dayText;
        View leftLine;

        public DayViewHolder(View itemView) {
            super(itemView);
            monthText = (TextView) itemView.findViewById(R.id.study_record_month);
            dayText = (TextView) itemView.findViewById(R.id.study_record_day);
            // leftLine is a plain View, so only its visibility is ever changed.
            leftLine = itemView.findViewById(R.id.left);
        }
    }

    protected DayViewHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5757)) {
            return (DayViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5757);
        }
        // Not attached to parent, because RecyclerView adds the returned item view itself.
        return new DayViewHolder(inflater.inflate(R.layout.item_studyrecord_item_day, parent, false));
    }

    protected void bindDayHolder(DayViewHolder holder, DayItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5758)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5758);
        } else {
            // month and day are passed straight to setText, so null strings display as empty text.
            holder.monthText.setText(item.month);
            holder.dayText.setText(item.day);

            // Both branches set visibility, because a recycled holder may still have the line
            // hidden from an earlier first row. INVISIBLE keeps the line's space, so the first row
            // keeps the same layout width as the others.
            if (item.isFirst) {
                holder.leftLine.setVisibility(View.INVISIBLE);
            } else {
                holder.leftLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * isFirst is not a constructor argument and defaults to false, so only rows the caller marks
     * afterwards hide the line.
     */
    public static class DayItem implements Item {

        public DayItem(String month, String day) {
            this.day = day;
            this.month = month;
        }

        public boolean isFirst;
        public String month;
        public String day;
    }
}
