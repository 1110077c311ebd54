/*
 * Wraps a single DataModel payload inside a BaseModel, and its nested static classes describe the
 * tree that payload holds. DataModel carries two discuss strings, one MeasureModel, and lists of
 * NewDiagnosticModel, NewTreatModel, NewBaseOperationModel and DisposeModel. MeasureModel in turn
 * holds a flat list of MeasureDiagListModel entries and a list of MeasureDiagValueList groups,
 * each with an index and its own list of MeasureDiagValue items. Every class here is a plain
 * holder whose accessors store and return references unchanged, so any list or child may be null
 * until set.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class NewThinkAnalysisModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null on a new instance; callers reach every nested list through getData(), so a null here
     * means none of them exist.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    /**
     * Declared static rather than inner, so it can be created without an enclosing
     * NewThinkAnalysisModel, which any code building it outside this class needs.
     */
    public static class DataModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String identify_diag_discuss;
        private String right_diag_discuss;
        private MeasureModel f_measure;
        private List<NewBaseOperationModel> operation_dispose_list;
        /**
         * identify_diag_list and right_diag_list share the NewDiagnosticModel element type; they
         * differ only in which field holds them, and each is paired with its own discuss string
         * above.
         */
        private List<NewDiagnosticModel> identify_diag_list;
        private List<NewDiagnosticModel> right_diag_list;
        private List<NewTreatModel> treat_dispose_list;
        /**
         * select_error and un_select_error lists follow the same selected/unselected split used
         * inside NewDiagnosticModel and NewTreatModel.
         */
        private List<DisposeModel> select_error_dispose_list;
        private List<DisposeModel> un_select_error_dispose_list;

        public List<NewBaseOperationModel> getOperation_dispose_list() {
            return operation_dispose_list;
        }

        public void setOperation_dispose_list(List<NewBaseOperationModel> operation_dispose_list) {
            this.operation_dispose_list = operation_dispose_list;
        }


        public List<DisposeModel> getSelect_error_dispose_list() {
            return select_error_dispose_list;
        }

        public void setSelect_error_dispose_list(List<DisposeModel> select_error_dispose_list) {
            this.select_error_dispose_list = select_error_dispose_list;
        }

        public List<DisposeModel> getUn_select_error_dispose_list() {
            return un_select_error_dispose_list;
        }

        public void setUn_select_error_dispose_list(List<DisposeModel> un_select_error_dispose_list) {
            this.un_select_error_dispose_list = un_select_error_dispose_list;
        }

        public List<NewTreatModel> getTreat_dispose_list() {
            return treat_dispose_list;
        }

        public void setTreat_dispose_list(List<NewTreatModel> treat_dispose_list) {
            this.treat_dispose_list = treat_dispose_list;
        }

        public List<NewDiagnosticModel> getIdentify_diag_list() {
            return identify_diag_list;
        }

        public void setIdentify_diag_list(List<NewDiagnosticModel> identify_diag_list) {
            this.identify_diag_list = identify_diag_list;
        }

        public String getIdentify_diag_discuss() {
            return identify_diag_discuss;
        }

        public void setIdentify_diag_discuss(String identify_diag_discuss) {
            this.identify_diag_discuss = identify_diag_discuss;
        }

        public String getRight_diag_discuss() {
            return right_diag_discuss;
        }

        public void setRight_diag_discuss(String right_diag_discuss) {
            this.right_diag_discuss = right_diag_discuss;
        }

        public MeasureModel getF_measure() {
            return f_measure;
        }

        public void setF_measure(MeasureModel f_measure) {
            this.f_measure = f_measure;
        }

        public List<NewDiagnosticModel> getRight_diag_list() {
            return right_diag_list;
        }

        public void setRight_diag_list(List<NewDiagnosticModel> right_diag_list) {
            this.right_diag_list = right_diag_list;
        }

    }

    /**
     * Two views are kept side by side: diag_list is one flat list, while op_diag_value_list groups
     * MeasureDiagValue items under an index per group.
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
     * diag_classify and diag_weight are plain ints that read as 0 when unset, so this class alone
     * cannot tell a 0 apart from a missing value.
     */
    public static class MeasureDiagListModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String diag_id;
        private String diag_name;
        private int diag_classify;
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
     * The index field is the only grouping key; nothing here checks that indexes are unique or
     * sorted, so lookups by index must scan or sort on their own.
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
     * The same diag_id and diag_name pair also appears in MeasureDiagListModel, and nothing here
     * links the two, so matching an entry to its list item is up to the caller.
     */
    public static class MeasureDiagValue {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * This index is separate from the enclosing MeasureDiagValueList index; the class does not
         * relate the two.
         */
        private int index;
        private int diag_type;
        private String diag_name;
        private int diag_f_value;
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
