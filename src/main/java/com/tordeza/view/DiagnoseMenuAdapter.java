/*
 * Holds the diseases of the diagnose panel as DiagnoseMenuItem rows. The click listener and
 * markPicked flip an item's picked flag, and getView draws a picked item with disabled text.
 */
package com.tordeza.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseAbstractAdapter;


/**
 * The diseases that can be asserted; a picked one is shown disabled.
 */
public class DiagnoseMenuAdapter extends BaseAbstractAdapter<DiagnoseMenuItem> {

    public DiagnoseMenuAdapter(Context context) {
        super(context);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Like markPicked, changes the data without notifying, so the caller refreshes the list
     * afterwards.
     */
    public void addItem(DiagnoseMenuItem item) {
        list.add(item);
    }

    public void markPicked(int id) {
        // Checks the whole list, so every entry with this id is marked, and an id that isn't
        // listed changes nothing.
        for (DiagnoseMenuItem item : list) {
            if (item.getId() == id) {
                item.setPicked(true);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        DiagnoseMenuItem item = list.get(position);
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(item.getName());
        text.setEnabled(!item.isPicked());
        return convertView;
    }
}
