/*
 * Loads the specialty list together with each specialty's diseases, stores both in the
 * MyApplication singleton and passes them to a SpecialtyView. The presenter registers itself with
 * ApiService, so loadSpecialtyDiseaseList triggers a request whose result arrives in success or
 * failure. Parsing builds a list of CaseSpecialtyModel objects in response order and a map from
 * specialty id to that specialty's disease list.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.entry.CaseDiseaseModel;
import com.tordeza.model.entry.CaseSpecialtyModel;
import com.tordeza.model.response.SpecialtyDiseaseListModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.SpecialtyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecialtyDiseasePresenter implements NetworkUtils.ResponseListener {

    private ApiService requester;
    private Context context;
    private SpecialtyView view;

    public SpecialtyDiseasePresenter(Context context, SpecialtyView view) {
        this.context = context;
        this.view = view;
        requester = new ApiService(context, this);
    }

    public void loadSpecialtyDiseaseList() {
        requester.getSpecialtyDiseaseList();
    }

    @Override
    public void success(int requestId, String response) {
        // Progress is hidden for every callback, whatever the request id or code.
        view.hideProgress();
        String requestCode = ApiService.getRequestCode(response);
        if (106 == requestId) {
            // A code other than "0000", a null model or a null or empty list produces no view call
            // at all beyond hideProgress.
            if (requestCode.equals("0000")) {
                SpecialtyDiseaseListModel model = JsonUtils.readJson2Entity(response, SpecialtyDiseaseListModel.class);
                if (model != null) {
                    List<SpecialtyDiseaseListModel.InfoListModel> infoList = model.getInfolist();
                    if (infoList != null && infoList.size() != 0) {
                        ArrayList<CaseSpecialtyModel> specialtyModels = new ArrayList<>();
                        HashMap<String, List<CaseDiseaseModel>> diseaseListMap = new HashMap<>();
                        for (SpecialtyDiseaseListModel.InfoListModel listModel : infoList) {
                            specialtyModels.add(new CaseSpecialtyModel(listModel.getId(), listModel.getName(), listModel.getSpecialty_url()));
                            List<CaseDiseaseModel> diseaseList = listModel.getDisease();
                            // Two entries with the same id leave one map entry holding the later
                            // disease list, while both stay in specialtyModels.
                            diseaseListMap.put(listModel.getId(), diseaseList);
                        }
                        // The application-wide copies are set before the view is told, so anything
                        // reading MyApplication during showSpecialties already sees the new list
                        // and map.
                        MyApplication.getInstance().setSpecialtyList(specialtyModels);
                        MyApplication.getInstance().setDiseaseMap(diseaseListMap);
                        view.showSpecialties(specialtyModels, diseaseListMap);
                    }
                }
            }
        }
    }

    @Override
    public void failure(int requestId, String message) {
        view.hideProgress();
        view.showFailure(requestId, message);
    }
}
