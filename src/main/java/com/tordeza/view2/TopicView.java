/*
 * Delivers a topic-list model and an argument-free reset, plus BaseView callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.response.TopicListModel;

public interface TopicView extends BaseView {
    void showTopics(TopicListModel instance);

    void resetTopics();
}
