/*
 * Response model gathering several parts of one case under separate fields: a learn record, basic
 * case info, rank info, an introspection, guidance and a case comment held as a CaseEvaluateModel.
 * The parts are independent of one another. Each part has its own setter and getter that store and
 * return the reference unchanged, so any part whose data was not set reads as null.
 */
package com.tordeza.net.response;

import com.tordeza.model.entry.CaseBaseInfoModel;
import com.tordeza.pojo.CaseEvaluateModel;
import com.tordeza.pojo.CaseIntrospectionModel;
import com.tordeza.pojo.GuidanceModel;
import com.tordeza.pojo.LearnRecordModel;
import com.tordeza.pojo.RankInfoModel;

public class CaseDetailResModel extends BaseModel {


    private LearnRecordModel learn_record;
    private CaseBaseInfoModel case_basic;
    private RankInfoModel rank_info;
    private CaseIntrospectionModel introspection;
    private GuidanceModel guidance;


    /**
     * The field is named case_comment but holds a CaseEvaluateModel; its accessors keep the
     * case_comment name.
     */
    private CaseEvaluateModel case_comment;

    public void setGuidance(GuidanceModel guidance) {
        this.guidance = guidance;
    }

    public void setCase_basic(CaseBaseInfoModel case_basic) {
        this.case_basic = case_basic;
    }

    public GuidanceModel getGuidance() {
        return guidance;
    }

    public CaseBaseInfoModel getCase_basic() {
        return case_basic;
    }

    public void setRank_info(RankInfoModel rank_info) {
        this.rank_info = rank_info;
    }

    public void setLearn_record(LearnRecordModel learn_record) {
        this.learn_record = learn_record;
    }

    public RankInfoModel getRank_info() {
        return rank_info;
    }

    public LearnRecordModel getLearn_record() {
        return learn_record;
    }

    public void setCase_comment(CaseEvaluateModel case_comment) {
        this.case_comment = case_comment;
    }

    public CaseEvaluateModel getCase_comment() {
        return case_comment;
    }

    public CaseIntrospectionModel getIntrospection() {
        return introspection;
    }

    public void setIntrospection(CaseIntrospectionModel introspection) {
        this.introspection = introspection;
    }

}
