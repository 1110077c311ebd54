package com.tordeza.adapter;

import com.tordeza.pojo.InfoFlowModel;

/** Opens a run of inquiry rows in the timeline. */
public class ProcessItem extends TimelineItem {
    public ProcessItem(InfoFlowModel infoFlow) {
        super(infoFlow, -1);
    }
}
