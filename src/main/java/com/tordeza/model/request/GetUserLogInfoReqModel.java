package com.tordeza.model.request;

/**
 * Asks for one page of a user's study log (/orgstatistics/getUserLogInfoByUserId); search_time
 * "yyyy-MM" limits it to a month, empty means the latest entries.
 */
public class GetUserLogInfoReqModel {
    private String user_id;
    private int page_num;
    private int page_size;
    private String search_time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getSearch_time() {
        return search_time;
    }

    public void setSearch_time(String search_time) {
        this.search_time = search_time;
    }
}
