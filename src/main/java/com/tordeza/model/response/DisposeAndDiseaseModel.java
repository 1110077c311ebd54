/*
 * Models a result response combining a case summary, an overall disease-diagnosis result and a
 * list of per-ability results. The BaseModel subclass holds a DataModel, and DataModel in turn
 * holds one DiseaseInfoModel, one CaseInfoModel and a list of DisposeInfosModel. Those three value
 * classes are static nested classes of the outer class, not of DataModel, so they are named as
 * DisposeAndDiseaseModel.CaseInfoModel and so on. Every class only stores and returns values; no
 * score, grade or status is computed here.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DisposeAndDiseaseModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData runs, so every chain such as getData().getCaseInfo() needs a null check
     * on each link.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Two single objects and one list; any of the three can be null independently, and an
         * empty disposeInfos list is distinct from a null one.
         */
        private DiseaseInfoModel diseaseInfo;
        private CaseInfoModel caseInfo;
        private List<DisposeInfosModel> disposeInfos;

        public DiseaseInfoModel getDiseaseInfo() {
            return diseaseInfo;
        }

        public void setDiseaseInfo(DiseaseInfoModel diseaseInfo) {
            this.diseaseInfo = diseaseInfo;
        }

        public CaseInfoModel getCaseInfo() {
            return caseInfo;
        }

        public void setCaseInfo(CaseInfoModel caseInfo) {
            this.caseInfo = caseInfo;
        }

        public List<DisposeInfosModel> getDisposeInfos() {
            return disposeInfos;
        }

        public void setDisposeInfos(List<DisposeInfosModel> disposeInfos) {
            this.disposeInfos = disposeInfos;
        }

    }

    /**
     * One entry per ability_type, although nothing here stops two entries from sharing the same
     * type.
     */
    public static class DisposeInfosModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int ability_type;
        /**
         * precision and score are floats, so a value such as 0.1f is not exact and should be
         * rounded before display or equality checks.
         */
        private float precision;
        private float score;
        /**
         * An int count rather than a flag; it defaults to 0 when unset.
         */
        private int unsatisfied_goal;

        public int getAbility_type() {
            return ability_type;
        }

        public void setAbility_type(int ability_type) {
            this.ability_type = ability_type;
        }

        public float getPrecision() {
            return precision;
        }

        public void setPrecision(float precision) {
            this.precision = precision;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getUnsatisfied_goal() {
            return unsatisfied_goal;
        }

        public void setUnsatisfied_goal(int unsatisfied_goal) {
            this.unsatisfied_goal = unsatisfied_goal;
        }
    }

    /**
     * Has the same float precision and score pair as DisposeInfosModel but adds diagnosis and
     * misdiagnose ints; the two classes are not related by inheritance, so code handling both must
     * treat them separately.
     */
    public static class DiseaseInfoModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private float precision;
        private float score;
        private int diagnosis;
        private int misdiagnose;

        public float getPrecision() {
            return precision;
        }

        public void setPrecision(float precision) {
            this.precision = precision;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(int diagnosis) {
            this.diagnosis = diagnosis;
        }

        public int getMisdiagnose() {
            return misdiagnose;
        }

        public void setMisdiagnose(int misdiagnose) {
            this.misdiagnose = misdiagnose;
        }
    }

    /**
     * A flat case summary with names, timing, status, scoring and pricing fields, all stored
     * exactly as given.
     */
    public static class CaseInfoModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String case_name;
        private String display_name;
        private String specialty_classify_name;
        private String disease_name;
        /**
         * progress_time is an int with no unit stated in this class, so the unit must match the
         * code that fills it.
         */
        private int progress_time;
        /**
         * finish_status and overall_status are separate ints; neither setter updates the other.
         */
        private int finish_status;
        private int overall_status;
        /**
         * Kept as one String, so any structure inside it is parsed outside this class.
         */
        private String radar_info;
        /**
         * final_score and user_grade are both ints, unlike the float scores in the other nested
         * classes, so mixing them needs explicit conversion.
         */
        private int final_score;
        private int user_grade;
        private String comment;
        /**
         * price and reference_price are ints that default to 0; nothing here relates one to the
         * other.
         */
        private int price;
        private int reference_price;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getReference_price() {
            return reference_price;
        }

        public void setReference_price(int reference_price) {
            this.reference_price = reference_price;
        }

        public String getCase_name() {
            return case_name;
        }

        public void setCase_name(String case_name) {
            this.case_name = case_name;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public String getSpecialty_classify_name() {
            return specialty_classify_name;
        }

        public void setSpecialty_classify_name(String specialty_classify_name) {
            this.specialty_classify_name = specialty_classify_name;
        }

        public String getDisease_name() {
            return disease_name;
        }

        public void setDisease_name(String disease_name) {
            this.disease_name = disease_name;
        }

        public int getProgress_time() {
            return progress_time;
        }

        public void setProgress_time(int progress_time) {
            this.progress_time = progress_time;
        }

        public int getFinish_status() {
            return finish_status;
        }

        public void setFinish_status(int finish_status) {
            this.finish_status = finish_status;
        }

        public int getOverall_status() {
            return overall_status;
        }

        public void setOverall_status(int overall_status) {
            this.overall_status = overall_status;
        }

        public String getRadar_info() {
            return radar_info;
        }

        public void setRadar_info(String radar_info) {
            this.radar_info = radar_info;
        }

        public int getFinal_score() {
            return final_score;
        }

        public void setFinal_score(int final_score) {
            this.final_score = final_score;
        }

        public int getUser_grade() {
            return user_grade;
        }

        public void setUser_grade(int user_grade) {
            this.user_grade = user_grade;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
