package com.tordeza.adapter;

import com.tordeza.pojo.InfoFlowModel;

/** An examination record (rec_type 2); a tap opens the examination panel. */
public class ExaminationEvent extends TimelineItem {
    ExaminationEvent(InfoFlowModel infoFlow) {
        super(infoFlow, 1);
    }

    public InfoFlowModel getInfoFlowModel() {
        return getInfoFlow();
    }
}
