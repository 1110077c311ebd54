/*
 * Loads specials, the specialty-disease filters and the latest cases with three requests on one
 * ApiService, then routes each reply by request id. Special lists are appended to the view, and
 * the case list is capped at nine entries. The filter reply is flattened into a specialty list, an
 * id-to-diseases map and a single disease list, which are stored on MyApplication and then shown.
 * Failures only hide the loading indicator.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.entry.CaseDiseaseModel;
import com.tordeza.model.entry.CaseInfoFromCaseStore;
import com.tordeza.model.entry.CaseSpecialtyModel;
import com.tordeza.model.response.CaseSpecialListResModel;
import com.tordeza.model.response.CaseStoreResModel;
import com.tordeza.model.response.SpecialtyDiseaseListModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CaseListView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Desc: 专项列表及最新医案
 */
public class SpecialtyListPresenter implements NetworkUtils.ResponseListener {
    private CaseListView2 view;
    private ApiService requester;
    private Context context;

    public SpecialtyListPresenter(Context context, CaseListView2 view) {
        this.view = view;
        requester = new ApiService(context, this);
        this.context = context;
    }

    /**
     * Three requests go out in a row on the same requester. Each reply comes back separately
     * through success with its own id, so the view can be updated three times.
     */
    public void loadSpecialtyList() {
        requester.getCaseSpecialList();
        requester.getSpecialtyDiseaseList();
        requester.getStoreCases(1, 10);
    }


    @Override
    public void success(int requestId, String response) {
        String code = ApiService.getRequestCode(response);
        // Every reply, whatever its id or code, calls showEmpty first; the branches below then
        // fill in whatever data parsed.
        view.showEmpty();
        switch (requestId) {
            //专项列表
            case 150:
                if (code.equals("0000")) {
                    CaseSpecialListResModel resModel = JsonUtils.readJson2Entity(response, CaseSpecialListResModel.class);
                    if (resModel == null || resModel.getData() == null) return;
                    List<CaseSpecialListResModel.DataBean.ListBean> list = resModel.getData().getList();
                    // The list is appended as parsed, with no null or size check.
                    view.appendCases(list);
                }
                break;
            //最新医案
            case 10:
                if (code.equals("0000")) {
                    CaseStoreResModel resModel = JsonUtils.readJson2Entity(response, CaseStoreResModel.class);
                    if (resModel == null || resModel.getData() == null) return;
                    List<CaseInfoFromCaseStore> modelList = resModel.getData().getList();
                    // subList keeps a view of the first nine entries of the parsed list. With 12
                    // cases, indices 0 to 8 are shown and the rest are dropped; nine or fewer pass
                    // through unchanged.
                    if (modelList != null) {
                        //最多显示9条
                        if (modelList.size() > 9)
                            modelList = modelList.subList(0, 9);
                        view.showCaseList(modelList);
                    }
                }
                break;
            //专项及病症
            case 106:
                if (code.equals("0000")) {
                    SpecialtyDiseaseListModel modelList = JsonUtils.readJson2Entity(response, SpecialtyDiseaseListModel.class);
                    // A reply that fails to parse, an empty infolist and a non-"0000" code all set
                    // refresh to PULL_FROM_START and return before anything is stored on
                    // MyApplication.
                    if (modelList == null) {
                        view.setRefreshMode(SwipeRefreshLayout.Mode.PULL_FROM_START);
                        return;
                    }
                    List<SpecialtyDiseaseListModel.InfoListModel> infoListModel = modelList.getInfolist();
                    if (infoListModel == null || infoListModel.size() == 0) {
                        view.setRefreshMode(SwipeRefreshLayout.Mode.PULL_FROM_START);
                        return;
                    }
                    //刷新数据
                    ArrayList<CaseSpecialtyModel> filterOfTypes = new ArrayList<>();
                    HashMap<String, List<CaseDiseaseModel>> filterOfTitles = new HashMap<>();
                    ArrayList<CaseDiseaseModel> diseases = new ArrayList<>();
                    // A model whose disease list is null is treated as having none. The map is
                    // keyed by id, so a repeated id keeps only its last list, while filterOfTypes
                    // and diseases keep both entries.
                    for (SpecialtyDiseaseListModel.InfoListModel model1 : infoListModel) {
                        // Each specialty keeps its id, name and specialty_url, in reply order.
                        filterOfTypes.add(new CaseSpecialtyModel(model1.getId(), model1.getName(), model1.getSpecialty_url()));
                        List<CaseDiseaseModel> disease = model1.getDisease();
                        if (disease == null) disease = new ArrayList<>();
                        filterOfTitles.put(model1.getId(), disease);
                        diseases.addAll(disease);
                    }
                    // Both collections are stored on the application singleton before the view is
                    // given the specialty list and the flat disease list.
                    MyApplication.getInstance().setSpecialtyList(filterOfTypes);
                    MyApplication.getInstance().setDiseaseMap(filterOfTitles);
                    view.showFilters(filterOfTypes, diseases);
                } else
                    view.setRefreshMode(SwipeRefreshLayout.Mode.PULL_FROM_START);
                break;
        }
    }

    @Override
    public void failure(int requestId, String response) {
        // Any failure only hides loading: no message appears and the refresh mode is left as it
        // was.
        view.hideLoading();
    }
}
