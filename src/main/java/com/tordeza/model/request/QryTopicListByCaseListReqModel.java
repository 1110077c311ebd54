/*
 * Carries four int values for a paged topic query: the page number and size plus the select and
 * sort codes. Each is stored and returned as is.
 */
package com.tordeza.model.request;

/**
 * Body of the paged topic list of the discover cases.
 */
public class QryTopicListByCaseListReqModel {
    private int page_num;
    private int page_size;
    /**
     * select_type and sort_type default to 0 when left unset, so a request built without them
     * holds zero for both codes.
     */
    private int select_type;
    private int sort_type;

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
