/*
 * Passes the KnowledgeItem tagged on a tapped knowledge row to the adapter's listener, which
 * receives the whole item with both beans; taps are ignored when no listener is set.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;

public class KnowledgeClickListener implements View.OnClickListener {


    final KnowledgeListAdapter adapter;

    KnowledgeClickListener(KnowledgeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            KnowledgeListAdapter.KnowledgeItem model =  (KnowledgeListAdapter.KnowledgeItem) v.getTag(R.id.model);
            adapter.listener.onItemClick(model);
        }

    }
}
