package com.tordeza.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordeza.net.response.AdviceMenuModel$AdviceMenuDatasModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The advices of the selected advice category.
 */
public class AdviceItemAdapter extends BaseAdapter {
    private final Context context;
    private final List<AdviceMenuModel$AdviceMenuDatasModel> items = new ArrayList<>();

    public AdviceItemAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setData(List<AdviceMenuModel$AdviceMenuDatasModel> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AdviceMenuModel$AdviceMenuDatasModel getItem(int position) {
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
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position).getItem_name());
        return convertView;
    }
}
