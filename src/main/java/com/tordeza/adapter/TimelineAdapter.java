/*
 * Binds TimelineItems to text rows in a RecyclerView and routes taps to a TimelineCallback with
 * the row's menu id. The callback is swapped in by onResume and cleared by onPause, and a click
 * reads it at tap time, so taps while paused are ignored. Adding items does not notify the view;
 * refresh or refreshItem must follow.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The virtual clinic's timeline. A tap on a row tells the callback (set while the clinic is in
 * the foreground) which menu the row opens.
 */
public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.Holder> {
    private final Context context;
    private TimelineCallback callback;
    private final List<TimelineItem> items = new ArrayList<>();
    private String avatarAddress;

    public TimelineAdapter(Context context, TimelineCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void onResume(TimelineCallback callback) {
        this.callback = callback;
    }

    public void onPause() {
        this.callback = null;
    }

    public void addItem(TimelineItem item) {
        items.add(item);
    }

    public TimelineItem getItem(int position) {
        return items.get(position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void setAvatarAddress(String avatarAddress) {
        this.avatarAddress = avatarAddress;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final TimelineItem item = items.get(position);
        holder.text.setText(item.getText());
        // Rows with a negative menu id, such as spacers and run markers, get no listener; clearing
        // it matters because a recycled holder would keep the previous row's.
        if (item.getMenuId() < 0) {
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when tapped, not when bound, so a callback set by onResume
                // after binding is still used.
                if (callback != null) {
                    callback.onMenuSelected(item.getMenuId());
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
