/*
 * Response model holding a CaseDataFromCaseStore data object and a list of
 * CaseStatisticFromCaseStore statistics, with a toString that prints both.
 */
package com.tordeza.net.response;

import com.tordeza.model.entry.CaseDataFromCaseStore;
import com.tordeza.model.entry.CaseStatisticFromCaseStore;

import java.util.List;

public class CaseStoreResModel extends BaseModel {

    private CaseDataFromCaseStore data;
    private List<CaseStatisticFromCaseStore> statistics;

    public void setData(CaseDataFromCaseStore data) {
        this.data = data;
    }

    public CaseDataFromCaseStore getData() {
        return data;
    }

    public List<CaseStatisticFromCaseStore> getStatistics() {
        return statistics;
    }

    public void setStatistics(List<CaseStatisticFromCaseStore> statistics) {
        this.statistics = statistics;
    }

    @Override
    public String toString() {
        return "CaseStoreResModel{" +
                "data=" + data +
                ", statistics=" + statistics +
                "} " + super.toString();
    }
}
