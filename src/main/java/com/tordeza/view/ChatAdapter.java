package com.tordeza.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The inquiry chat: questions (type 1) on the right, answers (type 0) on the left.
 */
public class ChatAdapter extends BaseAdapter {
    private final Context context;
    private final List<ChatMessage> messages = new ArrayList<>();
    private String avatarUrl;

    public ChatAdapter(Context context) {
        this.context = context;
    }

    public void addMessage(ChatMessage message) {
        messages.add(message);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public ChatMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ChatMessage message = messages.get(position);
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(message.getContent());
        text.setGravity(message.getType() == 1 ? Gravity.END : Gravity.START);
        return convertView;
    }
}
