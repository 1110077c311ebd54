/*
 * Requests a topic list described by a TopicListReqModel through ApiService and passes the parsed
 * TopicListModel to a TopicView. The reply arrives in success under id 116. The success branch,
 * the error-code branch and a network failure all call resetTopics, and the latter two also call
 * showFailure.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.TopicListReqModel;
import com.tordeza.model.response.TopicListModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.TopicView;

public class TopicListPresenter implements NetworkUtils.ResponseListener {
    private TopicView callback;
    private ApiService requester;
    private Context context;

    public TopicListPresenter(Context context,TopicView callback) {
        this.callback = callback;
        this.context = context;
        requester = new ApiService(context,this);
    }

    public void loadTopicList(TopicListReqModel model) {
        requester.getTopicList(model);
    }

    @Override
    public void success(int requestId, String message) {
        if (message != null) {
            callback.hideProgress();
            // Every non-null reply is logged with its request id and full text before parsing.
            LogUtils.i("test","DiscussionZoneActivity----flag-->::"+requestId+message);
            String code = ApiService.getRequestCode(message);
            switch (requestId) {
                case 116:
                    // With any other code, the refresh is reset and the failure is reported.
                    if (code.equals("0000")) {
                        callback.resetTopics();
                        TopicListModel model = JsonUtils.readJson2Entity(message,TopicListModel.class);
                        // The parsed model is passed on without a null check.
                        callback.showTopics(model);
                    } else {
                        callback.resetTopics();
                        // The whole reply text, not just the code, goes to showFailure, matching
                        // the argument the view receives from a network failure.
                        callback.showFailure(requestId,message);
                    }

                    break;
            }
        }
    }

    @Override
    public void failure(int requestId, String message) {
        callback.hideProgress();
        callback.resetTopics();
        callback.showFailure(requestId,message);
    }
}
