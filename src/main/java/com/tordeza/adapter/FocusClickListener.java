/*
 * Toggles the follow state of the topic shown in the discussion detail list. It reads the
 * TopicItem at the captured position from the adapter's list and asks the action listener to
 * refresh with the opposite state: if_focus 1 yields 0, and any other value yields 1. The entry at
 * that position must be a TopicItem or the cast throws. A null entry or a null listener makes the
 * tap a no-op.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.model.response.TopicDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FocusClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionDetailAdapter adapter;
    final int position;

    FocusClickListener(DiscussionDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4655)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4655);
            return;
        }
        DiscussionDetailAdapter.TopicItem item = (DiscussionDetailAdapter.TopicItem) adapter.list.get(position);
        if (item == null || adapter.actionListener == null) {
            return;
        }
        TopicDetailModel.TopicInfoModel model = item.getTopic();
        if (model != null) {
            int focusType = model.getIf_focus() == 1 ? 0 : 1;
            adapter.actionListener.onRefresh(focusType);
        }
    }
}
