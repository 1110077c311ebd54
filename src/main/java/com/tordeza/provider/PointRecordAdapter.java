/*
 * Binds one point-change row per record in a multitype RecyclerView list, showing the record name,
 * time, a signed and coloured point amount, and a bottom divider that is hidden on the last row.
 * onCreateViewHolder and onBindViewHolder delegate to inflateRecord and bindRecord. The Context
 * from the constructor is used only to resolve the colours.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class PointRecordAdapter extends ItemViewProvider {
    private Context context;

    public PointRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateRecord(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindRecord((PointRecordViewHolder) holder, (PointRecordItem) item);
    }

    protected void bindRecord(PointRecordViewHolder holder, PointRecordItem item) {
        String reacordName = item.recordName;
        String time = item.time;
        int points = item.points;
        int changeType = item.changeType;
        boolean last = item.isLast;

        holder.recordNameText.setText(reacordName);
        holder.timeText.setText(time);
        String changePointsStr = "";
        // changeType 2 is shown as a deduction and 1 as an addition. For example, points 30 with
        // type 2 gives "-30" in orange, and with type 1 gives "+30" in blue. Any other type shows
        // an empty amount and leaves the text colour as the recycled holder last had it.
        if (2==changeType) {
            // The sign is added as text, so points is expected to be non-negative; a negative
            // value with type 2 would show as "--30".
            changePointsStr = "-" + points;
            holder.pointChangeText.setTextColor(ContextCompat.getColor(context, R.color.orange));
        }else if(1==changeType) {
            changePointsStr = "+" + points;
            holder.pointChangeText.setTextColor(ContextCompat.getColor(context, R.color.blue));
        }
        holder.pointChangeText.setText(changePointsStr);

        // Both branches set the visibility, so a recycled holder that was last shown as the final
        // row gets its divider back.
        if (last) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }
    }

    protected PointRecordViewHolder inflateRecord(LayoutInflater inflater, ViewGroup parent) {
        return new PointRecordViewHolder(inflater.inflate(R.layout.item_point_record_detail, parent, false));
    }

    static class PointRecordViewHolder extends RecyclerView.ViewHolder {
        View bottomDivider;
        TextView recordNameText;
        TextView timeText;
        TextView pointChangeText;

        public PointRecordViewHolder(View itemView) {
            super(itemView);
            recordNameText = itemView.findViewById(R.id.tv_record_name);
            timeText = itemView.findViewById(R.id.tv_time);
            pointChangeText = itemView.findViewById(R.id.tv_point_add_sub);
            bottomDivider = itemView.findViewById(R.id.bottom_divider);
        }
    }

    /**
     * Immutable record data. isLast is supplied by whoever builds the list, because the adapter
     * cannot tell a row's position from here.
     */
    public static class PointRecordItem implements Item {

        private String time;
        private String recordName;
        private int points;
        private int changeType;
        private boolean isLast;

        public PointRecordItem(String time, String recordName, int points, int changeType, boolean isLast) {
            this.time = time;
            this.recordName = recordName;
            this.points = points;
            this.changeType = changeType;
            this.isLast = isLast;
        }
    }
}
