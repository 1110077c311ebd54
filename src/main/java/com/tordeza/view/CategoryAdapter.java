/*
 * Backs both lists of a curtain panel with CheckupItem rows showing their names. The panel's left
 * click listener calls setSelectedPosition so only that row takes the colour, and with
 * highlightSelection false no row is ever coloured.
 */
package com.tordeza.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseAbstractAdapter;

import java.util.List;

/**
 * The category (left) or item (right) list of a curtain panel. The left list marks its selected
 * row with the panel's colour.
 */
public class CategoryAdapter extends BaseAbstractAdapter<CheckupItem> {
    private final int highlightColor;
    private final boolean highlightSelection;
    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public CategoryAdapter(Context context, int highlightColor, boolean highlightSelection) {
        super(context);
        this.highlightColor = highlightColor;
        this.highlightSelection = highlightSelection;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Doesn't notify the list, so rows added this way appear only after a later notifying call.
     */
    public void addItem(CheckupItem item) {
        list.add(item);
    }

    public void addItems(List<CheckupItem> newItems) {
        list.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setItems(List<CheckupItem> newItems) {
        list.clear();
        list.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(list.get(position).getName());
        boolean selected = highlightSelection && position == selectedPosition;
        // The colour is set on every bind, 0 being transparent, so a recycled row that was once
        // selected loses its colour. For example, after setSelectedPosition(2) only row 2 is
        // coloured.
        convertView.setBackgroundColor(selected ? highlightColor : 0);
        return convertView;
    }
}
