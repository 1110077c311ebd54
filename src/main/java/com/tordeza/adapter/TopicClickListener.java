/*
 * On tap, reads the TopicInfoModel stored under R.id.model and opens
 * DiscussionPlateTopicListActivity for its plate id, using the adapter's mContext. The view must
 * carry that model, since getPlate_id is called without a null check.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.DiscussionPlateTopicListActivity;
import com.tordeza.model.response.TopicDetailModel;

public class TopicClickListener implements View.OnClickListener{
    final DiscussionDetailAdapter adapter;

    TopicClickListener(DiscussionDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        TopicDetailModel.TopicInfoModel model = (TopicDetailModel.TopicInfoModel) v.getTag(R.id.model);
        DiscussionPlateTopicListActivity.start(adapter.mContext, model.getPlate_id());
    }
}
