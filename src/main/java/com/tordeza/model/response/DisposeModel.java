/*
 * Carries one disposal entry: its id, name, type, weight, result, value, selection state, status
 * and reason. It does not extend BaseModel, so it is a row type embedded in other responses rather
 * than a response itself. Values pass through the setters unchecked.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

public class DisposeModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A String id, the same type as dispose_id in DiscussionTopicListItemModel, so the two can be
     * compared without conversion.
     */
    private String dispose_id;
    private String dispose_name;
    private int dispose_type;
    /**
     * An int weight with no bounds enforced; nothing in this class sums or normalises it.
     */
    private int dispose_weight;
    private String dispose_result;
    /**
     * Paired with the String dispose_result; the class does not check that the type and the text
     * agree.
     */
    private int dispose_result_type;
    private String dispose_value;
    /**
     * An int rather than a boolean, so any value counts; code toggling it must write back the
     * exact ints its readers expect.
     */
    private int selected;
    private int status_id;
    private String dispose_reason;

    public String getDispose_id() {
        return dispose_id;
    }

    public void setDispose_id(String dispose_id) {
        this.dispose_id = dispose_id;
    }

    public String getDispose_name() {
        return dispose_name;
    }

    public void setDispose_name(String dispose_name) {
        this.dispose_name = dispose_name;
    }

    public int getDispose_type() {
        return dispose_type;
    }

    public void setDispose_type(int dispose_type) {
        this.dispose_type = dispose_type;
    }

    public int getDispose_weight() {
        return dispose_weight;
    }

    public void setDispose_weight(int dispose_weight) {
        this.dispose_weight = dispose_weight;
    }

    public String getDispose_result() {
        return dispose_result;
    }

    public void setDispose_result(String dispose_result) {
        this.dispose_result = dispose_result;
    }

    public int getDispose_result_type() {
        return dispose_result_type;
    }

    public void setDispose_result_type(int dispose_result_type) {
        this.dispose_result_type = dispose_result_type;
    }

    public String getDispose_value() {
        return dispose_value;
    }

    public void setDispose_value(String dispose_value) {
        this.dispose_value = dispose_value;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public String getDispose_reason() {
        return dispose_reason;
    }

    public void setDispose_reason(String dispose_reason) {
        this.dispose_reason = dispose_reason;
    }
}
