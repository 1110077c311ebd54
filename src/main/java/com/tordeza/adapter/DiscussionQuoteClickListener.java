/*
 * Reports a request to reply to the main discussion, using the DiscusInfoModel that
 * bindDiscussionItem stored under the model tag on the more button.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.R;
import com.tordeza.model.response.DiscusDetailModel;

public class DiscussionQuoteClickListener implements View.OnClickListener {
    final DiscussionAdapter2 adapter;

    DiscussionQuoteClickListener(DiscussionAdapter2 adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        DiscusDetailModel.DiscusInfoModel discuzModel = (DiscusDetailModel.DiscusInfoModel) view.getTag(R.id.model);
        // A view without that tag yields null, and the tap is ignored.
        if (discuzModel != null){
            if (adapter.listener != null){
                // Sends type 1 with the discussion author's id, avatar and name and the discussion
                // content.
                adapter.listener.onReplyRequested(1,
                            discuzModel.getUser_id(),
                            discuzModel.getUser_avatar(),
                            discuzModel.getUser_name(),
                            discuzModel.getContent());
            }
        }
    }
}
