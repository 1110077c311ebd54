/*
 * Opens the detail screen of one discussion topic when any picture in its grid is tapped. Position
 * and id are ignored, so every cell leads to the same topic.
 */
package com.tordeza.provider;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.tordeza.activity.DiscussionTopicDetailActivity;
import com.tordeza.model.response.DiscussionTopicListItemModel;

public class OpenTopicOnItemClickListener implements AdapterView.OnItemClickListener {

    final DiscussionAdapter adapter;
    final DiscussionTopicListItemModel topic;

    OpenTopicOnItemClickListener(DiscussionAdapter adapter, DiscussionTopicListItemModel topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Like the blank-touch listener, this relies on the adapter's context being an Activity.
        DiscussionTopicDetailActivity.startFromActivity((Activity) adapter.context, topic.getTopic_id(), 0);
    }
}
