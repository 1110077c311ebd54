package com.tordeza.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.entry.CaseStatisticFromCaseStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The subject filter of the case store: one row a subject class with its case count; class 0 is
 * every subject.
 */
public class ClassifyAdapter extends BaseAdapter {
    private final Context context;
    private List<CaseStatisticFromCaseStore> data = new ArrayList<>();

    public ClassifyAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CaseStatisticFromCaseStore> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CaseStatisticFromCaseStore getItem(int position) {
        return data.get(position);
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
        CaseStatisticFromCaseStore item = data.get(position);
        String name = item.getClassify() == 0 ? context.getString(R.string.all) : String.valueOf(item.getClassify());
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(name + " (" + item.getCount() + ")");
        return convertView;
    }
}
