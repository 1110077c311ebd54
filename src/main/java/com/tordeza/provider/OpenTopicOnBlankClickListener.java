/*
 * Opens the detail screen of one discussion topic when the blank area of its picture grid is
 * touched. The topic is captured when the row is bound, and the adapter's context is cast to
 * Activity for the launch.
 */
package com.tordeza.provider;

import android.app.Activity;
import android.view.MotionEvent;

import com.tordeza.activity.DiscussionTopicDetailActivity;
import com.tordeza.model.response.DiscussionTopicListItemModel;
import com.tordeza.view.BlankClickGridView;

public class OpenTopicOnBlankClickListener implements BlankClickGridView.OnBlankTouchListener{

    final DiscussionAdapter adapter;
    final DiscussionTopicListItemModel topic;

    OpenTopicOnBlankClickListener(DiscussionAdapter adapter, DiscussionTopicListItemModel topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onBlankTouch(MotionEvent event) {
        // Throws ClassCastException if the adapter was built with a non-Activity context.
        DiscussionTopicDetailActivity.startFromActivity((Activity) adapter.context, topic.getTopic_id(), 0);
    }
}
