/*
 * Carries a list of banners; each item pairs an image shown on the home screen with a type and an
 * address that together decide what a tap does.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * The home screen's activity banners; activity_type says what a tap opens (2 a challenge, 3, 6 and
 * 7 a page, 4 a deep link, 5 an auto-login page).
 */
public class GetActivityEntranceResModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String activity_id;
        /**
         * Kept as an int; a value outside the types listed above reaches callers unchanged,
         * because the setter does no checking.
         */
        private int activity_type;
        /**
         * Address that a tap opens, read according to activity_type, for example a page for type 3
         * or a deep link for type 4.
         */
        private String activity_url;
        private String home_pic;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public int getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(int activity_type) {
            this.activity_type = activity_type;
        }

        public String getActivity_url() {
            return activity_url;
        }

        public void setActivity_url(String activity_url) {
            this.activity_url = activity_url;
        }

        public String getHome_pic() {
            return home_pic;
        }

        public void setHome_pic(String home_pic) {
            this.home_pic = home_pic;
        }
    }
}
