/*
 * data is a bare list of DataModel entries, each an int id and a display name, rather than an
 * object wrapping a list as in the model.response replies.
 */
package com.tordeza.net.response;

import java.util.List;

/**
 * The checkups of the virtual clinic's examination panel.
 */
public class CheckupListModel extends BaseModel {
    /**
     * Null when never set; check it before iterating.
     */
    private List<DataModel> data;

    public List<DataModel> getData() {
        return data;
    }

    public void setData(List<DataModel> data) {
        this.data = data;
    }

    public static class DataModel {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
