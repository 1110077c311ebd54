package com.tordeza.adapter;

import com.tordeza.pojo.InfoFlowModel;

/**
 * One row of the virtual clinic's timeline: the info-flow record it shows (none for the run
 * markers and spacers) and the clinic menu a tap on it opens (-1 for none).
 */
public class TimelineItem {
    private final InfoFlowModel infoFlow;
    private final int menuId;

    TimelineItem(InfoFlowModel infoFlow, int menuId) {
        this.infoFlow = infoFlow;
        this.menuId = menuId;
    }

    public InfoFlowModel getInfoFlow() {
        return infoFlow;
    }

    int getMenuId() {
        return menuId;
    }

    String getText() {
        return infoFlow == null ? "" : infoFlow.getContent();
    }
}
