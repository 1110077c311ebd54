/*
 * Flips the like state of the main topic in the discussion detail list. It edits the topic model
 * held by the TopicItem at the captured position, then notifies the action listener and redraws
 * that row. It reports an empty id with a second argument of 1, and a third argument of 0 when
 * unliking or 1 when liking.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.model.response.TopicDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 主贴点赞监听类
 */
public class LikeTopicClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionDetailAdapter adapter;
    final int position;

    LikeTopicClickListener(DiscussionDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4656)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4656);
            return;
        }
        DiscussionDetailAdapter.TopicItem item = (DiscussionDetailAdapter.TopicItem) adapter.list.get(position);
        if (item == null || adapter.actionListener == null) {
            return;
        }
        TopicDetailModel.TopicInfoModel model = item.getTopic();
        if (model != null) {
            int likeCnt = model.getLike_cnt();
            int type = model.getLike_type();
            // Like type 1 means already liked: the count drops by one and the type becomes 2,
            // neither liked nor disliked.
            if (type == 1) {
                model.setLike_cnt(likeCnt - 1);
                model.setLike_type(2);
                adapter.actionListener.onPictureClick("", 1, 0);
                adapter.notifyItemChanged(position);
            } else {
                // Any state other than 1 becomes liked with one more like, and state 0 also loses
                // one dislike, floored at 0. Example: state 0 with 3 likes and 0 dislikes gives 4
                // likes and 0 dislikes.
                model.setLike_cnt(likeCnt + 1);
                // 减少踩的数量
                if (type == 0) {
                    int dislikeCnt = model.getDislike_cnt() - 1;
                    model.setDislike_cnt(dislikeCnt <= 0 ? 0 : dislikeCnt);
                }

                model.setLike_type(1);
                adapter.actionListener.onPictureClick("", 1, 1);
                adapter.notifyItemChanged(position);
            }
        }
    }
}
