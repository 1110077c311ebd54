package com.tordeza.adapter;

import com.tordeza.pojo.InfoFlowModel;

/** A question and its answer (rec_type 1); a tap opens the inquiry panel. */
public class InquiryEvent extends TimelineItem {
    public InquiryEvent(InfoFlowModel infoFlow) {
        super(infoFlow, 0);
    }

    public InfoFlowModel getInfoFlowModel() {
        return getInfoFlow();
    }
}
