/*
 * Handles a delete click on a collection row. When the adapter has a listener, it reports the case
 * ID stored in the clicked view's R.id.model tag to that listener, then drops the row from the
 * adapter's list and notifies the removal.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.R;

/**
 * 删除动画
 */
public class RemoveItemClickListener implements View.OnClickListener {
    final CollectionCaseAdapter adapter;
    final CollectionCaseAdapter.CollectionViewHolder holder;

    RemoveItemClickListener(CollectionCaseAdapter adapter, CollectionCaseAdapter.CollectionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer, because this cast unboxes it.
        int caseId = (int)v.getTag(R.id.model);
        int position = holder.getAdapterPosition();
        // A negative adapter position means the holder currently has no item position, so nothing
        // is reported or removed.
        if (position < 0) {
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onSwipe(caseId);
            // Removal and its animation use the same position value, so both act on one index.
            adapter.cases.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }
}
