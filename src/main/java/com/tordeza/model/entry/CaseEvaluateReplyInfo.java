/*
 * Holds one reply under an evaluation comment: reply and replyer ids, name, icon, content and
 * time. It is Parcelable so it can travel inside CaseEvaluateItem's typed reply list.
 * writeToParcel writes its six fields in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that order. createFromParcel, newArray, toString and
 * writeToParcel each hand the call to PatchProxy when a redirect is set and PatchProxy.isSupport
 * agrees.
 */
package com.tordeza.model.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseEvaluateReplyInfo implements Parcelable{
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 回复id，唯一的 */
    private int reply_id;
    /** 用户id */
    private int replyer_id;
    /** 用户名称 */
    private String replyer_name;
    /** 用户头像 */
    private String replyer_icon;
    /** 回复内容 */
    private String reply_content;
    /** 回复时间，多久以前/具体日期 */
    private int reply_time;
    /**
     * Must stay a public static field named CREATOR for Parcelable; CaseEvaluateItem's Parcel
     * constructor also names it directly when it reads the reply list.
     */
    public static final Creator<CaseEvaluateReplyInfo> CREATOR = new Creator<CaseEvaluateReplyInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public CaseEvaluateReplyInfo createFromParcel(Parcel in) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 5391)) {
                return (CaseEvaluateReplyInfo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 5391);
            }
            // Builds the reply through the protected constructor, which reads the fields in
            // writeToParcel's order.
            return new CaseEvaluateReplyInfo(in);
        }

        @Override
        public CaseEvaluateReplyInfo[] newArray(int size) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 5392)) {
                return (CaseEvaluateReplyInfo[]) PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 5392);
            }
            return new CaseEvaluateReplyInfo[size];
        }
    };

    /**
     * For replies built by setters instead of from a Parcel; strings start null and ints 0.
     */
    public CaseEvaluateReplyInfo() {
    }

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public int getReplyer_id() {
        return replyer_id;
    }

    public void setReplyer_id(int replyer_id) {
        this.replyer_id = replyer_id;
    }

    public String getReplyer_name() {
        return replyer_name;
    }

    public void setReplyer_name(String replyer_name) {
        this.replyer_name = replyer_name;
    }

    public String getReplyer_icon() {
        return replyer_icon;
    }

    public void setReplyer_icon(String replyer_icon) {
        this.replyer_icon = replyer_icon;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    /**
     * Returns the raw int as stored; this class does no formatting into relative or calendar time.
     */
    public int getReply_time() {
        return reply_time;
    }

    public void setReply_time(int reply_time) {
        this.reply_time = reply_time;
    }

    @Override
    public String toString() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5393)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5393);
        }
        // CaseEvaluateItem.toString shows each reply through this text, under the label ReplyInfo.
        return "ReplyInfo{" +
                "reply_id=" + reply_id +
                ", replyer_id=" + replyer_id +
                ", replyer_name='" + replyer_name + '\'' +
                ", replyer_icon='" + replyer_icon + '\'' +
                ", reply_content='" + reply_content + '\'' +
                ", reply_time=" + reply_time +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5394)) {
            PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5394);
        } else {
            // Two ints, three strings, then an int: the constructor below must read this same
            // sequence, or later fields shift and every following reply in the enclosing
            // CaseEvaluateItem list is misread as well.
            dest.writeInt(this.reply_id);
            dest.writeInt(this.replyer_id);
            dest.writeString(this.replyer_name);
            dest.writeString(this.replyer_icon);
            dest.writeString(this.reply_content);
            dest.writeInt(this.reply_time);
        }
    }

    /**
     * Mirrors writeToParcel field for field; a string written as null is read back as null.
     */
    protected CaseEvaluateReplyInfo(Parcel in) {
        this.reply_id = in.readInt();
        this.replyer_id = in.readInt();
        this.replyer_name = in.readString();
        this.replyer_icon = in.readString();
        this.reply_content = in.readString();
        this.reply_time = in.readInt();
    }
}
