/*
 * Lists the advices of one category by name in single-line platform rows. The advice panel's
 * category listener fills it through setData, and the item listener reads rows back with
 * getItemAtPosition.
 */
package com.tordeza.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.net.response.AdviceMenuModel;

import java.util.List;

/**
 * The advices of the selected advice category.
 */
public class AdviceItemAdapter extends BaseAbstractAdapter<AdviceMenuModel.AdviceMenuDatasModel> {

    public AdviceItemAdapter(Context context) {
        super(context);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than appends, so switching categories never mixes the advices of two
     * categories.
     */
    public void setData(List<AdviceMenuModel.AdviceMenuDatasModel> newItems) {
        list.clear();
        list.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled and only their text is set, so a reused row simply gets the new name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getItem_name());
        return convertView;
    }
}
