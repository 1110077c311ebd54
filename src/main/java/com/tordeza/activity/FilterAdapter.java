package com.tordeza.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The switches of EstimateFilterActivity, each checked while its items are shown.
 */
class FilterAdapter extends BaseAdapter {
    private final Context context;
    private final List<FilterItem> items = new ArrayList<>();

    FilterAdapter(Context context) {
        this.context = context;
    }

    void addItem(FilterItem item) {
        items.add(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FilterItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_checked, parent, false);
        }
        CheckedTextView text = (CheckedTextView) convertView;
        text.setText(items.get(position).name);
        text.setChecked(items.get(position).checked);
        return convertView;
    }
}
