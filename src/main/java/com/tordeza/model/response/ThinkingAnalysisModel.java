/*
 * Holds a nested, logic-free tree of values reached from one ThinkingAnalysisModel, which extends
 * BaseModel and carries a single DataModel. DataModel carries two lists of DiagnosticModel, each
 * with its own discussion text, plus one MeasureModel, three lists of operation, treatment and
 * dispose entries, an int and a reflection string. MeasureModel branches into MeasureDiagListModel
 * entries and MeasureDiagValueList groups, and each group holds MeasureDiagValue entries. Every
 * level is read and written only through plain getters and setters, so nothing here checks,
 * derives or cross-links any value.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ThinkingAnalysisModel extends BaseModel {
    /**
     * Static, so one slot is shared by every instance; it stays null unless code outside these
     * classes assigns it, and none of the accessors here read it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setData is called, so getData on a fresh instance returns null and callers
     * must check it before walking into DataModel.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }



    /**
     * Static nested, so it holds no reference to an enclosing ThinkingAnalysisModel and can be
     * created and filled on its own.
     */
    public static class DataModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * identify_diag_list and right_diag_list share the element type DiagnosticModel, and each
         * is paired with a separate discuss string; no code ties a list to its string or the two
         * lists to each other.
         */
        private List<DiagnosticModel> identify_diag_list;
        private String identify_diag_discuss;
        private List<DiagnosticModel> right_diag_list;
        private String right_diag_discuss;
        /**
         * A single MeasureModel, not a list; it is null when never set, so
         * getF_measure().getDiag_list() fails on an unset instance.
         */
        private MeasureModel f_measure;
        private List<BaseOperationModel> operation_dispose_list;
        private List<TreatModel> treat_dispose_list;
        private List<DisposeModel> error_dispose_list;
        /**
         * An int defaults to 0 when never set, so a value of 0 from getCase_for_people cannot be
         * told apart from a missing one.
         */
        private int case_for_people;
        private String case_reflect;

        public int getCase_for_people() {
            return case_for_people;
        }

        public void setCase_for_people(int case_for_people) {
            this.case_for_people = case_for_people;
        }

        public String getCase_reflect() {
            return case_reflect;
        }

        public void setCase_reflect(String case_reflect) {
            this.case_reflect = case_reflect;
        }

        public List<BaseOperationModel> getOperation_dispose_list() {
            return operation_dispose_list;
        }

        /**
         * The list reference is stored as passed, so changes the caller later makes to that list
         * show up through getOperation_dispose_list; the other list setters behave the same way.
         */
        public void setOperation_dispose_list(List<BaseOperationModel> operation_dispose_list) {
            this.operation_dispose_list = operation_dispose_list;
        }

        public MeasureModel getF_measure() {
            return f_measure;
        }

        public void setF_measure(MeasureModel f_measure) {
            this.f_measure = f_measure;
        }

        public List<TreatModel> getTreat_dispose_list() {
            return treat_dispose_list;
        }

        public void setTreat_dispose_list(List<TreatModel> treat_dispose_list) {
            this.treat_dispose_list = treat_dispose_list;
        }

        public List<DisposeModel> getError_dispose_list() {
            return error_dispose_list;
        }

        public void setError_dispose_list(List<DisposeModel> error_dispose_list) {
            this.error_dispose_list = error_dispose_list;
        }

        public String getIdentify_diag_discuss() {
            return identify_diag_discuss;
        }

        public void setIdentify_diag_discuss(String identify_diag_discuss) {
            this.identify_diag_discuss = identify_diag_discuss;
        }

        public List<DiagnosticModel> getIdentify_diag_list() {
            return identify_diag_list;
        }

        public void setIdentify_diag_list(List<DiagnosticModel> identify_diag_list) {
            this.identify_diag_list = identify_diag_list;
        }

        public String getRight_diag_discuss() {
            return right_diag_discuss;
        }

        public void setRight_diag_discuss(String right_diag_discuss) {
            this.right_diag_discuss = right_diag_discuss;
        }

        public List<DiagnosticModel> getRight_diag_list() {
            return right_diag_list;
        }

        public void setRight_diag_list(List<DiagnosticModel> right_diag_list) {
            this.right_diag_list = right_diag_list;
        }
    }

    /**
     * The two lists have different element types and no code compares their sizes or matches
     * entries across them; either may be null on its own.
     */
    public static class MeasureModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<MeasureDiagListModel> diag_list;
        private List<MeasureDiagValueList> op_diag_value_list;

        public List<MeasureDiagListModel> getDiag_list() {
            return diag_list;
        }

        public void setDiag_list(List<MeasureDiagListModel> diag_list) {
            this.diag_list = diag_list;
        }

        public List<MeasureDiagValueList> getOp_diag_value_list() {
            return op_diag_value_list;
        }

        public void setOp_diag_value_list(List<MeasureDiagValueList> op_diag_value_list) {
            this.op_diag_value_list = op_diag_value_list;
        }
    }

    /**
     * diag_classify and diag_weight are plain ints with no range check, so any value set,
     * including negative ones, is kept as is.
     */
    public static class MeasureDiagListModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int diag_classify;
        private String diag_id;
        private String diag_name;
        private int diag_weight;
        private String reason;

        public int getDiag_classify() {
            return diag_classify;
        }

        public void setDiag_classify(int diag_classify) {
            this.diag_classify = diag_classify;
        }

        public String getDiag_id() {
            return diag_id;
        }

        public void setDiag_id(String diag_id) {
            this.diag_id = diag_id;
        }

        public String getDiag_name() {
            return diag_name;
        }

        public void setDiag_name(String diag_name) {
            this.diag_name = diag_name;
        }

        public int getDiag_weight() {
            return diag_weight;
        }

        public void setDiag_weight(int diag_weight) {
            this.diag_weight = diag_weight;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
    /**
     * The group's index and each inner MeasureDiagValue's own index are separate fields; setting
     * one never updates the other, so for example a group with index 2 may hold an entry with
     * index 0.
     */
    public static class MeasureDiagValueList {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int index;
        private List<MeasureDiagValue> diag_value_list;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public List<MeasureDiagValue> getDiag_value_list() {
            return diag_value_list;
        }

        public void setDiag_value_list(List<MeasureDiagValue> diag_value_list) {
            this.diag_value_list = diag_value_list;
        }
    }
    /**
     * Repeats diag_id and diag_name as MeasureDiagListModel does, but the two copies are
     * independent objects, so renaming one entry leaves any matching entry in diag_list unchanged.
     */
    public static class MeasureDiagValue {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int index;
        private int diag_f_value;
        private int diag_type;
        private String diag_name;
        private String diag_id;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getDiag_f_value() {
            return diag_f_value;
        }

        public void setDiag_f_value(int diag_f_value) {
            this.diag_f_value = diag_f_value;
        }

        public int getDiag_type() {
            return diag_type;
        }

        public void setDiag_type(int diag_type) {
            this.diag_type = diag_type;
        }

        public String getDiag_name() {
            return diag_name;
        }

        public void setDiag_name(String diag_name) {
            this.diag_name = diag_name;
        }

        public String getDiag_id() {
            return diag_id;
        }

        public void setDiag_id(String diag_id) {
            this.diag_id = diag_id;
        }
    }

}
