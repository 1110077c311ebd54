package com.tordeza.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The category (left) or item (right) list of a curtain panel. The left list marks its selected
 * row with the panel's colour.
 */
public class CategoryAdapter extends BaseAdapter {
    private final Context context;
    private final int highlightColor;
    private final boolean highlightSelection;
    private final List<CheckupItem> items = new ArrayList<>();
    private int selectedPosition = -1;

    public CategoryAdapter(Context context, int highlightColor, boolean highlightSelection) {
        this.context = context;
        this.highlightColor = highlightColor;
        this.highlightSelection = highlightSelection;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItem(CheckupItem item) {
        items.add(item);
    }

    public void addItems(List<CheckupItem> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setItems(List<CheckupItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CheckupItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(items.get(position).getName());
        boolean selected = highlightSelection && position == selectedPosition;
        convertView.setBackgroundColor(selected ? highlightColor : 0);
        return convertView;
    }
}
