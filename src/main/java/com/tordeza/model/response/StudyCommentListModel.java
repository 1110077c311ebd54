package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

import me.drakeet.multitype.Item;

/**
 * One page of the comments on a study plan entry (/study/planDiscussInfos), newest first; total
 * counts all comments of the entry.
 */
public class StudyCommentListModel extends BaseModel {
    public Data data;

    public static class Data {
        public int total;
        public List<CommentItem> list;

        public int getTotal() {
            return total;
        }
    }

    public static class CommentItem implements Item {
        public String user_name;
        public String user_avatar;
        public String discuss_content;
        public String create_time;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }
    }
}
