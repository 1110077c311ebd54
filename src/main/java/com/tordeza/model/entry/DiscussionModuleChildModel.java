/*
 * A plain holder for one plate: its id, its name and a part_id of the same kind as the one held by
 * DiscussionModuleParentModel.
 */
package com.tordeza.model.entry;

/**
 * A plate under a part in the plate lists.
 */
public class DiscussionModuleChildModel {
    /**
     * These ids are Strings and stay null until set.
     */
    private String plate_id;
    private String plate_name;
    private String part_id;

    public String getPlate_id() {
        return plate_id;
    }

    public void setPlate_id(String plate_id) {
        this.plate_id = plate_id;
    }

    public String getPlate_name() {
        return plate_name;
    }

    public void setPlate_name(String plate_name) {
        this.plate_name = plate_name;
    }

    public String getPart_id() {
        return part_id;
    }

    public void setPart_id(String part_id) {
        this.part_id = part_id;
    }
}
