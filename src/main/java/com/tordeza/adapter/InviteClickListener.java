/*
 * On tap, turns the bound row's button grey with the "invited" text right away. It then sets the
 * record's flag to 1 and notifies the adapter's listener with the record and its bound position.
 * The button styling matches what InviteAdapter applies when the flag is non-zero.
 */
package com.tordeza.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.tordeza.R;
import com.tordeza.model.response.DiscussionInvitedRecordModel;

public class InviteClickListener implements View.OnClickListener{
    final InviteAdapter adapter;
    final InviteAdapter.InviteViewHolder holder;
    final  DiscussionInvitedRecordModel.DataModel.InviteList invitedUser;
    final int position;

    InviteClickListener(InviteAdapter adapter, InviteAdapter.InviteViewHolder holder, DiscussionInvitedRecordModel.DataModel.InviteList invitedUser, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.invitedUser = invitedUser;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.inviteButton.setTextColor(ContextCompat.getColor(adapter.context, R.color.gray4));
        holder.inviteButton.setBackgroundResource(R.drawable.round_corner_gray_shape);
        holder.inviteButton.setText(R.string.case_discussion_have_invite);
        // Setting the flag on the shared model means a later rebind of this row takes
        // InviteAdapter's invited branch instead of showing the blue button again.
        invitedUser.setIs_topic_invited(1);//1:已邀请,0:未邀请
        if(adapter.inviteListener!=null){
            adapter.inviteListener.onInvite(invitedUser,position);
        }
    }
}
