package com.tordeza.view2;

import com.tordeza.model.response.CreateTopicModel;

public interface TopicCreateView extends BaseView {
    void showTopicCreated(CreateTopicModel instance);

    void showTopicCreateError(String message);

    void showTopicCreateTip(String message);

    void showTopicDraft(CreateTopicModel instance);

    /**
     * Receives the message and topic id as plain strings, not a model.
     */
    void showTopicCreateResult(String msg, String topicId);
}
