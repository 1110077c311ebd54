/*
 * Holds a list of InfolistModel entries, each a mutable bean for one item. An entry carries ids
 * for itself and its owner, display and owner names and icons, an organisation name, a remark,
 * price, score, study count, level, key and case type. Three int constants with values 0, 1 and 2
 * sit on the outer class, and nothing in this file compares a field against them. No method
 * derives one value from another, so formatting and filtering happen in callers.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HotMedicalModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The list is kept under infolist rather than data, and is null until setInfolist runs.
     */
    private List<InfolistModel> infolist;

    public List<InfolistModel> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<InfolistModel> infolist) {
        this.infolist = infolist;
    }
    /**
     * Distinct codes 0, 1 and 2, referenced from outside as HotMedicalModel.NOT_FREE and so on.
     */
    public static final int NOT_FREE = 0;
    public static final int WONDERFUL_FREE = 1;
    public static final int ORGANIZATION_FREE = 2;
    public static class InfolistModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * case_type is a plain int with no check against the outer constants or any other range.
         */
        private int case_type;
        private String display_name;
        private String owner_name;
        private int owner_id;
        private String icon;
        private String org_name;
        private String remark;
        /**
         * price is an int and score a double, and neither is scaled or rounded here, so a score of
         * 4.5 comes back as 4.5.
         */
        private int price;
        private String specialty_classify_name;
        private double score;
        /**
         * id is a string while owner_id and key are ints, so the entry's id and its key are
         * separate values of different types.
         */
        private String id;
        private int study_count;
        private String owner_icon;
        private int key;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOwner_icon(String owner_icon) {
            this.owner_icon = owner_icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public void setSpecialty_classify_name(String specialty_classify_name) {
            this.specialty_classify_name = specialty_classify_name;
        }

        /**
         * Writes level, which is declared further down the class body; field order has no effect
         * on access within the class.
         */
        public void setLevel(int level) {
            this.level = level;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setOwner_id(int owner_id) {
            this.owner_id = owner_id;
        }

        public void setStudy_count(int study_count) {
            this.study_count = study_count;
        }

        /**
         * Defaults to 0 if setLevel is never called.
         */
        private int level;

        public String getId() {
            return id;
        }

        public String getOwner_icon() {
            return owner_icon;
        }

        public String getIcon() {
            return icon;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getSpecialty_classify_name() {
            return specialty_classify_name;
        }

        public int getLevel() {
            return level;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public String getRemark() {
            return remark;
        }

        public double getScore() {
            return score;
        }

        public int getOwner_id() {
            return owner_id;
        }

        public int getStudy_count() {
            return study_count;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public int getCase_type() {
            return case_type;
        }

        public void setCase_type(int case_type) {
            this.case_type = case_type;
        }
    }
}
