package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * A page of discussion topics (topic list, topic search, my topics).
 */
public class TopicListModel extends BaseModel {
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    /**
     * A page of topics and the total count of the query.
     */
    public static class DataModel {
        private int total_cnt;
        private List<DiscussionTopicListItemModel> topic_list;

        public int getTotal_cnt() {
            return total_cnt;
        }

        public void setTotal_cnt(int total_cnt) {
            this.total_cnt = total_cnt;
        }

        public List<DiscussionTopicListItemModel> getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(List<DiscussionTopicListItemModel> topic_list) {
            this.topic_list = topic_list;
        }
    }
}
