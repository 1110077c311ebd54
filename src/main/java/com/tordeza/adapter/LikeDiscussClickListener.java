/*
 * Flips the like state of a follow-up post in the discussion detail list. It edits the model in
 * place, then calls the action listener's onPictureClick and redraws the row. The entry at the
 * captured position must be a DiscussItem. Each tap reports the post id with a second argument of
 * 2, and a third argument of 0 for an unlike or 1 for a like.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.model.response.TopicDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 主贴跟帖点赞监听类
 */
public class LikeDiscussClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionDetailAdapter adapter;
    final int position;

    LikeDiscussClickListener(DiscussionDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4658)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4658);
            return;
        }
        DiscussionDetailAdapter.DiscussItem item = (DiscussionDetailAdapter.DiscussItem) adapter.list.get(position);
        if (item == null || adapter.actionListener == null) {
            return;
        }
        TopicDetailModel.DiscussModel discuss = item.getDiscuss();
        if (discuss != null) {
            int likeCnt = discuss.getDiscus_like_cnt();
            int type = discuss.getDiscus_like_type();
            // Type 1 means liked: the count drops by one and the type becomes 2, neither liked nor
            // disliked.
            if (type == 1) {
                discuss.setDiscus_like_cnt(likeCnt - 1);
                discuss.setDiscus_like_type(2);
                adapter.actionListener.onPictureClick(discuss.getDiscus_id(), 2, 0);
                adapter.notifyItemChanged(position);
            } else {
                // Liking from any state other than 1 adds one like, and only state 0 also removes
                // a dislike. Example: state 0 with 5 likes and 1 dislike becomes 6 likes and 0
                // dislikes. The floor keeps a dislike count of 0 from dropping to -1.
                discuss.setDiscus_like_cnt(likeCnt + 1);
                // 减少踩的数量
                if (type == 0) {
                    int dislikeCnt = discuss.getDiscus_dislike_cnt() - 1;
                    discuss.setDiscus_dislike_cnt(dislikeCnt <= 0 ? 0 : dislikeCnt);
                }
                discuss.setDiscus_like_type(1);
                adapter.actionListener.onPictureClick(discuss.getDiscus_id(), 2, 1);
                adapter.notifyItemChanged(position);
            }
        }
    }
}
