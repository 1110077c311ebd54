/*
 * Opens the discussion detail screen for a tapped follow-up post. The view carries a DiscussItem
 * under the model tag key, and its discuss id and content are passed to the screen. The view's own
 * context is cast to an Activity, so the view must belong to an activity.
 */
package com.tordeza.adapter;

import android.app.Activity;
import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.DiscussionDetailActivity;
import com.tordeza.model.response.TopicDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DiscussClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    DiscussClickListener() {
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4650)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4650);
            return;
        }
        DiscussionDetailAdapter.DiscussItem item = (DiscussionDetailAdapter.DiscussItem) v.getTag(R.id.model);
        if (item != null) {
            TopicDetailModel.DiscussModel discuss = item.getDiscuss();
            // A missing tag, or an item without a discuss model, makes the tap a no-op.
            if (discuss != null) {
                DiscussionDetailActivity.start(((Activity) v.getContext()), discuss.getDiscus_id(), item.getContent());
            }
        }
    }
}
