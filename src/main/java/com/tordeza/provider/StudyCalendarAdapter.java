/*
 * Renders one study-calendar card on the study plan screen. Binding fills the date, weekday,
 * excerpt, column title, content and like count, then sets the like button's look and enabled
 * state from if_fabulous. Three click listeners are attached on every bind, and the like listener
 * reaches StudyPlanActivity through the activity field. weekdayToChinese turns the item's numeric
 * weekday into the character shown after 星期.
 */
package com.tordeza.provider;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.StudyPlanActivity;
import com.tordeza.model.response.StudyInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class StudyCalendarAdapter extends ItemViewProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so click listeners in this package can call back into the screen.
     */
    StudyPlanActivity activity;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The cast assumes this provider is registered only for StudyCalendarItem rows.
        bindCalendarItem((StudyCalendarViewHolder) holder, (StudyInfoModel.Data.StudyCalendarItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createCalendarView(inflater, parent);
    }

    public StudyCalendarAdapter(StudyPlanActivity activity) {
        this.activity = activity;
    }

    protected StudyCalendarViewHolder createCalendarView(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5716)) {
            return (StudyCalendarViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5716);
        } else {
            return new StudyCalendarViewHolder(inflater.inflate(R.layout.item_studyplan_calendar, parent, false));
        }
    }

    protected void bindCalendarItem(StudyCalendarViewHolder holder, StudyInfoModel.Data.StudyCalendarItem item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5717)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5717);
        } else {
            holder.releaseTimeView.setText(StudyPlanActivity.formatTime(item.release_time));
            // Built from separate fields; for example, month 3 and day 15 give 3月15日.
            holder.dayView.setText(item.month + "月" + item.day + "日");
            // String.format prints a null abstract or title as the text null inside the brackets.
            holder.excerptView.setText(String.format("摘自  《%s》", item.study_plan_abstract));
            holder.columnView.setText(String.format("栏目  【%s】", item.study_plan_title));
            // weekdayToChinese maps the number to one character, so week 2 shows 星期一.
            holder.weekView.setText("星期" + weekdayToChinese(item.week));
            holder.infoView.setText(item.study_plan_content);
            // 0 means not yet liked, so the button stays tappable and shows the unclicked icon.
            // Any other value disables it and shows the clicked icon and colour.
            if (item.if_fabulous == 0) {
                holder.likeButton.setClickable(true);
                holder.likeButton.setEnabled(true);
                Drawable drawable = holder.likeButton.getResources().getDrawable(R.mipmap.study_zan_unclicked);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size first; with unset bounds the icon would draw nothing.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.likeButton.setCompoundDrawables(drawable, null, null, null);
                holder.likeButton.setTextColor(Color.parseColor("#999999"));
            } else {
                holder.likeButton.setClickable(false);
                holder.likeButton.setEnabled(false);
                Drawable drawable = holder.likeButton.getResources().getDrawable(R.mipmap.study_zan_clicked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.likeButton.setCompoundDrawables(drawable, null, null, null);
                holder.likeButton.setTextColor(Color.parseColor("#fe9592"));
            }
            // Concatenated with an empty string so that setText receives text rather than a
            // number.
            holder.likeButton.setText("" + item.fabulous_count);

            // All three listeners are replaced on each bind, so a recycled card acts on the item
            // it now shows.
            holder.likeButton.setOnClickListener(new StudyCalendarLikeClickListener(this, item));
            holder.shareButton.setOnClickListener(new StudyPlanClickListener(this, item));
            holder.submitButton.setOnClickListener(new StudySubmitClickListener(this));
        }
    }

    public static String weekdayToChinese(int weekday) {
        // Passes null and true where instance methods pass this and false, because the method is
        // static.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{weekday}, null, changeQuickRedirect, true, 5718)) {
            return (String) PatchProxy.accessDispatch(new Object[]{weekday}, null, changeQuickRedirect, true, 5718);
        } else {
            // Sunday is 1 and Monday is 2, so 2 to 7 map to 一 to 六 and 1 maps to 日.
            if (weekday == 2) return "一";
            if (weekday == 3) return "二";
            if (weekday == 4) return "三";
            if (weekday == 5) return "四";
            if (weekday == 6) return "五";
            if (weekday == 7) return "六";
            if (weekday == 1) return "日";
            // Out-of-range values come back as their digits; for example, 0 gives 0, so the label
            // reads 星期0.
            return "" + weekday;
        }
    }

    static class StudyCalendarViewHolder extends RecyclerView.ViewHolder {
        TextView releaseTimeView;
        TextView dayView;
        TextView weekView;
        TextView infoView;
        TextView excerptView;
        TextView columnView;
        View submitButton;
        View shareButton;
        TextView likeButton;

        public StudyCalendarViewHolder(View itemView) {
            super(itemView);

            releaseTimeView = (TextView) itemView.findViewById(R.id.tv_time);
            dayView = (TextView) itemView.findViewById(R.id.tv_calendar_day);
            weekView = (TextView) itemView.findViewById(R.id.tv_calendar_week);
            infoView = (TextView) itemView.findViewById(R.id.tv_calendar_info);
            excerptView = (TextView) itemView.findViewById(R.id.tv_calendar_zhaizi);
            columnView = (TextView) itemView.findViewById(R.id.tv_calendar_lanmu);
            submitButton = itemView.findViewById(R.id.tougao);
            shareButton = itemView.findViewById(R.id.share);
            likeButton = (TextView) itemView.findViewById(R.id.tv_zan);
        }
    }
}
