/*
 * Shows the inquiry chat as one single-line row per message. The doctor's questions are aligned to
 * the end of the row and the patient's answers to the start.
 */
package com.tordeza.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseAbstractAdapter;


/**
 * The inquiry chat: questions (type 1) on the right, answers (type 0) on the left.
 */
public class ChatAdapter extends BaseAbstractAdapter<ChatMessage> {
    private String avatarUrl;

    public ChatAdapter(Context context) {
        super(context);
    }

    /**
     * Doesn't refresh the list; the caller notifies once the message should appear.
     */
    public void addMessage(ChatMessage message) {
        list.add(message);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ChatMessage message = list.get(position);
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(message.getContent());
        // Any type other than 1 goes to the start, not only 0.
        text.setGravity(message.getType() == 1 ? Gravity.END : Gravity.START);
        return convertView;
    }
}
