/*
 * Delivers a topic-list model, with hide and refresh callbacks; it lacks BaseView callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.response.TopicListModel;

public interface TopicSubView {
    void showTopicSub(TopicListModel instance);

    void hideTopicPage();

    void refreshTopicSub();
}
