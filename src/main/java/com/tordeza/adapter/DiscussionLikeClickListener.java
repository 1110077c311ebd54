/*
 * Toggles the like state of the main discussion when its like button is tapped. It reads the item
 * at the position captured at bind time and acts only when the item, the adapter's listener and
 * the model are all present. It edits the model's counts and type in place, tells the listener the
 * new state, and rebinds the row so the button shows the new count and tint.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.model.response.DiscusDetailModel;

public class DiscussionLikeClickListener implements View.OnClickListener {
    final DiscussionAdapter2 adapter;
    final int position;

    DiscussionLikeClickListener(DiscussionAdapter2 adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DiscussionAdapter2.DiscussionItem item = (DiscussionAdapter2.DiscussionItem) adapter.list.get(position);
        if (item != null){
            if (adapter.listener != null){
                DiscusDetailModel.DiscusInfoModel discuz = item.getDiscussion();
                if (discuz != null){
                    int likeCnt = discuz.getLike_cnt();
                    int likeType = discuz.getLike_type();
                    // Types 0 and 2 become liked, so a count of 4 becomes 5; from type 0 the
                    // dislike count also drops by one but never below 0, so 1 becomes 0 and 0
                    // stays 0.
                    if (likeType != 1){
                        discuz.setLike_cnt(likeCnt + 1);
                        if (likeType == 0){
                            int dislikeCnt = discuz.getDislike_cnt() - 1;
                            discuz.setDislike_cnt(dislikeCnt <= 0 ? 0 : dislikeCnt);
                        }
                        discuz.setLike_type(1);
                        // The listener gets 1 for liked, and notifyItemChanged makes
                        // bindDiscussionItem redraw the count and the blue, unclickable button.
                        adapter.listener.onLikeStateChanged(1);
                        adapter.notifyItemChanged(position);
                    } else {
                        // Liked becomes type 2, the like count drops by one and the dislike count
                        // is left unchanged.
                        discuz.setLike_cnt(likeCnt - 1);
                        discuz.setLike_type(2);
                        // The listener gets 0 here, while the model's type is stored as 2.
                        adapter.listener.onLikeStateChanged(0);
                        adapter.notifyItemChanged(position);
                    }
                }


            }
        }
    }
}
