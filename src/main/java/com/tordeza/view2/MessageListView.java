/*
 * Delivers a message-list model and has a clear callback; it does not extend BaseView.
 */
package com.tordeza.view2;

import com.tordeza.model.response.MessageListModel;

public interface MessageListView{
    void showMessages(MessageListModel messageListModel);
    void clearMessages();
}
