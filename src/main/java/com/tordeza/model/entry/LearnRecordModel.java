/*
 * Sums up training history as a learn count, a top score and the list of LearnRecordItem entries.
 * The list is stored and returned as given, so callers that change the returned list change this
 * object's list.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 训练记录实体类
 */
public class LearnRecordModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int learn_count;
    private int top_score;
    /**
     * The record list has no default value, so it stays null until setRecord is called.
     */
    private List<LearnRecordItem> record;

    public void setLearn_count(int learn_count) {
        this.learn_count = learn_count;
    }

    public void setTop_score(int top_score) {
        this.top_score = top_score;
    }

    public void setRecord(List<LearnRecordItem> record) {
        this.record = record;
    }

    public int getLearn_count() {
        return learn_count;
    }

    public int getTop_score() {
        return top_score;
    }

    public List<LearnRecordItem> getRecord() {
        return record;
    }

    @Override
    public String toString() {
        // Unless the call is dispatched through PatchProxy, this builds its text from the counts
        // and the list. The list's string form calls each item's toString, and a null list prints
        // as record=null.
        return changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5409)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5409)
                : "LearnRecordModel{" +
                "learn_count=" + learn_count +
                ", top_score=" + top_score +
                ", record=" + record +
                '}';
    }
}
