package com.tordeza.view2;

import com.tordeza.model.response.CreateTopicModel;

public interface TopicCreateView extends BaseView {
    void showTopicCreated(CreateTopicModel instance);

    void showTopicCreateError(String message);

    void showTopicCreateTip(String message);

    void showTopicDraft(CreateTopicModel instance);

    /**
     * Receives the plate id and name as plain strings, not a model.
     */
    void showDefaultPlate(String plateId, String plateName);
}
