/*
 * Opens the topic detail screen when a touch lands on empty space in a list row's image grid. It
 * captures the row's model when the row is bound and launches with that model's topic id and a
 * final argument of 0. It uses the list adapter's context, which must be an Activity for the cast
 * to succeed.
 */
package com.tordeza.adapter;

import android.app.Activity;
import android.view.MotionEvent;

import com.tordeza.activity.DiscussionTopicDetailActivity;
import com.tordeza.model.response.DiscussionTopicListItemModel;
import com.tordeza.view.BlankClickGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GridBlankClickListener implements BlankClickGridView.OnBlankTouchListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionListAdapter adapter;
    final DiscussionTopicListItemModel model;

    GridBlankClickListener(DiscussionListAdapter adapter, DiscussionTopicListItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onBlankTouch(MotionEvent event) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 4670)) {
            PatchProxy.accessDispatchVoid(new Object[]{event}, this, changeQuickRedirect, false, 4670);
            return;
        }
        DiscussionTopicDetailActivity.startFromActivity(((Activity) adapter.context), model.getTopic_id(), 0);
    }
}
