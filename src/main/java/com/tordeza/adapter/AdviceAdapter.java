/*
 * Shows advice rows as plain text list items and, for rows still removable, hands a tap to the
 * AdviceActionListener with the row's position and item; the adapter itself removes nothing on a
 * tap.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseAbstractAdapter;


/**
 * The advice panel's timeline. A tap on an advice not yet submitted removes it.
 */
public class AdviceAdapter extends BaseAbstractAdapter<AdviceItem> {
    private final AdviceActionListener listener;

    public AdviceAdapter(Context context, AdviceActionListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * addItem and removeItem change the list without notifying the view, so callers must call
     * notifyDataSetChanged afterwards.
     */
    public void addItem(AdviceItem item) {
        list.add(item);
    }

    public void removeItem(int position) {
        list.remove(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final AdviceItem item = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getText());
        // A row is removable only if it is neither the end marker of a submitted batch (state 4)
        // nor submitted; clearing the listener otherwise matters because a recycled view keeps the
        // last one set.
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
