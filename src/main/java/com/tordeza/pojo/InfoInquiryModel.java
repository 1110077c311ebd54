/*
 * Holds a state id and its list of state values, which createInquiry parses from InfoFlowModel's
 * result; StateModel has the same two fields.
 */
package com.tordeza.pojo;

import java.util.List;

public class InfoInquiryModel {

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
