/*
 * Describes one checkup item with its id, a state id and a list of state values.
 * InfoFlowModel.createCheckup fills a list of these through ExaminationResultModel.
 */
package com.tordeza.pojo;

import java.util.List;

public class DataModel {
    private String checkup_item;
    private int id;
    private int state_id;
    /**
     * Null until set or parsed; each entry is a StateValueModel with its own value type.
     */
    private List<StateValueModel>  state_value;


    public void setCheckup_item(String checkup_item) {
        this.checkup_item = checkup_item;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }

    public void setState_value(List<StateValueModel> state_value) {
        this.state_value = state_value;
    }

    public String getCheckup_item() {
        return checkup_item;
    }

    public int getId() {
        return id;
    }

    public int getState_id() {
        return state_id;
    }

    public List<StateValueModel> getState_value() {
        return state_value;
    }
}
