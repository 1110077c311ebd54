/*
 * Handles taps on a topic's picture grid. It writes the bound topic under R.id.model on the tapped
 * cell, then reports type 1 to the adapter's item click listener if one is set.
 */
package com.tordeza.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.tordeza.R;
import com.tordeza.model.response.QryTopicListByCaseResModel;

public class DiscussionItemClickListener implements AdapterView.OnItemClickListener {

    final QryTopicListByCaseResModel.DataBean.TopicListBean topic;
    final DiscussionAdapter                                 adapter;

    DiscussionItemClickListener(
            DiscussionAdapter adapter,
            QryTopicListByCaseResModel.DataBean.TopicListBean topic
                               ) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag is written before the callback so the listener can read the topic from the view
        // it receives.
        view.setTag(R.id.model, topic);
        if (null != adapter.itemClickListener) {
            // 1: a picture in the topic was clicked
            adapter.itemClickListener.clickItem(view, 1);
        }
    }
}
