/*
 * Holds the filter, sort, source and paging values for a topic search tied to a case, as private
 * fields with getters and setters. All fields are ints except case_id, which is a String, so unset
 * ints read 0 while case_id reads null. toString builds a one-line dump of most fields, and when
 * changeQuickRedirect is set it first offers the call to PatchProxy.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchTopicByCaseInfoReqModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 排序
     */
    private int sort_type;
    /**
     * 搜索类型
     */
    private int select_type;
    /**
     * 案例id
     */
    private String case_id;
    /**
     * 病症
     */
    private int status_id;
    /**
     * 症状
     */
    private int dispose_id;
    /**
     * 病人类型
     */
    private int dispose_type;
    /**
     * 病例来源
     */
    private int topic_source;
    /**
     * 第几页
     */
    private int page_num;
    /**
     * 每页几个
     */
    private int page_size;
    /**
     * 案例作者id
     */
    private int case_user_id;

    /**
     * The setters accept any int and do not check it against these constants. An unset select_type
     * reads 0, the same value as SELECT_ALL. An unset topic_source also reads 0, which matches
     * neither SOURCE_CASE nor SOURCE_CLINIC.
     */
    public static final int SOURCE_CASE = 1;
    public static final int SOURCE_CLINIC = 2;
    public static final int SELECT_ALL = 0;
    public static final int SELECT_CASE = 1;
    public static final int SELECT_AUTHOR = 2;

    @Override
    public String toString() {
		// A claimed call returns the patch's String and skips building it here.
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5434)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5434);
		}
		// case_id is printed without quotes, so an unset one shows as case_id=null. topic_source
		// is not included in the output.
		return "SearchTopicByCaseInfoReqModel{" + "case_id=" + case_id + ", status_id=" + status_id + ", dispose_id=" + dispose_id + ", dispose_type=" + dispose_type + ", select_type=" + select_type
				+ ", sort_type=" + sort_type + ", page_num=" + page_num + ", page_size=" + page_size + ", case_user_id=" + case_user_id + '}';
    }

    public int getCase_user_id() {
        return case_user_id;
    }

    public void setCase_user_id(int case_user_id) {
        this.case_user_id = case_user_id;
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

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }


    public int getDispose_id() {
        return dispose_id;
    }

    public void setDispose_id(int dispose_id) {
        this.dispose_id = dispose_id;
    }

    public int getDispose_type() {
        return dispose_type;
    }

    public void setDispose_type(int dispose_type) {
        this.dispose_type = dispose_type;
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

    public int getTopic_source() {
        return topic_source;
    }

    public void setTopic_source(int topic_source) {
        this.topic_source = topic_source;
    }
}
