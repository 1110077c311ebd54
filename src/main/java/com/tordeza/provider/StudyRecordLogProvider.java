/*
 * Renders one day of the study record: the month and day taken from a date string, plus one
 * inflated sub-view per log entry. renderLogs rebuilds the sub-view container on each bind and
 * sets the margins of each entry. The last entry gets extra bottom space. The item's linesHidden
 * flag hides the left line and the top divider. Creation and rendering can each be replaced by an
 * installed Robust patch.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.GetUserLogInfoResModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class StudyRecordLogProvider extends ItemViewProvider<StudyRecordLogProvider.StudyRecordLogItem, StudyRecordLogProvider.StudyRecordLogViewHolder> {
    // Robust hotfix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creation goes through createViewHolder so that the patch check applies.
     */
    @Override
    protected StudyRecordLogViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(StudyRecordLogViewHolder holder, StudyRecordLogItem item) {
        renderLogs(holder, item);
    }

    protected StudyRecordLogViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5745)) {
            // When a patch claims creation, its holder is returned and no layout is inflated.
            return (StudyRecordLogViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5745);
        }
        return new StudyRecordLogViewHolder(inflater.inflate(R.layout.item_study_record_all_log, parent, false));
    }

    protected void renderLogs(StudyRecordLogViewHolder holder, StudyRecordLogItem item) {
        // When a patch claims rendering, the patch runs and the container is not rebuilt.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5746)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5746);
            return;
        }
        // Fixed offsets read a date in the form yyyy-MM-dd: characters 5 to 6 give MM for the
        // month, and everything from index 8 on gives dd for the day.
        String dateString = item.date;
        holder.monthView.setText(dateString.substring(5, 7));
        holder.dayView.setText(dateString.substring(8, dateString.length()));

        // Clearing first is required because a recycled holder still holds the previous day's
        // entry views; without it, entries would pile up.
        holder.containerLayout.removeAllViews();

        // INVISIBLE hides the line and divider but keeps their space, so rows stay aligned with
        // their neighbours.
        if (item.linesHidden) {
            holder.leftLine.setVisibility(View.INVISIBLE);
            holder.topDivider.setVisibility(View.INVISIBLE);
        }
        else {
            holder.leftLine.setVisibility(View.VISIBLE);
            holder.topDivider.setVisibility(View.VISIBLE);
        }

        List<GetUserLogInfoResModel.DataBean.ListBeanX.ListBean> items = item.logs;
        // logs must be non-null; an empty list leaves the container empty.
        int count = items.size();
        for (int i = 0; i < count; i++) {
            GetUserLogInfoResModel.DataBean.ListBeanX.ListBean listBean = items.get(i);
            String log_content = listBean.getLog_content();
            String log_time = listBean.getLog_time();

            // With a null parent the inflated view has no layout params, so they are created and
            // set by hand below.
            View review = LayoutInflater.from(holder.containerLayout.getContext()).inflate(
                    R.layout.subitem_layout_study_record_log, null, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // The margins are 11dp left, 20dp top and 15dp right; the bottom is 10dp for the last
            // entry and 0 otherwise. With 3 entries, only i == 2 gets the 10dp.
            layoutParams.setMargins(
                    CommUtils.dip2px(holder.containerLayout.getContext(), 11),
                    CommUtils.dip2px(holder.containerLayout.getContext(), 20),
                    CommUtils.dip2px(holder.containerLayout.getContext(), 15),
                    CommUtils.dip2px(holder.containerLayout.getContext(), i == (count - 1) ? 10 : 0));
            review.setLayoutParams(layoutParams);

            final TextView timeView = (TextView) review.findViewById(R.id.tv_study_time);
            final TextView contentView = (TextView) review.findViewById(R.id.tv_study_content);

            // Takes the five characters after the first space, so a time in the form yyyy-MM-dd
            // HH:mm:ss shows as HH:mm.
            int index = log_time.indexOf(" ");
            timeView.setText(log_time.substring(index + 1, index + 6));
            contentView.setText(log_content);

            // Entries are added in list order, so the list's order is the order shown.
            holder.containerLayout.addView(review);
        }
    }

    /**
     * Holds the container and the date and decoration views looked up once at inflation.
     */
    static class StudyRecordLogViewHolder extends RecyclerView.ViewHolder {
        LinearLayout containerLayout;
        TextView monthView;
        TextView dayView;
        View leftLine;
        View topDivider;

        public StudyRecordLogViewHolder(View itemView) {
            super(itemView);

            containerLayout = (LinearLayout)itemView.findViewById(R.id.rl_sub_item_container);
            monthView = (TextView)itemView.findViewById(R.id.tv_month);
            dayView = (TextView)itemView.findViewById(R.id.tv_day);
            leftLine = itemView.findViewById(R.id.left);
            topDivider = itemView.findViewById(R.id.v_divider_top);
        }
    }

    /**
     * Item for one day: date is parsed by fixed position, logs become sub-views, and linesHidden
     * controls the decorations.
     */
    public static class StudyRecordLogItem implements Item {
        String date;
        List<GetUserLogInfoResModel.DataBean.ListBeanX.ListBean> logs;
        boolean linesHidden;

        public StudyRecordLogItem(String date, List<GetUserLogInfoResModel.DataBean.ListBeanX.ListBean> logs, boolean linesHidden) {
            this.date = date;
            this.logs = logs;
            this.linesHidden = linesHidden;
        }
    }
}
