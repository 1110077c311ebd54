/*
 * Requests hot case listings for a discover type and turns the returned case list into feed items
 * for a FeedView. The presenter passes itself to ApiService as listener, so results come back
 * through success or failure after loadSpecialistDetail. Each case becomes a
 * CaseListAdapter2.CaseListItem, and only the final one is flagged as last.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.model.response.SpecialistDetailModel;
import com.tordeza.provider.CaseListAdapter2;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.FeedView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;

public class SpecialistDetailPresenter implements NetworkUtils.ResponseListener {

    private ApiService requester;
    private Context context;
    private FeedView view;

    public SpecialistDetailPresenter(Context context, FeedView view) {
        this.context = context;
        this.view = view;
        requester = new ApiService(context, this);
    }

    public void loadSpecialistDetail(int discoverType) {
        requester.querySavantHotCases(discoverType);
    }

    @Override
    public void success(int requestId, String response) {
        if (response != null) {
            view.hideProgress();
            String requestCode = ApiService.getRequestCode(response);
            if (218 == requestId) {
                if (requestCode.equals("0000")) {
                    SpecialistDetailModel model = JsonUtils.readJson2Entity(response, SpecialistDetailModel.class);
                    // A missing model or missing data skips showFeedItems entirely, while a null
                    // or empty case list still shows an empty item list.
                    if (model != null && model.getData() != null) {
                        List<CaseListInfoModel> infoList = model.getData().getCase_list();
                        List<Item> listItems = new ArrayList<>();
                        if (infoList != null && infoList.size() != 0) {
                            int count = infoList.size();
                            for (int i = 0; i < count; i++) {
                                CaseListInfoModel infoModel = infoList.get(i);
                                // The third argument marks the last entry: for three cases, i runs
                                // 0 to 2 and only i == 2 passes true.
                                listItems.add(new CaseListAdapter2.CaseListItem(infoModel, -1, i == count - 1));
                            }
                        }
                        view.showFeedItems(listItems);
                    }
                } else {
                    // Any code other than "0000" goes to showFeedError as the raw code string.
                    view.showFeedError(requestCode);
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
