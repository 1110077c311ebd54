/*
 * Holds the specialties as a list of SpecialityModel beans under data, each made of an id, a name
 * and an icon address kept as Strings. The accessors only read and write fields, and an unset
 * field stays null.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * The specialties the organisation's cases fall into.
 */
public class OrganizationSpecialityModel extends BaseModel {
    /**
     * Null until set; the getter returns this same list, so edits to it change the model.
     */
    private List<SpecialityModel> data;

    public List<SpecialityModel> getData() {
        return data;
    }

    public void setData(List<SpecialityModel> data) {
        this.data = data;
    }

    /**
     * One specialty of the organisation's cases; speciality_image_id is its icon address.
     */
    public static class SpecialityModel {
        private String speciality_id;
        private String speciality_name;
        /**
         * Kept as a String and never checked, so an empty or malformed address passes unchanged to
         * whatever loads the icon.
         */
        private String speciality_image_id;

        public String getSpeciality_id() {
            return speciality_id;
        }

        public void setSpeciality_id(String speciality_id) {
            this.speciality_id = speciality_id;
        }

        public String getSpeciality_name() {
            return speciality_name;
        }

        public void setSpeciality_name(String speciality_name) {
            this.speciality_name = speciality_name;
        }

        public String getSpeciality_image_id() {
            return speciality_image_id;
        }

        public void setSpeciality_image_id(String speciality_image_id) {
            this.speciality_image_id = speciality_image_id;
        }
    }
}
