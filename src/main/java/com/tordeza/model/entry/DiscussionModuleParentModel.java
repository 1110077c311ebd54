package com.tordeza.model.entry;

/**
 * A group row of the plate lists: one part (or the "followed" group) of the discussion zone.
 */
public class DiscussionModuleParentModel {
    private String part_id;
    private String part_name;

    public String getPart_id() {
        return part_id;
    }

    public void setPart_id(String part_id) {
        this.part_id = part_id;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }
}
