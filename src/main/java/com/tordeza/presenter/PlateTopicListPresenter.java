/*
 * Loads a page of topics for one plate through ApiService, wraps each topic in a
 * DiscussionAdapter.DiscussionItem for the multitype list, and passes them to a PlateTopicView
 * with the plate's focus value and name. loadPlateTopics builds the request model, and the reply
 * arrives in success under id 194. The success branch, the error-code branch and a network failure
 * each call resetPlateTopics.
 */
package com.tordeza.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.GetTopicListByPlateModel;
import com.tordeza.model.response.DiscussionPlateTopicListModel;
import com.tordeza.model.response.DiscussionTopicListItemModel;
import com.tordeza.provider.DiscussionAdapter;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.PlateTopicView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;

/**
 * 功能描述：版块列表
 */

public class PlateTopicListPresenter implements NetworkUtils.ResponseListener {
    private ApiService requester;
    private PlateTopicView callback;

    public PlateTopicListPresenter(Context context, PlateTopicView callback) {
        requester = new ApiService(context, this);

        this.callback = callback;
    }

    public void loadPlateTopics(String plateId, int type, int page) {
        // An empty or null plateId sends nothing, so no reply and no callback follow.
        if (!TextUtils.isEmpty(plateId)) {
            GetTopicListByPlateModel model = new GetTopicListByPlateModel();
            // Page size is fixed at 20; the caller chooses only the select type and page number.
            model.setPage_size(20);
            model.setSelect_type(type);
            model.setPage_num(page);
            model.setPlate_id(plateId);

            requester.getTopicListByPlate(model);
        }
    }

    @Override
    public void success(int requestId, String message) {
        if (message != null) {
            callback.hideProgress();
            String code = ApiService.getRequestCode(message);
            switch (requestId) {
                case 194:
                    // On a code other than "0000", loading is hidden, the refresh is reset
                    // and the view gets a failure call.
                    if (code.equals("0000")) {
                        // resetPlateTopics runs before parsing, so it happens even when the model
                        // or its data is null and nothing is shown.
                        callback.resetPlateTopics();
                        DiscussionPlateTopicListModel model = JsonUtils.readJson2Entity(message, DiscussionPlateTopicListModel.class);
                        if (model != null && model.getData() != null) {
                            DiscussionPlateTopicListModel.DataModel data = model.getData();
                            List<DiscussionTopicListItemModel> itemModels = model.getData().getTopic_list();
                            List<Item> discussionList = new ArrayList<>();
                            // Builds one DiscussionItem per topic in reply order; a reply with 3
                            // topics gives a list of 3 items.
                            for (DiscussionTopicListItemModel itemModel : itemModels) {
                                discussionList.add(new DiscussionAdapter.DiscussionItem(itemModel));
                            }
                            callback.showPlateTopics(discussionList, data);
                            // Called after showPlateTopics, with the if_focus value and plate name
                            // from the same data.
                            callback.showPlateError(model.getData().getIf_focus(), model.getData().getPlate_name());
                        }

                    } else {
                        callback.resetPlateTopics();
                        // Here the reply code, not the whole message, is passed to showFailure.
                        callback.showFailure(requestId, code);
                    }
                    break;
            }
        }
    }

    @Override
    public void failure(int requestId, String message) {
        callback.hideProgress();
        callback.resetPlateTopics();
        callback.showFailure(requestId, message);
    }
}
