/*
 * Binds month header rows in a point-record list and shortens labels for the current year and
 * month. onCreateViewHolder and onBindViewHolder delegate to inflateMonth and bindMonth. bindMonth
 * compares the item's month string with the current time formatted the same way, so both strings
 * must follow the same "yyyy年MM月" layout.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class PointMonthAdapter extends ItemViewProvider {

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateMonth(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindMonth((PointMonthViewHolder) holder, (PointMonthItem) item);
    }

    protected PointMonthViewHolder inflateMonth(LayoutInflater inflater, ViewGroup parent) {
        return new PointMonthViewHolder(inflater.inflate(R.layout.item_point_record_month, parent, false));
    }

    protected void bindMonth(PointMonthViewHolder holder, PointMonthItem item) {
        String monthStr = item.month;

        // The first five characters are the four-digit year plus "年", and the rest is the month
        // part such as "MM月". A string shorter than five characters throws
        // StringIndexOutOfBoundsException.
        String year = monthStr.substring(0, 5);
        String month = monthStr.substring(5, monthStr.length());
        String curMonthStr = CommUtils.formatTimeWithYMD(System.currentTimeMillis(), "yyyy年MM月");// 当前日期
        String curYear = curMonthStr.substring(0, 5);
        String curMonth = curMonthStr.substring(5, curMonthStr.length());
        // A month in another year is shown as the full stored string. In the current year only the
        // month part is shown, and the current month becomes "本月". A stored value in another
        // format falls through to the full string.
        if (year.equals(curYear)) {
            monthStr = month;
            if (month.equals(curMonth)) {
                monthStr = "本月";
            }
        }
        holder.monthText.setText(monthStr);
    }

    static class PointMonthViewHolder extends RecyclerView.ViewHolder {
        TextView monthText;

        public PointMonthViewHolder(View itemView) {
            super(itemView);
            monthText = itemView.findViewById(R.id.tv_record_month);
        }
    }

    /**
     * Row data holding one month label; bindMonth reads the private field directly because it is
     * nested in the same class.
     */
    public static class PointMonthItem implements Item {
        private String month;

        public PointMonthItem(String month) {
            this.month = month;
        }
    }

}
