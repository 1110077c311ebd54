package com.tordeza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The advice panel's timeline. A tap on an advice not yet submitted removes it.
 */
public class AdviceAdapter extends BaseAdapter {
    private final Context context;
    private final AdviceActionListener listener;
    private final List<AdviceItem> items = new ArrayList<>();

    public AdviceAdapter(Context context, AdviceActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addItem(AdviceItem item) {
        items.add(item);
    }

    public void removeItem(int position) {
        items.remove(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AdviceItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final AdviceItem item = items.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getText());
        if (item.getState() != 4 && !item.isSubmitted()) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.removeItem(position, item);
                }
            });
        } else {
            convertView.setOnClickListener(null);
        }
        return convertView;
    }
}
