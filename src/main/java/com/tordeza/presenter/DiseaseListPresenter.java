/*
 * Fetches diseases matching a keyword through ApiService and passes the parsed list to a
 * DiseaseListView. loadDiseaseList only starts the request; the reply arrives in success, where
 * only id 104 with code "0000" reaches the view.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.entry.CaseDiseaseModel;
import com.tordeza.model.response.DiseaseListModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.DiseaseListView;

import java.util.List;

public class DiseaseListPresenter implements NetworkUtils.ResponseListener {

    private DiseaseListView callback;

    private ApiService requester;


    public DiseaseListPresenter(Context context, DiseaseListView callback) {
        this.callback = callback;
        requester = new ApiService(context, this);
    }

    public void loadDiseaseList(String keyword) {
        requester.getDiseaseList(keyword);
    }


    @Override
    public void success(int requestId, String message) {
        String code = ApiService.getRequestCode(message);
        switch (requestId) {
            case 104:
                // Any other code ends here with no view call, so the view keeps whatever list it
                // showed before.
                if (code.equals("0000")) {
                    DiseaseListModel model = JsonUtils.readJson2Entity(message,DiseaseListModel.class);
                   if (model != null) {
                       // The info list goes to showDiseases as read from the model, without a null
                       // or empty check of its own.
                       List<CaseDiseaseModel> list = model.getInfolist();
                       callback.showDiseases(list);
                   }
                }
                break;
        }
    }

    @Override
    public void failure(int requestId, String message) {

    }

}
