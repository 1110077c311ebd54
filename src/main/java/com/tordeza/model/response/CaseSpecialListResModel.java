/*
 * Maps the list of special topics. data holds a DataBean, whose list holds ListBean rows of an id,
 * a label and two icon strings. The getters hand back the stored objects, so getData().getList()
 * can be null at either step.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * The special topics (case collections) shown as banners.
 */
public class CaseSpecialListResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Returned as the same list object, not a copy; null when the reply had no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One special topic: id, label, banner icon and round icon.
         */
        public static class ListBean {
            private String id;
            private String label;
            private String icon;
            /**
             * round_icon is a second image string kept beside icon. Neither is checked or loaded
             * here.
             */
            private String round_icon;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getRound_icon() {
                return round_icon;
            }

            public void setRound_icon(String round_icon) {
                this.round_icon = round_icon;
            }
        }
    }
}
