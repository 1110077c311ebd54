/*
 * Opens the topic detail screen when any thumbnail in a list row's image grid is tapped. The
 * tapped position, view and id are ignored, so every cell launches the same screen. The screen
 * gets the topic id of the model captured at bind time and a final argument of 0, through the list
 * adapter's context cast to an Activity.
 */
package com.tordeza.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.tordeza.activity.DiscussionTopicDetailActivity;
import com.tordeza.model.response.DiscussionTopicListItemModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GridItemClickListener implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionListAdapter adapter;
    final DiscussionTopicListItemModel model;

    GridItemClickListener(DiscussionListAdapter adapter, DiscussionTopicListItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4671)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4671);
            return;
        }
        DiscussionTopicDetailActivity.startFromActivity(((Activity) adapter.context), model.getTopic_id(), 0);
    }
}
