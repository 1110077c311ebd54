/*
 * Renders each examination result as one text row: the message first, then every state value of
 * every result entry on its own line.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.pojo.DataModel;
import com.tordeza.pojo.ExaminationResultModel;
import com.tordeza.pojo.StateValueModel;


/**
 * The examination panel's timeline: each checkup's name and its result values.
 */
public class ExaminationAdapter extends BaseAbstractAdapter<ExaminationResultModel> {

    public ExaminationAdapter(Context context) {
        super(context);
    }

    public void addItem(ExaminationResultModel item) {
        list.add(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ExaminationResultModel item = list.get(position);
        // A null message would make the StringBuilder constructor throw, so the text starts empty
        // instead.
        StringBuilder text = new StringBuilder(item.getMessage() == null ? "" : item.getMessage());
        if (item.getResult() != null) {
            for (DataModel data : item.getResult()) {
                // Null result lists, null entries and entries without state values are skipped, so
                // a checkup with no results shows only its message; e.g. message "Blood" with
                // values "5.1" and "normal" shows three lines.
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
