/*
 * On tap, reads the ReplyItem stored under R.id.model and passes its content and reply id to the
 * adapter's actionListener through onLinkClick. It then removes the item at its stored position
 * and notifies the adapter of the removal and of the rows that follow.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.R;

public class ReplyRemoveListener implements View.OnClickListener{
   final DiscussionDetailAdapter adapter;

    ReplyRemoveListener(DiscussionDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        DiscussionDetailAdapter.ReplyItem item = (DiscussionDetailAdapter.ReplyItem) v.getTag(R.id.model);
        if (item != null && item.getReply() != null && adapter.actionListener !=null) {
            adapter.actionListener.onLinkClick(item.getContent(),item.getReply().getReply_id());
            adapter.remove(item.position);
            adapter.notifyItemRemoved(item.position);
            adapter.notifyItemRangeChanged(item.position, adapter.list.size());
        }
    }
}
