/*
 * Holds one topic's id, a deleted flag and its focus, like, dislike and related counts, and
 * implements Android's Parcelable so it can travel in an Intent or Bundle. writeToParcel writes
 * the six fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Only writeToParcel first defers to an installed Robust patch.
 */
package com.tordeza.model.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopicResultEntry implements Parcelable {

    /**
     * topic_id : ab2bd8d57f35507c165d12cf0a0f874f //专题id
     * is_delete : 1
     * focus_count : 6 // 关注人数
     * like_count:1    // 顶
     * dislike_count:0
     * related_count:2 // 关联专题数量
     */

    public static ChangeQuickRedirect changeQuickRedirect;
    private String topicId;
    private boolean isDelete;
    private int focusCount;
    private int likeCount;
    private int dislikeCount;
    private int relatedCount;

    public TopicResultEntry() {
    }

    /**
     * Reads must follow the exact order writeToParcel writes: a string, a byte, then four ints.
     * Moving or adding a field on only one side shifts every later value.
     */
    protected TopicResultEntry(Parcel in) {
        topicId = in.readString();
        // The flag was written as a byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        isDelete = in.readByte() != 0;
        focusCount = in.readInt();
        likeCount = in.readInt();
        dislikeCount = in.readInt();
        relatedCount = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unparcelling; newArray
     * only allocates, leaving every slot null.
     */
    public static final Creator<TopicResultEntry> CREATOR = new Creator<TopicResultEntry>() {
        @Override
        public TopicResultEntry createFromParcel(Parcel in) {
            return new TopicResultEntry(in);
        }

        @Override
        public TopicResultEntry[] newArray(int size) {
            return new TopicResultEntry[size];
        }
    };

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(int dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public int getRelatedCount() {
        return relatedCount;
    }

    public void setRelatedCount(int relatedCount) {
        this.relatedCount = relatedCount;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5421)) {
            PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5421);
            return;
        }
        dest.writeString(topicId);
        dest.writeByte((byte) (isDelete ? 1 : 0));
        dest.writeInt(focusCount);
        dest.writeInt(likeCount);
        dest.writeInt(dislikeCount);
        dest.writeInt(relatedCount);
    }
}
