package com.tordeza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordeza.net.request.AssertionOperateModel;
import com.tordeza.pojo.DiagnoseResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The diagnose panel's timeline. A tap on a diagnosis asks to switch it between asserted (3) and
 * excluded (4).
 */
public class DiagnoseAdapter extends BaseAdapter {
    private final Context context;
    private final AssertionListener listener;
    private final List<DiagnoseResultModel> items = new ArrayList<>();

    public DiagnoseAdapter(Context context, AssertionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addItem(DiagnoseResultModel item) {
        items.add(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DiagnoseResultModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final DiagnoseResultModel item = items.get(position);
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(item.getValue());
        text.setEnabled(item.getAss_type() != DiagnoseResultModel.STATE_ELIMINATE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssertionOperateModel operate = new AssertionOperateModel();
                operate.setSymptom_id(item.getSymptom_id());
                operate.setOpt_type("" + (item.getAss_type() == DiagnoseResultModel.STATE_ADD
                        ? DiagnoseResultModel.STATE_ELIMINATE : DiagnoseResultModel.STATE_ADD));
                listener.onAssertionOperate(operate, position);
            }
        });
        return convertView;
    }
}
