/*
 * On a tap of a history row's clear icon, tags the tapped view with the row's model under the
 * layout id key. It then reports the view and bound position to the adapter's item listener, when
 * one is set.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.R;
import com.tordeza.model.entry.HistoryRecordModel;

public class HistoryClickListener implements View.OnClickListener {

    final HistoryAdapter adapter;
    final HistoryRecordModel model;
    final int position;

    HistoryClickListener(HistoryAdapter adapter,
                         HistoryRecordModel model, int position) {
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
