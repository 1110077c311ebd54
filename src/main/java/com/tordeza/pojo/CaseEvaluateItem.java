/*
 * Represents one evaluation comment on a case: its score, author, vote and reply counts,
 * timestamp, feedback flag and nested replies. Each field follows a key in the sample above and
 * has a plain setter and getter, and toString dumps all twelve fields for logging. Replies use the
 * CaseEvaluateReplyInfo type from the model.entry package.
 */
package com.tordeza.pojo;

import com.tordeza.model.entry.CaseEvaluateReplyInfo;
import java.util.List;

public class CaseEvaluateItem {

    /**
     *
     "if_has_feedback": 1,//是否已经反馈过 1 已反馈 2 未反馈
     "comment_time": 1497149637, 评论时间
     "comment_score": 5, 评分
     "support_count": 0,点赞数量
     "comment_id": 3232, 评论编号
     "oppose_count": 0,//反对数量
     "replay_count": 0,//回复数量
     "commentator_id": 1083,      评论者编号
     "commentator_icon": 评论者图标
     "commentator_name": 评论者名称
     "comment_content": "21533435",评论内容
     "reply_info":
     */

    private int comment_id;
    /**
     * The sample score is 5, but no range is enforced here, so any int the payload carries is
     * kept.
     */
    private int comment_score;
    private String commentator_name;
    private int support_count;
    private String comment_content;
    private String commentator_icon;
    private int commentator_id;
    /**
     * if_has_feedback uses 1 and 2 per the sample, so the default 0 left by a missing key matches
     * neither and marks an unset value.
     */
    private int if_has_feedback;
    private int oppose_count;
    /**
     * replay_count holds the reply count under that key spelling. It is set separately from
     * reply_info, so it need not equal reply_info.size().
     */
    private int replay_count;
    /**
     * comment_time is an int, whose maximum of 2147483647 still fits the ten-digit sample
     * 1497149637. Scaling it to a finer time unit must widen it to long first, or it overflows.
     */
    private int comment_time;
    /**
     * The reply list is stored and returned by reference, and a null list and an empty one stay
     * distinct.
     */
    private List<CaseEvaluateReplyInfo> reply_info;

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setComment_score(int comment_score) {
        this.comment_score = comment_score;
    }

    public void setCommentator_name(String commentator_name) {
        this.commentator_name = commentator_name;
    }

    public void setSupport_count(int support_count) {
        this.support_count = support_count;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setCommentator_icon(String commentator_icon) {
        this.commentator_icon = commentator_icon;
    }

    public void setCommentator_id(int commentator_id) {
        this.commentator_id = commentator_id;
    }

    public void setIf_has_feedback(int if_has_feedback) {
        this.if_has_feedback = if_has_feedback;
    }

    public void setOppose_count(int oppose_count) {
        this.oppose_count = oppose_count;
    }

    public void setReplay_count(int replay_count) {
        this.replay_count = replay_count;
    }

    public void setComment_time(int comment_time) {
        this.comment_time = comment_time;
    }

    public void setReply_info(List<CaseEvaluateReplyInfo> reply_info) {
        this.reply_info = reply_info;
    }

    public int getComment_id() {
        return comment_id;
    }

    public int getComment_score() {
        return comment_score;
    }

    public String getCommentator_name() {
        return commentator_name;
    }

    public int getSupport_count() {
        return support_count;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getCommentator_icon() {
        return commentator_icon;
    }

    public int getCommentator_id() {
        return commentator_id;
    }

    public int getIf_has_feedback() {
        return if_has_feedback;
    }

    public int getOppose_count() {
        return oppose_count;
    }

    public int getReplay_count() {
        return replay_count;
    }

    public int getComment_time() {
        return comment_time;
    }

    public List<CaseEvaluateReplyInfo> getReply_info() {
        return reply_info;
    }

    /**
     * Strings are single-quoted, so empty and null values read differently. reply_info prints
     * through the list's own toString.
     */
    @Override
    public String toString() {
        return "CaseEvaluateItem{" +
                "comment_id=" + comment_id +
                ", comment_score=" + comment_score +
                ", commentator_name='" + commentator_name + '\'' +
                ", support_count=" + support_count +
                ", comment_content='" + comment_content + '\'' +
                ", commentator_icon='" + commentator_icon + '\'' +
                ", commentator_id=" + commentator_id +
                ", if_has_feedback=" + if_has_feedback +
                ", oppose_count=" + oppose_count +
                ", replay_count=" + replay_count +
                ", comment_time=" + comment_time +
                ", reply_info=" + reply_info +
                '}';
    }
}
