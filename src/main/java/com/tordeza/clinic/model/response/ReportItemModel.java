package com.tordeza.clinic.model.response;

/**
 * One row of a lab report. compare_value is 1 when the value is above its reference range, 2 when
 * below, anything else when within it. sort_id is numbered by the loader.
 */
public class ReportItemModel {

    private int sort_id;
    private String unit_name;
    private String unit_value;
    private int compare_value;
    private String unit;
    private String reference_value;

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getUnit_value() {
        return unit_value;
    }

    public void setUnit_value(String unit_value) {
        this.unit_value = unit_value;
    }

    public int getCompare_value() {
        return compare_value;
    }

    public void setCompare_value(int compare_value) {
        this.compare_value = compare_value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getReference_value() {
        return reference_value;
    }

    public void setReference_value(String reference_value) {
        this.reference_value = reference_value;
    }
}
