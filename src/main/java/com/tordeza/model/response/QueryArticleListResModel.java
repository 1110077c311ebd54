/*
 * Nests a page of articles under data, where DataBean pairs the total article count with the list
 * of ListBean articles on this page. Each accessor only reads or writes its own field, and nothing
 * is checked or converted.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * One page of news articles; news_type 0 hot news, 1 medical knowledge.
 */
public class QueryArticleListResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Counts all articles, not only those in list; for example, 30 with 10 entries in list
         * leaves 20 for later pages.
         */
        private int total;
        /**
         * Null until set; the getter returns this same list.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String news_id;
            private String news_title;
            private String intro;
            private String img_url;
            /**
             * Left as a String; nothing here parses it.
             */
            private String update_time;
            /**
             * An unset value reads 0, which is the hot news code, so a missing type cannot be told
             * apart from hot news.
             */
            private int news_type;

            public String getNews_id() {
                return news_id;
            }

            public void setNews_id(String news_id) {
                this.news_id = news_id;
            }

            public String getNews_title() {
                return news_title;
            }

            public void setNews_title(String news_title) {
                this.news_title = news_title;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public int getNews_type() {
                return news_type;
            }

            public void setNews_type(int news_type) {
                this.news_type = news_type;
            }
        }
    }
}
