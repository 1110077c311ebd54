/*
 * Forwards a tap on a search-history clear icon to the adapter's item listener, along with the row
 * position captured at bind time. If no listener is set, nothing happens.
 */
package com.tordeza.adapter;

import android.view.View;

public class ClearHistoryClickListener implements View.OnClickListener{
    final SearchHistoryAdapter adapter;
    final int position;

    ClearHistoryClickListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.clickItem(v,position);
        }
    }
}
