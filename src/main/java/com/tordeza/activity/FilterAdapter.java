/*
 * List adapter for the filter screen's switches. addItem appends a FilterItem, and each row is a
 * checked text line showing the item's name and checked state.
 */
package com.tordeza.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.tordeza.base.adapter.BaseAbstractAdapter;


/**
 * The switches of EstimateFilterActivity, each checked while its list are shown.
 */
class FilterAdapter extends BaseAbstractAdapter<FilterItem> {

    FilterAdapter(Context context) {
        super(context);
    }

    /**
     * No redraw is requested here, so items added after the list is shown appear only at the next
     * notifyDataSetChanged.
     */
    void addItem(FilterItem item) {
        list.add(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_checked, parent, false);
        }
        // The root of simple_list_item_checked is a CheckedTextView, so the row itself is cast.
        CheckedTextView text = (CheckedTextView) convertView;
        text.setText(list.get(position).name);
        text.setChecked(list.get(position).checked);
        return convertView;
    }
}
