/*
 * Response model with a list of DataModel entries, each pairing an int state_id with a list of
 * StateValueModel values. Entries and lists are stored and returned as given, so a list that was
 * never set reads as null and an unset state_id reads as 0.
 */
package com.tordeza.net.response;

import com.tordeza.pojo.StateValueModel;

import java.util.List;

public class InquiryAnswerModel extends BaseModel {

    private List<DataModel> data;

    public void setData(List<DataModel> data) {
        this.data = data;
    }

    public List<DataModel> getData() {
        return data;
    }

    public static class DataModel {
        private int state_id;
        private List<StateValueModel> state_value;

        public void setState_id(int state_id) {
            this.state_id = state_id;
        }

        public void setState_value(List<StateValueModel> state_value) {
            this.state_value = state_value;
        }

        public int getState_id() {
            return state_id;
        }

        public List<StateValueModel> getState_value() {
            return state_value;
        }

    }

}
