/*
 * Binds history rows with the same row layout as the discussion search history, each showing one
 * record and a clear icon. Taps on the clear icon go through HistoryClickListener, which reports
 * them to the IClickItemListener set here.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.model.entry.HistoryRecordModel;

public class HistoryAdapter extends BaseAbstractAdapter<HistoryRecordModel> {
    /**
     * May be null; HistoryClickListener checks it and drops taps until one is set.
     */
    IClickItemListener itemClickListener;

    public HistoryAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(IClickItemListener listener) {
        itemClickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_discussion_search_history, parent,
                    false);
            // The holder constructor tags the view with itself, which getTag below depends on.
            new HistoryHolder(convertView);
        }

        HistoryHolder holder = (HistoryHolder) convertView.getTag();

        HistoryRecordModel item = list.get(position);
        //设置数据
        holder.textView.setText(item.getRecord());
        // The record text is kept on the row under the layout id key; the clear icon gets the
        // model under that key when tapped.
        holder.itemView.setTag(R.layout.item_discussion_search_history, item.getRecord());
        holder.clearView.setOnClickListener(new HistoryClickListener(this, item,
                position));
        return convertView;
    }

    static class HistoryHolder {

        private View itemView;
        private TextView textView;
        private ImageView clearView;

        public HistoryHolder(View view) {
            itemView = view;
            textView = (TextView) view.findViewById(R.id.tv_history);
            clearView = (ImageView) view.findViewById(R.id.iv_clear_history);

            view.setTag(this);
        }

    }

}
