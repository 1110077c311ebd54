/*
 * On tap, reads the ReplyModel stored under R.id.model in the view's tag and passes that reply
 * user's id and name to the adapter listener. Nothing happens when the tag or the listener is
 * missing.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.R;
import com.tordeza.model.response.DiscusDetailModel;

public class ReplyClickListener implements View.OnClickListener{
    final DiscussionAdapter2 adapter;

    ReplyClickListener(DiscussionAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        DiscusDetailModel.ReplyModel replyModel = (DiscusDetailModel.ReplyModel) v.getTag(R.id.model);
        if (replyModel != null && adapter.listener != null) {
            adapter.listener.onReplyToUser(replyModel.getReply_user_id(), replyModel.getReply_user_name());
        }
    }
}
