/*
 * Forwards a tapped discussion card to the adapter's OnTopicClickListener, reading the topic from
 * the view's default tag as set in bindDiscussion.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.model.response.DiscussionTopicListItemModel;

public class ReplyClickListener implements View.OnClickListener {

    final DiscussionAdapter adapter;

    ReplyClickListener(DiscussionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        DiscussionTopicListItemModel topic = (DiscussionTopicListItemModel) v.getTag();
        // With no listener registered, the tap does nothing.
        if(adapter.listener!=null){
            adapter.listener.onTopicClick(topic.getTopic_id());
        }
    }

}
