package com.tordeza.pojo;

/**
 * One record of an estimate's info flow: its record type (1 inquiry, 2 physical check, 3 auxiliary
 * check, 4 disposal, 6 diagnosis, others unfiltered) and its disposal type (0 other, 1 reached,
 * 2 forbidden, 3 not reached).
 */
public class InfoFlow4Estimate {
    private int rec_type;
    private int type;

    public int getRec_type() {
        return rec_type;
    }

    public void setRec_type(int rec_type) {
        this.rec_type = rec_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
