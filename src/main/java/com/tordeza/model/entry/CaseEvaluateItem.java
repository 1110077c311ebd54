/*
 * Carries one comment on a case and moves it across Android Parcels: its score, author details,
 * support and oppose counts, reply count, time and a nested list of CaseEvaluateReplyInfo replies.
 * writeToParcel writes the fields in a fixed order. The protected Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order and hands the reply list to
 * CaseEvaluateReplyInfo.CREATOR. createFromParcel, newArray, toString and writeToParcel first
 * check a static changeQuickRedirect; when PatchProxy reports support, they return PatchProxy's
 * result instead of running their own body.
 */
package com.tordeza.model.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CaseEvaluateItem implements Parcelable{
    /**
     * Checked by toString and writeToParcel; while it is null, those methods always run their own
     * bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 评论id，唯一的 */
    private String comment_id;
    /** 评论得分 */
    private int comment_score;
    /** 评论者昵称 */
    private String commentator_name;
    /** 赞同数 */
    private int support_count;
    /** 评论内容 */
    private String comment_content;
    /** 评论者头像地址 */
    private String commentator_icon;
    /** 评论者id（医生id） */
    private String commentator_id;
    /** 是否有追评 */
    private int if_has_feedback;
    /** 反对数 */
    private int oppose_count;
    /** 指回复数  */
    private int replay_count;
    /** 评论的时间 */
    private int comment_time;
    /** 评论回复信息 */
    private List<CaseEvaluateReplyInfo> reply_info;

    /**
     * Parcelable needs this public static CREATOR; readParcelable and createTypedArrayList use it
     * to rebuild instances from a Parcel.
     */
    public static final Creator<CaseEvaluateItem> CREATOR = new Creator<CaseEvaluateItem>() {
        // A different static field from CaseEvaluateItem.changeQuickRedirect; each is checked only
        // by the methods of its own class.
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public CaseEvaluateItem createFromParcel(Parcel in) {
            // When a redirect is present and PatchProxy.isSupport accepts the argument array,
            // PatchProxy.accessDispatch receives the Parcel, and its result is cast and returned
            // without reading the Parcel here.
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 5387)) {
                return (CaseEvaluateItem) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 5387);
            }
            // Delegates to the protected constructor, which consumes the fields in the order
            // writeToParcel wrote them.
            return new CaseEvaluateItem(in);
        }

        @Override
        public CaseEvaluateItem[] newArray(int size) {
            // The int size is boxed into an Object array because PatchProxy takes its arguments as
            // Object[].
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 5388)) {
                return (CaseEvaluateItem[]) PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 5388);
            }
            // Returns an array of size null slots for the caller to fill.
            return new CaseEvaluateItem[size];
        }
    };
    /**
     * Leaves every String field and reply_info null and every int field 0 until setters run.
     */
    public CaseEvaluateItem() {
    }



    public void setComment_id(String comment_id) {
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

    public void setCommentator_id(String commentator_id) {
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

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getReply_info and writeToParcel.
     */
    public void setReply_info(List<CaseEvaluateReplyInfo> reply_info) {
        this.reply_info = reply_info;
    }

    public String getComment_id() {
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

    public String getCommentator_id() {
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

    @Override
    public String toString() {
        // As in the creator, a supported redirect replaces the whole string built below.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5389)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5389);
        }
        // reply_info is appended through the list's own toString, which calls
        // CaseEvaluateReplyInfo.toString on each element; a null list prints as null.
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

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written contents; only strings, ints and a
        // typed list of CaseEvaluateReplyInfo are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When PatchProxy takes the call, the else branch is skipped and this method writes none
        // of the fields below.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5390)) {
            PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5390);
        } else {
            // The order and type of these writes form the Parcel layout; the Parcel constructor
            // must read the same sequence, or every later field is read from the wrong position.
            dest.writeString(this.comment_id);
            dest.writeInt(this.comment_score);
            dest.writeString(this.commentator_name);
            dest.writeInt(this.support_count);
            dest.writeString(this.comment_content);
            dest.writeString(this.commentator_icon);
            dest.writeString(this.commentator_id);
            dest.writeInt(this.if_has_feedback);
            dest.writeInt(this.oppose_count);
            dest.writeInt(this.replay_count);
            dest.writeInt(this.comment_time);
            // writeTypedList writes the element count and then each reply through its own
            // writeToParcel; a null list is written as a count of -1.
            dest.writeTypedList(this.reply_info);
        }
    }

    /**
     * Reads in exactly the order writeToParcel wrote; being protected, it is reached from outside
     * this package and its subclasses only through CREATOR.
     */
    protected CaseEvaluateItem(Parcel in) {
        this.comment_id = in.readString();
        this.comment_score = in.readInt();
        this.commentator_name = in.readString();
        this.support_count = in.readInt();
        this.comment_content = in.readString();
        this.commentator_icon = in.readString();
        this.commentator_id = in.readString();
        this.if_has_feedback = in.readInt();
        this.oppose_count = in.readInt();
        this.replay_count = in.readInt();
        this.comment_time = in.readInt();
        // createTypedArrayList reads the count and rebuilds each reply with
        // CaseEvaluateReplyInfo.CREATOR; a count of -1 yields null, so a null reply_info comes
        // back null.
        this.reply_info = in.createTypedArrayList(CaseEvaluateReplyInfo.CREATOR);
    }
}
