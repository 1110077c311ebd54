/*
 * Holds a case-store response, one data entry plus a list of statistic entries, on top of
 * BaseModel; only toString has logic.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.CaseDataFromCaseStore;
import com.tordeza.model.entry.CaseStatisticFromCaseStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CaseStoreResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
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
        // When changeQuickRedirect is set and PatchProxy.isSupport returns true, accessDispatch
        // supplies the string. Otherwise the local text below is built, and when
        // changeQuickRedirect is null the && short-circuits so PatchProxy is never called.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5442)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5442);
        } else {
            // Null fields print as null, giving CaseStoreResModel{data=null, statistics=null}
            // followed by BaseModel's own text.
            return "CaseStoreResModel{data=" + this.data + ", statistics=" + this.statistics + "} " + super.toString();
        }
    }
}
