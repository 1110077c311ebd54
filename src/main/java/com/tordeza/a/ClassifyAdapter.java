/*
 * Adapter for the case store's subject filter. setData swaps in a new list of statistics, and each
 * row shows its class with its count in brackets, using the platform's one-line list layout.
 */
package com.tordeza.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.R;
import com.tordeza.model.entry.CaseStatisticFromCaseStore;

import java.util.List;

/**
 * The subject filter of the case store: one row a subject class with its case count; class 0 is
 * every subject.
 */
public class ClassifyAdapter extends BaseAbstractAdapter<CaseStatisticFromCaseStore> {

    public ClassifyAdapter(Context context) {
        super(context);
    }

    public void setData(List<CaseStatisticFromCaseStore> data) {
        // Keeps the caller's list object itself, so changes the caller makes to it show on the
        // next redraw.
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        CaseStatisticFromCaseStore item = list.get(position);
        // Class 0 reads as the all string and any other class shows its number. For example, class
        // 3 with count 12 reads "3 (12)".
        String name = item.getClassify() == 0 ? context.getString(R.string.all) : String.valueOf(item.getClassify());
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(name + " (" + item.getCount() + ")");
        return convertView;
    }
}
