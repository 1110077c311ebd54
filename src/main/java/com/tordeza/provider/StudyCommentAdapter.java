/*
 * Renders one comment row under a study item. Binding loads the commenter's avatar with the image
 * loader's avatar options and fills in the content, user name and time. The provider holds no
 * state of its own, so one instance can serve every comment row.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.model.response.StudyCommentListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class StudyCommentAdapter extends ItemViewProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The cast assumes this provider is registered only for StudyCommentListModel.CommentItem
        // rows.
        bindComment((StudyCommentViewHolder) holder, (StudyCommentListModel.CommentItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createCommentView(inflater, parent);
    }

    protected StudyCommentViewHolder createCommentView(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5711)) {
            return (StudyCommentViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5711);
        } else {
            // Inflated without attaching; RecyclerView adds the view to the list itself.
            return new StudyCommentViewHolder(inflater.inflate(R.layout.item_studyinfo_comment, parent, false));
        }
    }

    protected void bindComment(StudyCommentViewHolder holder, StudyCommentListModel.CommentItem item) {
        // With a hot patch installed, the patch binds the comment and the lines below do not run.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5712)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5712);
        } else {
            // Fetches the loader singleton on each bind and passes its avatar display options
            // along with the URL.
            ImageLoaderUtil.getInstance().loadImage(item.getUser_avatar(), holder.avatarView, ImageLoaderUtil.getInstance().getAvatarOption());
            // Content and time are read as fields, while avatar and name come through getters.
            // Both fields are copied as is, with no formatting of create_time.
            holder.contentView.setText(item.discuss_content);
            holder.userNameView.setText(item.getUser_name());
            holder.timeView.setText(item.create_time);
        }
    }

    static class StudyCommentViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView timeView;
        TextView userNameView;
        TextView contentView;

        public StudyCommentViewHolder(View itemView) {
            super(itemView);

            avatarView = (ImageView) itemView.findViewById(R.id.img_avatar);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            userNameView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_info);
        }
    }
}
