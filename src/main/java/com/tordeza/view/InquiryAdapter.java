/*
 * Lists the questions of one inquiry category by their natural wording, one single-line row each.
 * The inquiry panel's right click listener reads rows back with getItemAtPosition.
 */
package com.tordeza.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.net.response.InquiryQuestionModel;

import java.util.List;

/**
 * The questions of the selected inquiry category.
 */
public class InquiryAdapter extends BaseAbstractAdapter<InquiryQuestionModel.AskModelsModel> {

    public InquiryAdapter(Context context) {
        super(context);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<InquiryQuestionModel.AskModelsModel> newItems) {
        list.clear();
        // A null list leaves the rows empty instead of throwing, and the previous category's
        // questions are still cleared.
        if (newItems != null) {
            list.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getNaturalask());
        return convertView;
    }
}
