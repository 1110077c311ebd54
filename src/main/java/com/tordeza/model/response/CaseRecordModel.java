/*
 * BaseModel response grouping three separately typed parts: the best result, the history learning
 * record and the rank info.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.CaseBestResultModel;
import com.tordeza.model.entry.CaseHistoryRecordModel;
import com.tordeza.model.entry.RankInfoModel;

public class CaseRecordModel extends BaseModel {
    /**
     * Each part has its own setter and none depends on the others, so any of the three may be
     * null.
     */
    private CaseBestResultModel best_result;
    private CaseHistoryRecordModel history_learn_record;
    private RankInfoModel rank_info;

    public RankInfoModel getRank_info() {
        return rank_info;
    }

    public void setRank_info(RankInfoModel rank_info) {
        this.rank_info = rank_info;
    }

    public CaseBestResultModel getBest_result() {
        return best_result;
    }

    public void setBest_result(CaseBestResultModel best_result) {
        this.best_result = best_result;
    }

    public CaseHistoryRecordModel getHistory_learn_record() {
        return history_learn_record;
    }

    public void setHistory_learn_record(CaseHistoryRecordModel history_learn_record) {
        this.history_learn_record = history_learn_record;
    }
}
