/*
 * Models the reply in two steps: DataBean is the first level, and recall_content inside it is a
 * JSON string that must be parsed again into QRCodeExamModel, FinanceModel or ChallengeModel,
 * chosen by content_type. DataBean references none of the three content classes, so nothing links
 * them until that second parse runs. Each content class only holds values.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Reply of using a scanned QR code: valid_result (0 valid), content_type (what recall_content
 * holds) and recall_content, JSON text read as one of the nested models.
 */
public class UseQrcodeModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int result code where 0 is the valid case; an unset field also reads 0, the same as
         * that code.
         */
        private int valid_result;
        private int content_type;
        /**
         * Held as raw text rather than as an object because its shape depends on content_type; it
         * has to be parsed separately into the matching nested class.
         */
        private String recall_content;

        public int getValid_result() {
            return valid_result;
        }

        public void setValid_result(int valid_result) {
            this.valid_result = valid_result;
        }

        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public String getRecall_content() {
            return recall_content;
        }

        public void setRecall_content(String recall_content) {
            this.recall_content = recall_content;
        }
    }

    /**
     * The exam a code stands for (content types 2, 3 and 5); error_code 0 when the sign-in went
     * through.
     */
    public static class QRCodeExamModel {
        private String exam_id;
        private String exam_name;
        private int exam_terminal;
        /**
         * An int here, while FinanceModel keeps its error_code as a String compared with "0000",
         * so the two codes cannot be checked the same way.
         */
        private int error_code;
        /**
         * exam_terminal, case_cnt and exam_length are plain ints copied as received; no range is
         * enforced here.
         */
        private int case_cnt;
        private int exam_length;

        public String getExam_id() {
            return exam_id;
        }

        public void setExam_id(String exam_id) {
            this.exam_id = exam_id;
        }

        public String getExam_name() {
            return exam_name;
        }

        public void setExam_name(String exam_name) {
            this.exam_name = exam_name;
        }

        public int getExam_terminal() {
            return exam_terminal;
        }

        public void setExam_terminal(int exam_terminal) {
            this.exam_terminal = exam_terminal;
        }

        public int getError_code() {
            return error_code;
        }

        public void setError_code(int error_code) {
            this.error_code = error_code;
        }

        public int getCase_cnt() {
            return case_cnt;
        }

        public void setCase_cnt(int case_cnt) {
            this.case_cnt = case_cnt;
        }

        public int getExam_length() {
            return exam_length;
        }

        public void setExam_length(int exam_length) {
            this.exam_length = exam_length;
        }
    }

    /**
     * Points handed out by a code (content type 6); error_code "0000" when they were given.
     */
    public static class FinanceModel {
        /**
         * A String, so success is a text comparison with "0000"; comparing it with the int 0 or
         * with "0" would not match.
         */
        private String error_code;
        /**
         * Points given, as an int, so a fractional amount cannot be held here, unlike modify_value
         * in the finance records, which is a float.
         */
        private int finance_mark;

        public String getError_code() {
            return error_code;
        }

        public void setError_code(String error_code) {
            this.error_code = error_code;
        }

        public int getFinance_mark() {
            return finance_mark;
        }

        public void setFinance_mark(int finance_mark) {
            this.finance_mark = finance_mark;
        }
    }

    /**
     * The challenge activity a code opens (content type 7).
     */
    public static class ChallengeModel {
        /**
         * The only field of this model, kept as a String id.
         */
        private String activity_id;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }
    }
}
