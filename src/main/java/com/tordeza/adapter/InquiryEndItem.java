package com.tordeza.adapter;

import com.tordeza.pojo.InfoFlowModel;

/** Closes a run of inquiry rows in the timeline. */
public class InquiryEndItem extends TimelineItem {
    public InquiryEndItem(InfoFlowModel infoFlow) {
        super(infoFlow, -1);
    }
}
