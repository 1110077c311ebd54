/*
 * Delivers a topic-list model, with hide and refresh callbacks; it does not extend BaseView.
 */
package com.tordeza.view2;

import com.tordeza.model.response.TopicListModel;

public interface TopicPageView {
    void showTopicPage(TopicListModel dataModel);

    void hideTopicPage();

    void refreshTopicPage();
}
