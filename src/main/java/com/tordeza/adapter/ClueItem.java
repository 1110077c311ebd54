package com.tordeza.adapter;

import com.tordeza.pojo.InfoFlowModel;

/** A later status description (rec_type 5). */
public class ClueItem extends TimelineItem {
    public ClueItem(InfoFlowModel infoFlow) {
        super(infoFlow, -1);
    }
}
