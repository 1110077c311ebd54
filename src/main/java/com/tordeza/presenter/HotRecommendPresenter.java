/*
 * Loads a list of hot medical cases and wraps each one as a CaseListAdapter2.CaseItem for a
 * DataListView. success hides progress and parses the body when the code is "0000". It shows the
 * wrapped list only if the list has at least one entry. failure only hides progress, so the view
 * gets no error message.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.adapter.CaseListAdapter2;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.CaseSpecialDetailResModel;
import com.tordeza.model.response.HotRecommendResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.DataListView;

import java.util.ArrayList;
import java.util.List;

public class HotRecommendPresenter implements NetworkUtils.ResponseListener {
    private Context context;
    private DataListView listener;
    private ApiService requester;

    public HotRecommendPresenter(Context context, DataListView listener) {
        this.listener = listener;
        this.context = context;
        requester = new ApiService(context, this);
    }

    public void requestHotRecommend() {
        requester.getHotCaseList();
    }

    @Override
    public void success(int id, String responseJson) {

        if (responseJson == null)
            return;

        listener.hideProgress();

        // only one request is made here, so the id is not checked
        String response_code = ApiService.getRequestCode(responseJson);
        if (response_code.equals("0000")) {
            HotRecommendResModel model = JsonUtils.readJson2Entity(
                    responseJson, HotRecommendResModel.class);
            if (model != null) {
                // getData is used without a null check, so a "0000" reply must include a data
                // list.
                List<CaseSpecialDetailResModel.DataBean.MedicalCaseListBean> list = model.getData();
                List<CaseListAdapter2.ListItem> items = new ArrayList<>();
                // Items keep the server's order: a list of 3 cases becomes 3 CaseItems at the same
                // positions.
                for (int a = 0, length = list.size(); a < length; a++) {
                    CaseSpecialDetailResModel.DataBean.MedicalCaseListBean item = list.get(a);
                    CaseListAdapter2.CaseItem croItem = new CaseListAdapter2.CaseItem(
                            item);
                    items.add(croItem);
                }
                // An empty list leaves the view untouched rather than showing an empty state.
                if (items.size() != 0) {
                    listener.showDataList(items);
                }
            }

        }
    }

    @Override
    public void failure(int id, String exception) {
        listener.hideProgress();
    }
}
