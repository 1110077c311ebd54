/*
 * Holds a search-history response: this BaseModel subclass wraps a DataModel, whose list holds
 * SearchListModel entries. Each entry pairs a key string with an integer sort id. Callers reach an
 * entry through getData().getSearch_list(), and either level is null until it is set.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 发现-搜索历史记录Model
 */
public class DiscussionSearchRecordModel extends BaseModel {
    /**
     * Static hook typed by the Robust patching library; it is left null unless assigned elsewhere,
     * and each nested class declares its own copy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<SearchListModel> search_list;
        public List<SearchListModel> getSearch_list() {
            return search_list;
        }

        public void setSearch_list(List<SearchListModel> search_list) {
            this.search_list = search_list;
        }
    }

    public static class SearchListModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String key_value;
        /**
         * A plain int, so an entry whose sort id was never set reads as 0; nothing here orders the
         * list by it.
         */
        private int sort_id;

        public String getKey_value() {
            return key_value;
        }

        public void setKey_value(String key_value) {
            this.key_value = key_value;
        }

        public int getSort_id() {
            return sort_id;
        }

        public void setSort_id(int sort_id) {
            this.sort_id = sort_id;
        }
    }
}
