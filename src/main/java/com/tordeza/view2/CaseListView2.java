/*
 * Callbacks for a case list screen that does not extend BaseView: refresh mode, hiding the loader,
 * an empty state, specialty and disease filters, and a first page of store cases. Further cases
 * are appended with the special list response's own item type.
 */
package com.tordeza.view2;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.entry.CaseDiseaseModel;
import com.tordeza.model.entry.CaseInfoFromCaseStore;
import com.tordeza.model.entry.CaseSpecialtyModel;
import com.tordeza.model.response.CaseSpecialListResModel;

import java.util.ArrayList;
import java.util.List;

public interface CaseListView2 {
    void setRefreshMode(SwipeRefreshLayout.Mode mode);

    void hideLoading();

    void showEmpty();

    void showFilters(List<CaseSpecialtyModel> specialtyList, ArrayList<CaseDiseaseModel> diseases);

    void showCaseList(List<CaseInfoFromCaseStore> cases);

    void appendCases(List<CaseSpecialListResModel.DataBean.ListBean> cases);
}
