/*
 * Passes a tap on the comment control of the discussion detail list to the adapter's action
 * listener as a more-actions request. The topic model under the model tag key is only checked for
 * presence and nothing from it is passed on. The tap does nothing when either the model or the
 * listener is null.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.R;
import com.tordeza.model.response.TopicDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionDetailAdapter adapter;

    CommentClickListener(DiscussionDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4654)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4654);
            return;
        }
        TopicDetailModel.TopicInfoModel model = (TopicDetailModel.TopicInfoModel) v.getTag(R.id.model);
        if (model != null && adapter.actionListener != null) {
            adapter.actionListener.onMoreClick();
        }
    }


}
