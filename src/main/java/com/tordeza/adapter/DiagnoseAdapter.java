/*
 * Lists diagnoses as text rows and turns a tap into an AssertionOperateModel for the
 * AssertionListener; the adapter does not change the row itself, so the listener decides when the
 * new state is shown.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.net.request.AssertionOperateModel;
import com.tordeza.pojo.DiagnoseResultModel;


/**
 * The diagnose panel's timeline. A tap on a diagnosis asks to switch it between asserted (3) and
 * excluded (4).
 */
public class DiagnoseAdapter extends BaseAbstractAdapter<DiagnoseResultModel> {
    private final AssertionListener listener;

    public DiagnoseAdapter(Context context, AssertionListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Like the base class's single-row methods, addItem does not notify the view.
     */
    public void addItem(DiagnoseResultModel item) {
        list.add(item);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final DiagnoseResultModel item = list.get(position);
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(item.getValue());
        // Excluded diagnoses are drawn disabled, yet the row keeps its click listener so they can
        // be asserted again.
        text.setEnabled(item.getAss_type() != DiagnoseResultModel.STATE_ELIMINATE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssertionOperateModel operate = new AssertionOperateModel();
                operate.setSymptom_id(item.getSymptom_id());
                // Only an asserted row asks to be excluded; any other state, excluded included,
                // asks to be asserted, and the value is sent as a string.
                operate.setOpt_type("" + (item.getAss_type() == DiagnoseResultModel.STATE_ADD
                        ? DiagnoseResultModel.STATE_ELIMINATE : DiagnoseResultModel.STATE_ADD));
                listener.onAssertionOperate(operate, position);
            }
        });
        return convertView;
    }
}
