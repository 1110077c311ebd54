/*
 * Maps a reply whose payload is held in case_comment: a single CaseCommentBean that holds the
 * total, the may-comment flag and the list of ListBean rows. The getters return the stored objects
 * themselves. A caller reads getCase_comment().getList() and must expect null at either step when
 * the reply lacks that part.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * The comments of a case.
 */
public class CaseCommentResModel extends BaseModel {
    /**
     * Null until set. Unlike the other replies shown, the payload field here is named case_comment
     * rather than data.
     */
    private CaseCommentBean case_comment;

    public CaseCommentBean getCase_comment() {
        return case_comment;
    }

    public void setCase_comment(CaseCommentBean case_comment) {
        this.case_comment = case_comment;
    }

    /**
     * A page of comments: the total count, whether the user may comment (1) and the rows.
     */
    public static class CaseCommentBean {
        /**
         * total is kept apart from list and is never derived from it, so it stays readable even
         * when list is null.
         */
        private int total;
        /**
         * A missing value reads as 0, which is not the 1 the class comment names for permission.
         */
        private int if_can_comment;
        /**
         * getList returns this same list object, not a copy, so changes the caller makes alter the
         * bean. It is null when no rows were set.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getIf_can_comment() {
            return if_can_comment;
        }

        public void setIf_can_comment(int if_can_comment) {
            this.if_can_comment = if_can_comment;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String commentator_name;
            private String commentator_icon;
            /**
             * comment_score is a plain int, and its range is not checked here.
             */
            private int comment_score;
            private String comment_content;
            /**
             * time keeps the text as received; it is not parsed, and no time zone handling happens
             * in this bean.
             */
            private String time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCommentator_name() {
                return commentator_name;
            }

            public void setCommentator_name(String commentator_name) {
                this.commentator_name = commentator_name;
            }

            public String getCommentator_icon() {
                return commentator_icon;
            }

            public void setCommentator_icon(String commentator_icon) {
                this.commentator_icon = commentator_icon;
            }

            public int getComment_score() {
                return comment_score;
            }

            public void setComment_score(int comment_score) {
                this.comment_score = comment_score;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
