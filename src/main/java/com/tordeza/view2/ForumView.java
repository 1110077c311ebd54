/*
 * Forum topic callbacks: a topic detail model, a created-discussion model, and string or int
 * fields pushed one at a time.
 */
package com.tordeza.view2;

import com.tordeza.model.response.CreateDiscusModel;
import com.tordeza.model.response.TopicDetailModel;

public interface ForumView extends BaseView {
    void showTopicDetail(TopicDetailModel topicDetailModel);

    void showDiscussCreated(CreateDiscusModel discusModel);

    void refreshForum();

    void showForumEmpty();

    void clearForum();

    void showForumTip(String message);

    void showForumError(String message);

    /**
     * The only callback here that takes an int rather than a string or a model.
     */
    void showForumCount(int count);

    void showForumAuthor(String author);

    void resetForum();

    void showForumContent(String content);

    void showForumNotice(String message);

    void showForumTime(String s);
}
