/*
 * On tap, reads the ReplyItem stored under R.id.model, reports its reply id to the adapter
 * listener, and removes the item from the adapter at its stored position. The item, its reply and
 * the listener must all be non-null.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.R;

public class ReplyDeleteListener implements View.OnClickListener{
    final DiscussionAdapter2 adapter;

    ReplyDeleteListener(DiscussionAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        DiscussionAdapter2.ReplyItem item = (DiscussionAdapter2.ReplyItem) v.getTag(R.id.model);
        if (item != null && item.getReply() != null && adapter.listener!=null) {
            adapter.listener.onDeleteReply(item.getReply().getReply_id());
            // Rows from the removed position onward are rebound after the removal notice.
            adapter.remove(item.position);
            adapter.notifyItemRemoved(item.position);
            adapter.notifyItemRangeChanged(item.position, adapter.list.size());
        }
    }
}
