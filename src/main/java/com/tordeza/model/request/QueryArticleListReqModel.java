/*
 * Holds a category filter, a sort order and a page position for an article list query, each an int
 * with a getter and setter.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class QueryArticleListReqModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 0全部（默认）1医学知识 2资讯
     */
    private int select_type;

    /**
     * 排序
     * 0:默认
     * 1:按浏览量
     * 2:按分享量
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
     * The default int values already equal SORT_TYPE_DEFAULT and SELECT_TYPE_ALL, so a fresh
     * instance asks for all categories in default order. The setters do not check values against
     * these constants.
     */
    public static final int SORT_TYPE_DEFAULT = 0;
    public static final int SORT_TYPE_WATCH_MOST = 1;
    public static final int SORT_TYPE_SHARE_MOST = 2;
    public static final int SELECT_TYPE_ALL = 0;
    public static final int SELECT_TYPE_MEDICAL_KNOWLEDGE = 1;
    public static final int SELECT_TYPE_HOT_NEWS = 2;

    /**
     * page_num and page_size read 0 until they are set.
     */
    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getSelect_type() {
        return select_type;
    }

    public void setSelect_type(int select_type) {
        this.select_type = select_type;
    }

    public int getSort_type() {
        return sort_type;
    }

    public void setSort_type(int sort_type) {
        this.sort_type = sort_type;
    }
}
