/*
 * Binds search-history rows for the discussion area, each showing one record with a clear icon.
 * Taps on the clear icon go through a listener that reports the row's position to the
 * IClickItemListener set here.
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
import com.tordeza.model.entry.OrgCaseSearchHistoryRecordModel;

/**
 * 讨论区搜索记录
 */

public class DiscussionSearchHistoryAdapter extends BaseAbstractAdapter<OrgCaseSearchHistoryRecordModel> {

    /**
     * Read directly by DiscussionSearchHistoryClickListener; it may stay null, in which case taps
     * are dropped.
     */
    IClickItemListener itemClickListener;

    public DiscussionSearchHistoryAdapter(Context context) {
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
            // The constructor stores itself as the view's tag, which the getTag cast below relies
            // on.
            new SearchHistoryHolder(convertView);
        }

        SearchHistoryHolder holder = (SearchHistoryHolder) convertView.getTag();

        OrgCaseSearchHistoryRecordModel item = list.get(position);
        //设置数据
        holder.textView.setText(item.getRecord());
        // The row view carries the record text under the layout id key, while the clear icon later
        // carries the whole model under the same key.
        holder.itemView.setTag(R.layout.item_discussion_search_history, item.getRecord());
        // A fresh listener per bind keeps the captured position and model in step with recycled
        // rows.
        holder.clearView.setOnClickListener(new DiscussionSearchHistoryClickListener(this, item,
                position));
        return convertView;
    }

    static class SearchHistoryHolder {

        private View itemView;
        private TextView textView;
        private ImageView clearView;

        public SearchHistoryHolder(View view) {
            itemView = view;
            textView = (TextView) view.findViewById(R.id.tv_history);
            clearView = (ImageView) view.findViewById(R.id.iv_clear_history);

            view.setTag(this);
        }

    }

}
