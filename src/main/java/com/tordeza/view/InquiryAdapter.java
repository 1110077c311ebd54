package com.tordeza.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordeza.net.response.InquiryQuestionModel$AskModelsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of the selected inquiry category.
 */
public class InquiryAdapter extends BaseAdapter {
    private final Context context;
    private final List<InquiryQuestionModel$AskModelsModel> items = new ArrayList<>();

    public InquiryAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<InquiryQuestionModel$AskModelsModel> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public InquiryQuestionModel$AskModelsModel getItem(int position) {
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
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position).getNaturalask());
        return convertView;
    }
}
