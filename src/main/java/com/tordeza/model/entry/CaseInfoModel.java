/*
 * Holds the case_info part of a case detail as private String fields with plain getters and
 * setters, plus the nested AuthorModel for one entry of the author list. Nothing here parses
 * author_info, so a caller must turn that JSON text into AuthorModel objects itself; the two types
 * meet only through that caller.
 */
package com.tordeza.model.entry;

/**
 * The descriptive part of a case detail (case_info): number, names, suitable crowd, source unit and
 * authors.
 */
public class CaseInfoModel {
    /**
     * Every field is a String, the number included, so a leading zero or non-digit text in it is
     * kept exactly as given.
     */
    private String number;
    private String display_name;
    private String disease_name;
    private String specialty_classify_name;
    private String suitable_crowd;
    /**
     * Free text about the source unit, kept apart from the organization that each author carries.
     */
    private String unit_info;
    /** The authors as JSON text: an array of AuthorModel. */
    private String author_info;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getDisease_name() {
        return disease_name;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }

    public String getSpecialty_classify_name() {
        return specialty_classify_name;
    }

    public void setSpecialty_classify_name(String specialty_classify_name) {
        this.specialty_classify_name = specialty_classify_name;
    }

    public String getSuitable_crowd() {
        return suitable_crowd;
    }

    public void setSuitable_crowd(String suitable_crowd) {
        this.suitable_crowd = suitable_crowd;
    }

    public String getUnit_info() {
        return unit_info;
    }

    public void setUnit_info(String unit_info) {
        this.unit_info = unit_info;
    }

    /**
     * Returns the raw JSON text without parsing it, or null if it was never set.
     */
    public String getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(String author_info) {
        this.author_info = author_info;
    }

    /**
     * One author of a case, read from author_info.
     */
    public static class AuthorModel {
        /**
         * Each of the four fields stays null until set, so an author entry may carry a name with
         * no job, education or organization.
         */
        private String author;
        private String job;
        private String education;
        private String organization;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }
    }
}
