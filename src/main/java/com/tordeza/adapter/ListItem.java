package com.tordeza.adapter;

import com.tordeza.pojo.InfoFlow4Estimate;

/**
 * One row of the estimate page: an info-flow row (type 0) or the patient header (type 3).
 */
public class ListItem {
    private final int itemType;
    private final InfoFlow4Estimate infoFlow;

    public ListItem(int itemType, InfoFlow4Estimate infoFlow) {
        this.itemType = itemType;
        this.infoFlow = infoFlow;
    }

    public int getItemType() {
        return itemType;
    }

    public InfoFlow4Estimate getInfoFlow() {
        return infoFlow;
    }
}
