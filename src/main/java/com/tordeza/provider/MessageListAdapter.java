package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.MessageListActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.MessageListModel;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

/**
 * Adapter for the message list. Each row shows the message type, content, time and an unread dot,
 * and clicking a row opens the message.
 */
public class MessageListAdapter extends ItemViewProvider {
    MessageListActivity activity;

    public MessageListAdapter(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateItem(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The item must be a MessageListModel.Data and the holder must come from inflateItem, or
        // the casts throw ClassCastException.
        bindMessage((MessageViewHolder) holder, (MessageListModel.Data) item);
    }

    protected MessageViewHolder inflateItem(LayoutInflater inflater, ViewGroup parent) {
        return new MessageViewHolder(inflater.inflate(R.layout.item_messagelist, parent, false));
    }

    protected void bindMessage(MessageViewHolder holder, MessageListModel.Data data) {
        // The sub type is turned into text, e.g. 11 becomes "11", so it matches the string cases
        // in showMessageType.
        showMessageType("" + data.msg_sub_type, holder.typeImage, holder.typeText);

        holder.contentText.setText(data.getMsg_content());

        holder.timeText.setText(CommUtils.getMessageDate(data.getCreate_time()));

        holder.unreadView.setVisibility(View.GONE);
        // A msg_state of "0" shows the unread dot. Any other value, including null, hides it.
        if (TextUtils.equals(data.getMsg_state(), "0")) {
            holder.unreadView.setVisibility(View.VISIBLE);
        } else {
            holder.unreadView.setVisibility(View.GONE);
        }

        // The click listener reads the row's data back from this tag, so the tag must be set for
        // every bind.
        holder.itemLayout.setTag(data);
        // A new listener is made on each bind. It reaches the activity through this adapter to
        // mark the message read.
        holder.itemLayout.setOnClickListener(new MessageItemClickListener(this));
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        ImageView typeImage;
        View unreadView;
        TextView typeText;
        TextView contentText;
        TextView timeText;

        public MessageViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.layout);
            typeImage = itemView.findViewById(R.id.type_img);
            unreadView = itemView.findViewById(R.id.unred_view);
            typeText = itemView.findViewById(R.id.type_tv);
            contentText = itemView.findViewById(R.id.content_tv);
            timeText = itemView.findViewById(R.id.time_tv);
        }
    }

    /**
     * Sets the type icon and label from the sub type string, "1" to "11". "10" uses the same icon
     * and text as a null type.
     */
    public void showMessageType(String type, ImageView typeImage, TextView typeText) {
        if (type == null) {
            typeImage.setImageResource(R.mipmap.message_other);
            typeText.setText(R.string.message_other);
        } else {
            if (type.equals("1")) {
                typeImage.setImageResource(R.mipmap.message_exam);
                typeText.setText(R.string.message_exam);
            } else if (type.equals("2")) {
                typeImage.setImageResource(R.mipmap.message_talk);
                typeText.setText(R.string.message_type_talk);
            } else if (type.equals("3")) {
                typeImage.setImageResource(R.mipmap.message_activity);
                typeText.setText(R.string.message_type_activity);
            } else if (type.equals("4")) {
                typeImage.setImageResource(R.mipmap.message_wait);
                typeText.setText(R.string.message_type_wait);
            } else if (type.equals("5")) {
                typeImage.setImageResource(R.mipmap.message_study);
                typeText.setText(R.string.message_type_study);
            } else if (type.equals("6")) {
                typeImage.setImageResource(R.mipmap.message_shake);
                typeText.setText(R.string.message_type_shake_exam);
            } else if (type.equals("7")) {
                typeImage.setImageResource(R.mipmap.message_challeng);
                typeText.setText(R.string.message_type_shake_challenge);
            } else if (type.equals("8")) {
                typeImage.setImageResource(R.mipmap.message_task);
                typeText.setText(R.string.message_type_task);
            } else if (type.equals("9")) {
                typeImage.setImageResource(R.mipmap.message_invit);
                typeText.setText(R.string.message_type_invit);
            } else if (type.equals("10")) {
                typeImage.setImageResource(R.mipmap.message_other);
                typeText.setText(R.string.message_other);
            } else if (type.equals("11")) {
                typeImage.setImageResource(R.mipmap.message_agency_notice);
                typeText.setText(R.string.organization_public_message);
            }
        }

    }
}
