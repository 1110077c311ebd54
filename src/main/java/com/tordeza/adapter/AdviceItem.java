/*
 * Holds one advice row for two uses: the timeline constructor wraps an info-flow record with
 * clinic menu 2, while the no-argument constructor leaves the record null and relies on the
 * setters. getText prefers the record's content value and falls back to item_name, so rows built
 * through the setters show their name.
 */
package com.tordeza.adapter;

import com.tordeza.pojo.DataModel;
import com.tordeza.pojo.InfoFlowModel;

import java.util.List;

/**
 * An advice, as a timeline row (built from its info-flow record) or as a row of the advice panel
 * (filled through the setters). state is the bubble shape: 3 alone, 0 first, 1 middle, 2 last of
 * a run; 4 marks the end of a submitted batch in the panel.
 */
public class AdviceItem extends TimelineItem {
    private int state;
    private int recId;
    private boolean submitted;
    private int id;
    private String item_name;
    private int advice_type_id;
    private int opt_value;
    private String optType;
    private List<DataModel> results;
    private int infoStatus;
    private int rowId;

    public AdviceItem() {
        // With no record here, getText falls back to item_name, and an unset name shows as an
        // empty string rather than null.
        super(null, 2);
    }

    /**
     * recId is stored unchanged and only read back through getRecId.
     */
    public AdviceItem(int state, InfoFlowModel infoFlow, int recId) {
        super(infoFlow, 2);
        this.state = state;
        this.recId = recId;
    }

    public int getRecId() {
        return recId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * submitted starts false; together with state 4 it decides in AdviceAdapter whether a tap can
     * remove the row.
     */
    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getAdvice_type_id() {
        return advice_type_id;
    }

    public void setAdvice_type_id(int advice_type_id) {
        this.advice_type_id = advice_type_id;
    }

    public int getOpt_value() {
        return opt_value;
    }

    public void setOpt_value(int opt_value) {
        this.opt_value = opt_value;
    }

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public List<DataModel> getResults() {
        return results;
    }

    public void setResults(List<DataModel> results) {
        this.results = results;
    }

    public int getInfoStatus() {
        return infoStatus;
    }

    public void setInfoStatus(int infoStatus) {
        this.infoStatus = infoStatus;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    @Override
    String getText() {
        // Both checks are needed: a record may exist without a content model, and then the name is
        // used instead.
        if (getInfoFlow() != null && getInfoFlow().getContentModel() != null) {
            return getInfoFlow().getContentModel().getValue();
        }
        return item_name == null ? "" : item_name;
    }
}
