package com.tordeza.adapter;

import com.tordeza.pojo.InfoFlowModel;

/** The gap after each group of timeline rows. */
public class SpacerItem extends TimelineItem {
    public SpacerItem(InfoFlowModel infoFlow) {
        super(infoFlow, -1);
    }
}
