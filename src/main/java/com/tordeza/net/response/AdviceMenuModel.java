package com.tordeza.net.response;

import java.util.List;

/**
 * advice_list stays null until the setter runs, so callers check for null before iterating.
 */
public class AdviceMenuModel extends BaseModel {

    private List<AdviceMenuModel$AdviceListModel> advice_list;

    public void setAdvice_list(List<AdviceMenuModel$AdviceListModel> advice_list) {
        this.advice_list = advice_list;
    }

    public List<AdviceMenuModel$AdviceListModel> getAdvice_list() {
        return advice_list;
    }

}
