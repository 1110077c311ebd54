/*
 * Reports a tap on a combined-list row to the adapter's listener, passing the CombinedItem that
 * bindCombined stored under the R.id.model tag; with no listener the tap is ignored.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;

public class CombinedClickListener implements View.OnClickListener {


    final CombinedListAdapter adapter;

    CombinedClickListener(CombinedListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            CombinedListAdapter.CombinedItem model = (CombinedListAdapter.CombinedItem) v.getTag(R.id.model);
            adapter.listener.onItemClick(model);
        }

    }
}
