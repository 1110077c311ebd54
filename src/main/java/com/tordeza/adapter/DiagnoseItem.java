package com.tordeza.adapter;

import com.tordeza.pojo.InfoFlowModel;

/** A diagnosis record (rec_type 6); a tap opens the diagnose panel. */
public class DiagnoseItem extends TimelineItem {
    public DiagnoseItem(InfoFlowModel infoFlow) {
        super(infoFlow, 3);
    }

    @Override
    String getText() {
        return getInfoFlow().getDiagnoseResultModel() == null ? super.getText()
                : getInfoFlow().getDiagnoseResultModel().getValue();
    }
}
