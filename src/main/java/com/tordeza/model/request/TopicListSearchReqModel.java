/*
 * Holds a keyword, a sort order and a page position for a topic search, with getters and setters.
 * Its toString first offers the call to PatchProxy when changeQuickRedirect is set.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopicListSearchReqModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 搜索关键字
     */
    private String key_word;

    /**
     * 搜索类型  0:创建时间(默认) 1:按加精时间,
     * 2:回复时间, 3:赞
     * 4:按回复量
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
     * sort_type reads 0 until set, the same value as SORT_TYPE_TIME. The setter accepts any int,
     * including the doc's value 2, which has no named constant.
     */
    public static final int SORT_TYPE_TIME = 0;
    public static final int SORT_TYPE_CREAM = 1;
    public static final int SORT_TYPE_UP = 3;
    public static final int SORT_TYPE_DISCUSSION = 4;

    @Override
    public String toString() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5435)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5435);
		}
		// key_word is quoted and the ints are not, so an unset instance prints key_word='null',
		// sort_type=0, page_num=0, page_size=0.
		return "TopicListSearchReqModel{" + "key_word='" + key_word + '\'' + ", sort_type=" + sort_type + ", page_num=" + page_num + ", page_size=" + page_size + '}';
    }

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

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public int getSort_type() {
        return sort_type;
    }

    public void setSort_type(int sort_type) {
        this.sort_type = sort_type;
    }
}
