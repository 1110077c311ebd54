/*
 * Handles a tap on a discussion search-history clear icon. It attaches the row's model to the
 * tapped view under the layout id key, then passes the view and row position to the adapter's item
 * listener, if one is set.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.R;
import com.tordeza.model.entry.OrgCaseSearchHistoryRecordModel;

public class DiscussionSearchHistoryClickListener implements View.OnClickListener {

    final DiscussionSearchHistoryAdapter adapter;
    final OrgCaseSearchHistoryRecordModel model;
    final int position;

    DiscussionSearchHistoryClickListener(DiscussionSearchHistoryAdapter adapter,
                                         OrgCaseSearchHistoryRecordModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        v.setTag(R.layout.item_discussion_search_history, model);
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.clickItem(v, position);
        }
    }
}
