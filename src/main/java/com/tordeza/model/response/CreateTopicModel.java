package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Reply to newCreateTopic / newCreateTalkTopic: the id of the new topic.
 */
public class CreateTopicModel extends BaseModel {
    private String topic_id;

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}
