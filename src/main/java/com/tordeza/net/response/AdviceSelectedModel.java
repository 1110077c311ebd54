package com.tordeza.net.response;

import java.util.List;

/**
 * advicelist is stored by reference, and it stays null until set.
 */
public class AdviceSelectedModel extends BaseModel {
    private List<AdviceSelectedModel$AdvicelistModel> advicelist;

    public void setAdvicelist(List<AdviceSelectedModel$AdvicelistModel> advicelist) {
        this.advicelist = advicelist;
    }

    public List<AdviceSelectedModel$AdvicelistModel> getAdvicelist() {
        return advicelist;
    }
}
