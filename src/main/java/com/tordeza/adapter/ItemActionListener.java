package com.tordeza.adapter;

import android.view.View;

import com.tordeza.R;

public class ItemActionListener implements View.OnClickListener {
    final DiscussionDetailAdapter adapter;

    ItemActionListener(DiscussionDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Reads the MoreReplyItem under R.id.model and passes its discussion id and reply count.
        // With no tag or no listener nothing happens.
        DiscussionDetailAdapter.MoreReplyItem item = (DiscussionDetailAdapter.MoreReplyItem) v.getTag(R.id.model);
        if (item != null && adapter.actionListener != null) {
            adapter.actionListener.onMoreRepliesClick(item.getDiscussId(),item.getReplyCount());
        }
    }
}
