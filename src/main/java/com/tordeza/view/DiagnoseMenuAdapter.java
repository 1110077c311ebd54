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
 * The diseases that can be asserted; a picked one is shown disabled.
 */
public class DiagnoseMenuAdapter extends BaseAdapter {
    private final Context context;
    private final List<DiagnoseMenuItem> items = new ArrayList<>();

    public DiagnoseMenuAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItem(DiagnoseMenuItem item) {
        items.add(item);
    }

    public void markPicked(int id) {
        for (DiagnoseMenuItem item : items) {
            if (item.getId() == id) {
                item.setPicked(true);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DiagnoseMenuItem getItem(int position) {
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
        DiagnoseMenuItem item = items.get(position);
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(item.getName());
        text.setEnabled(!item.isPicked());
        return convertView;
    }
}
