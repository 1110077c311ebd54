/*
 * Requests the list of limited-time free cases and turns each entry into a
 * LimitFreeAdapter.LimitFreeItem for a CategoryView's showCategories. Progress is hidden on every
 * non-null success and on failure. A reply whose info list is null or empty ends the handler
 * without any further view call.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.adapter.LimitFreeAdapter;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.LimitFreeInfoModel;
import com.tordeza.model.response.LimitFreeResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CategoryView;

import java.util.ArrayList;
import java.util.List;

public class LimitFreePresenter implements NetworkUtils.ResponseListener {
    private CategoryView listener;
    private Context context;
    private ApiService requester;

    public LimitFreePresenter(Context context, CategoryView listener) {
        this.listener = listener;
        this.context = context;
        requester = new ApiService(context, this);
    }

    public void requestLimitFree() {
        requester.getFreeHotCases();
    }

    @Override
    public void success(int id, String responseJson) {
        if (responseJson == null)
            return;

        listener.hideProgress();

        String response_code = ApiService.getRequestCode(responseJson);
        switch (id) {
            case 102:
                if (response_code.equals("0000")) {
                    LimitFreeResModel model = JsonUtils.readJson2Entity(
                            responseJson, LimitFreeResModel.class);
                    if (model != null) {
                        List<LimitFreeInfoModel> models = model.getInfolist();
                        // return here leaves success directly; nothing follows the switch, so the
                        // effect is the same as break.
                        if (models == null || models.size() == 0)
                            return;
                        int length = models.size();
                        ArrayList<LimitFreeAdapter.BaseItem> items = new ArrayList<>();
                        // One item is made per entry, in server order: 4 info models give 4 items.
                        for (int a = 0; a < length; a++) {
                            LimitFreeInfoModel v = models.get(a);
                            LimitFreeAdapter.LimitFreeItem item = new LimitFreeAdapter.LimitFreeItem(v);
                            items.add(item);
                        }
                        listener.showCategories(items);
                    }
                }
                break;
        }
    }

    @Override
    public void failure(int id, String exception) {
        // The failure is reported before progress is hidden, the reverse of the order in
        // ArticleListPresenter and HotCollegesPresenter.
        listener.showFailure(id, exception);
        listener.hideProgress();
    }
}
