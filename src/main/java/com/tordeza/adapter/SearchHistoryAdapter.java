/*
 * Binds search-history records to rows that show each record's key_value. Each row's view is
 * tagged with its record under R.id.model. Each clear icon gets a ClearHistoryClickListener
 * carrying the row position, which forwards taps to itemListener. That field is package-visible so
 * the listener can read it.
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
import com.tordeza.model.response.DiscussionSearchRecordModel;

public class SearchHistoryAdapter extends BaseAbstractAdapter<DiscussionSearchRecordModel.SearchListModel> {
    IClickItemListener itemListener;

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    public void setItemListener(IClickItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        SearchHistoryViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_discussion_search_history, viewGroup, false);
            holder = new SearchHistoryViewHolder(view);
        } else {
            holder = (SearchHistoryViewHolder) view.getTag();
        }
        DiscussionSearchRecordModel.SearchListModel searchRecordModel = list.get(position);
        holder.textView.setText(searchRecordModel.getKey_value());
        // Storing the record under R.id.model lets any code holding the row view read it back with
        // getTag(R.id.model). The plain tag stays free for the holder.
        holder.itemView.setTag(R.id.model,searchRecordModel);
        // A new listener is made on every bind, so a recycled row reports its current position
        // rather than the one it had before.
        holder.clearIcon.setOnClickListener(new ClearHistoryClickListener(this,position));
        return view;
    }

    static class SearchHistoryViewHolder {
        private View itemView;
        private TextView textView;
        private ImageView clearIcon;

        /**
         * Tagging the view with the holder here is what makes getView's recycling branch work.
         */
        public SearchHistoryViewHolder(View view) {
            itemView = view;
            textView = (TextView) view.findViewById(R.id.tv_history);
            clearIcon = (ImageView) view.findViewById(R.id.iv_clear_history);
            view.setTag(this);
        }
    }
}
