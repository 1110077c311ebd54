/*
 * Carries the plate choice reply as two lists: the plates the user follows, and parts that each
 * group their own plates. Both kinds of list element are empty subclasses of
 * DiscussionModuleChildModel, so code that handles a plate can take items from either list as that
 * base type.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.DiscussionModuleChildModel;

import java.util.List;

/**
 * Reply to getPlateInfo: the plates the user follows, and every part with its plates (each plate
 * a DiscussionModuleChildModel).
 */
public class DiscussionZoneModuleChooseModelRes extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Followed plates; this stays null when the reply leaves it out, because nothing here
         * fills in a default.
         */
        private List<MyFocusListBean> my_focus_list;
        private List<PartListBean> part_list;

        public List<MyFocusListBean> getMy_focus_list() {
            return my_focus_list;
        }

        public void setMy_focus_list(List<MyFocusListBean> my_focus_list) {
            this.my_focus_list = my_focus_list;
        }

        public List<PartListBean> getPart_list() {
            return part_list;
        }

        public void setPart_list(List<PartListBean> part_list) {
            this.part_list = part_list;
        }

        public static class MyFocusListBean extends DiscussionModuleChildModel {
        }

        /**
         * A part holds its id, its name and the plates under it, so a plate's part is known only
         * from the list that holds it.
         */
        public static class PartListBean {
            private String part_id;
            private String part_name;
            private List<PlateListBean> plate_list;

            public String getPart_id() {
                return part_id;
            }

            public void setPart_id(String part_id) {
                this.part_id = part_id;
            }

            public String getPart_name() {
                return part_name;
            }

            public void setPart_name(String part_name) {
                this.part_name = part_name;
            }

            public List<PlateListBean> getPlate_list() {
                return plate_list;
            }

            public void setPlate_list(List<PlateListBean> plate_list) {
                this.plate_list = plate_list;
            }

            /**
             * Adds no members, so each item has exactly the fields of DiscussionModuleChildModel.
             */
            public static class PlateListBean extends DiscussionModuleChildModel {
            }
        }
    }
}
