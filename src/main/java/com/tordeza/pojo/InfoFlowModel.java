/*
 * Represents one entry of an information flow, with rec_type and info_status coded by the
 * constants below, and turns its raw JSON text into typed models on demand. Each create method
 * reads one field and stores the parsed object. createDiagnose and createAdviceContent parse
 * content, while createCheckup and createInquiry remove backslashes from result and then parse it.
 * They must run after content or result is set, and until then their getters return null unless
 * the matching setter was used. When its input is empty or null, a create method leaves its target
 * unchanged.
 */
package com.tordeza.pojo;

import android.text.TextUtils;

import com.tordeza.base.tools.JsonUtils;

import java.util.List;

public class InfoFlowModel {
    public static final int REC_TYPE_INQUIRY = 1;       // rec_type 1：询问（info_inquiry）
    public static final int REC_TYPE_EXAMINATION = 2;   // rec_type 2：检查（info_checkup）
    public static final int REC_TYPE_CHECK = 3;         // rec_type 3：检验（info_test）
    public static final int REC_TYPE_ADVICE = 4;        // rec_type 4：医嘱（info_advice）
    public static final int REC_TYPE_SITUATION = 5;     // rec_type 5：病情
    public static final int REC_TYPE_DIAGNOSE = 6;      // rec_type 6：诊断
    public static final int REC_TYPE_MSG = 7;           // rec_type 7： 消息
    public static final int REC_TYPE_HISTORY = 8;       // rec_type 8： 病史
    public static final int REC_TYPE_ANALYSIS = 9;      // rec_type 9： 病情评估

    public static final int STATE_DONOT_WAIT = 0;       // info_status  0:不需等待
    public static final int STATE_WAITING = 1;          // info_status  1:待确认
    public static final int STATE_DONE = 2;             // info_status  2:已确认

    protected int id;
    protected Object user_name;
    protected int rec_type;
    protected String content;
    protected int info_status;
    protected String result;

    /**
     * Filled only by createCheckup or setResults; stays null for entries whose result was never
     * parsed.
     */
    private List<DataModel> results;
    private DiagnoseResultModel diagnoseResultModel;
    private ContentModel contentModel;
    private InfoInquiryModel infoInquiryModel;


    public void setId(int id) {
        this.id = id;
    }

    public void setUser_name(Object user_name) {
        this.user_name = user_name;
    }

    public void setRec_type(int rec_type) {
        this.rec_type = rec_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInfo_status(int info_status) {
        this.info_status = info_status;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getId() {
        return id;
    }

    public Object getUser_name() {
        return user_name;
    }

    public int getRec_type() {
        return rec_type;
    }

    public String getContent() {
        return content;
    }

    public int getInfo_status() {
        return info_status;
    }

    public String getResult() {
        return result;
    }


    public void createDiagnose() {
        if (!TextUtils.isEmpty(content)) {
            this.diagnoseResultModel = JsonUtils.fromJson(content, DiagnoseResultModel.class);
        }
    }

    public DiagnoseResultModel getDiagnoseResultModel () {
        return diagnoseResultModel;
    }

    public void setDiagnoseResultModel(DiagnoseResultModel diagnoseResultModel) {
        this.diagnoseResultModel = diagnoseResultModel;
    }

    public void createCheckup() {
        if (!TextUtils.isEmpty(this.result)) {
            // Wrapping the text as the value of a result key lets the parser reach the list
            // through ExaminationResultModel. That class's field is named result, even though its
            // setter is named setData.
            StringBuilder sb = new StringBuilder("{\"result\":");
            // Every backslash is removed first, so for result [{\"id\":1}] the parsed text is
            // {"result":[{"id":1}]}. Backslashes inside values are removed as well.
            sb.append(result.replace("\\", "")).append("}");
            ExaminationResultModel examinationResultModel = JsonUtils.fromJson(sb.toString(), ExaminationResultModel.class);
            // When parsing yields null, results keeps whatever it held before.
            if (examinationResultModel != null) {
                this.results = examinationResultModel.getResult();
            }
        }
    }

    public List<DataModel> getResults() {
        return results;
    }

    public void setResults(List<DataModel> results) {
        this.results = results;
    }

    public void createAdviceContent() {
        if (!TextUtils.isEmpty(this.content)) {
            this.contentModel = JsonUtils.fromJson(this.content, ContentModel.class);
        }
    }

    public ContentModel getContentModel() {
        return contentModel;
    }

    public void setContentModel(ContentModel contentModel) {
        this.contentModel = contentModel;
    }


    public void createInquiry() {
        if (!TextUtils.isEmpty(this.result)) {
            // strip escapes and the surrounding quotes without touching the stored result
            String unescaped = this.result.replace("\\", "");
            // Assumes the unescaped text is at least two characters long and starts and ends with
            // a wrapping character. For a result that is "{\"state_id\":1}" with its outer quotes,
            // unescaped is "{"state_id":1}" and the substring passed on is {"state_id":1}.
            this.infoInquiryModel = JsonUtils.fromJson(unescaped.substring(1, unescaped.length() - 1), InfoInquiryModel.class);
        }
    }

    public InfoInquiryModel getInfoInquiryModel() {
        return infoInquiryModel;
    }

    public void setInfoInquiryModel(InfoInquiryModel infoInquiryModel) {
        this.infoInquiryModel = infoInquiryModel;
    }
}
