package com.tordeza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordeza.pojo.DataModel;
import com.tordeza.pojo.ExaminationResultModel;
import com.tordeza.pojo.StateValueModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The examination panel's timeline: each checkup's name and its result values.
 */
public class ExaminationAdapter extends BaseAdapter {
    private final Context context;
    private final List<ExaminationResultModel> items = new ArrayList<>();

    public ExaminationAdapter(Context context) {
        this.context = context;
    }

    public void addItem(ExaminationResultModel item) {
        items.add(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ExaminationResultModel getItem(int position) {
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
        ExaminationResultModel item = items.get(position);
        StringBuilder text = new StringBuilder(item.getMessage() == null ? "" : item.getMessage());
        if (item.getResult() != null) {
            for (DataModel data : item.getResult()) {
                if (data != null && data.getState_value() != null) {
                    for (StateValueModel value : data.getState_value()) {
                        text.append('\n').append(value.getValue());
                    }
                }
            }
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}
