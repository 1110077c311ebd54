/*
 * Binds invite records to rows showing an avatar, a name and an invite button. The button's look
 * depends on is_topic_invited. A value of 0 gives an active blue invite button wired to an
 * InviteClickListener, and any other value gives a grey "invited" button with no click handler.
 * inviteListener is package-visible so that InviteClickListener can reach it.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.response.DiscussionInvitedRecordModel;

public class InviteAdapter extends BaseAbstractAdapter<DiscussionInvitedRecordModel.DataModel.InviteList> {
    OnInviteClickListener inviteListener;
    private ImageLoaderUtil imageLoader;

    public InviteAdapter(Context context) {
        super(context);
        imageLoader = ImageLoaderUtil.getInstance();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        InviteViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_discussion_invite, viewGroup, false);
            holder = new InviteViewHolder(view);
        } else {
            holder = (InviteViewHolder) view.getTag();
        }
        DiscussionInvitedRecordModel.DataModel.InviteList invitedUser = list.get(position);
        ImageUtils.showUserAvatar(imageLoader,invitedUser.getInvited_user_avatar(),holder.avatarView);
        holder.nameView.setText(invitedUser.getInvited_user_name());
        // Both branches set text, color, background and click listener, because a recycled row may
        // still carry the other state. Passing null at the end of the else branch strips a
        // listener left over from a previous bind.
        if (invitedUser.getIs_topic_invited() == 0) {
            holder.inviteButton.setText(R.string.case_discussion_invite);
            holder.inviteButton.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.inviteButton.setBackgroundResource(R.drawable.round_corner_blue_shape);
            holder.inviteButton.setOnClickListener(new InviteClickListener(this,holder,invitedUser,position));
        } else {
            holder.inviteButton.setTextColor(ContextCompat.getColor(context, R.color.gray4));
            holder.inviteButton.setBackgroundResource(R.drawable.round_corner_gray_shape);
            holder.inviteButton.setText(R.string.case_discussion_have_invite);
            holder.inviteButton.setOnClickListener(null);
        }
        return view;
    }

    /**
     * Optional. When it is null, a tap only restyles the button and flags the record.
     */
    public void setInviteListener(OnInviteClickListener listener) {
        this.inviteListener = listener;
    }

    static class InviteViewHolder {
        private View itemView;
        private CircleImageView avatarView;
        private TextView nameView;
        TextView inviteButton;

        /**
         * The constructor stores the holder in the view's tag, which is what lets getView's
         * recycling branch cast getTag back to InviteViewHolder.
         */
        public InviteViewHolder(View view) {
            itemView = view;
            avatarView = (CircleImageView) view.findViewById(R.id.iv_user_avatar);
            nameView = (TextView) view.findViewById(R.id.tv_user_name);
            inviteButton = (TextView) view.findViewById(R.id.tv_invite);
            view.setTag(this);
        }
    }

    /**
     * Called after the tapped record has been flagged as invited.
     */
    public interface OnInviteClickListener{
        void onInvite(DiscussionInvitedRecordModel.DataModel.InviteList invitedUser,int position);
    }
}
