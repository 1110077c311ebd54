/*
 * Holds the reply's data object with one plate's id and name, each read and written only through
 * plain accessors that neither check nor convert values.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Reply to getDefaultPlate: the plate a new topic goes to when the user picks none.
 */
public class DiscussionDefaultPlateModel extends BaseModel {
    /**
     * Its type is the nested DataModel below, which inside this class hides the package's own
     * DataModel class; the field stays null until a reply sets it.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {
        private String plate_id;
        private String plate_name;

        public String getPlate_id() {
            return plate_id;
        }

        public void setPlate_id(String plate_id) {
            this.plate_id = plate_id;
        }

        public String getPlate_name() {
            return plate_name;
        }

        public void setPlate_name(String plate_name) {
            this.plate_name = plate_name;
        }
    }
}
