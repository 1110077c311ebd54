/*
 * Holds a new-topic flag, a selection mode, a sort order and paging values for a topic list. All
 * are ints with getters and setters and no range checks.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class TopicListReqModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否有新的话题需要更新
     */
    private int if_new_topic;
    /**
     * 0:自动推荐,1:关注,2:围观
     */
    private int select_type;
    /**
     * 排序方式
     */
    private int sort_type;
    /**
     * 第几页
     */
    private int page_num;
    /**
     * 每页几个
     */
    private int page_size;

    /**
     * An unset if_new_topic reads 0, equal to HAS_NEW_TOPIC, and an unset select_type reads 0, the
     * auto-recommend value in its doc. ONLY_ and NO_NEW_TOPIC both equal 1.
     */
    public static final int HAS_NEW_TOPIC = 0;
    public static final int NO_NEW_TOPIC = 1;
    public static final int ONLY_ = 1;
    public static final int SORT_BY_UP = 2;
    public static final int SORT_BY_REPLY = 3;

    public int getSelect_type() {
        return select_type;
    }

    public void setSelect_type(int select_type) {
        this.select_type = select_type;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getPage_num() {
        return page_num;
    }

    /**
     * page_num and page_size read 0 until they are set.
     */
    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getIf_new_topic() {
        return if_new_topic;
    }

    public void setIf_new_topic(int if_new_topic) {
        this.if_new_topic = if_new_topic;
    }

    public int getSort_type() {
        return sort_type;
    }

    public void setSort_type(int sort_type) {
        this.sort_type = sort_type;
    }
}
