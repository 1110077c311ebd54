/*
 * Handles a tap on a message list row by opening the screen that matches the message's type and
 * then, if needed, reporting the message as read. The message data comes from the clicked view's
 * tag rather than from a field, so one listener instance can serve every row. Reporting goes
 * through the activity held by MessageListAdapter.
 */
package com.tordeza.provider;

import android.text.TextUtils;
import android.view.View;

import com.tordeza.activity.DiscussionTopicDetailActivity;
import com.tordeza.activity.WebActivity;
import com.tordeza.exam.activity.NewMyExamActivity;
import com.tordeza.model.response.MessageListModel;

public class MessageItemClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;

    MessageItemClickListener(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The row's view must carry a MessageListModel.Data as its tag; without one the cast or
        // the later getters fail.
        MessageListModel.Data data = (MessageListModel.Data)v.getTag();
        // TextUtils.equals returns false for a null state, so a message with no state counts as
        // unread and gets reported.
        boolean markRead = TextUtils.equals("1", data.getMsg_state());
        if(data.getMsg_type()==1&&data.getMsg_sub_type()==1){
            NewMyExamActivity.startWithMsgId(v.getContext(), data.getMsg_id(), markRead);
        }else if(data.getMsg_type()==1&&data.getMsg_sub_type()==2){
            DiscussionTopicDetailActivity.startFromContext(v.getContext(), data.getParam(), data.getMsg_id(), 2, markRead);
        }else{
            WebActivity.startWithMessage(v.getContext(), data, markRead);
        }
        // This runs after navigation has been started, and only when the state was not "1".
        if (!markRead) {
            adapter.activity.markMessageRead(data.getMsg_id());
        }
    }
}
