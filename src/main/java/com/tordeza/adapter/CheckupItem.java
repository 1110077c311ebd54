package com.tordeza.adapter;

import com.tordeza.pojo.InfoFlowModel;

/** The timeline row of an examination record. */
public class CheckupItem extends ExaminationEvent {
    public CheckupItem(InfoFlowModel infoFlow) {
        super(infoFlow);
    }
}
