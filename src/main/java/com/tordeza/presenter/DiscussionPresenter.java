/*
 * Backs a discussion detail screen: loading the detail, creating a reply, liking and deleting
 * content each go through ApiService, and success picks the ReplyView reaction by flag. Flag 120
 * parses a DiscusDetailModel for display, 128 parses a CreateReplyModel for the new reply, while
 * 122 and 125 only signal the view. For each flag a "0000" code takes the success call and any
 * other code is passed on as an error. Progress is hidden on every reply, successful or not.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.CreateReplyReqModel;
import com.tordeza.model.request.DeleteContentReqModel;
import com.tordeza.model.request.LikeContentReqModel;
import com.tordeza.model.response.CreateReplyModel;
import com.tordeza.model.response.DiscusDetailModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ReplyView;

/**
 * 详情表现层
 */
public class DiscussionPresenter implements NetworkUtils.ResponseListener {
    private ReplyView view;
    private Context context;
    private final ApiService api;

    public DiscussionPresenter(Context context, ReplyView view) {
        this.view = view;
        this.context = context;
        api = new ApiService(context, this);
    }

    //获取会诊详情
    public void loadDiscussion(String discus_id) {
        api.getDiscussDetail(discus_id);
    }

    //创建新回复
    public void createReply(CreateReplyReqModel model) {
        api.createReply(model);
    }

    //点赞/取消点赞
    public void likeContent(LikeContentReqModel model) {
        api.likeContent(model);
    }

    //删除回复/会诊
    public void deleteContent(DeleteContentReqModel model) {
        api.deleteContent(model);
    }

    @Override
    public void success(int flag, String response) {
        // Hidden before the flag is examined, so even a reply to an unhandled flag stops the
        // indicator.
        view.hideProgress();
        //返回各种情况
        String requestCode = ApiService.getRequestCode(response);

        // Each branch keys on the request's flag; the model type parsed must match the response
        // body that flag returns.
        if (flag == 120) {
            if (requestCode.equals("0000")) {
                DiscusDetailModel model = JsonUtils.readJson2Entity(
                        response, DiscusDetailModel.class);
                view.showDiscussDetail(model);
            } else {
                view.showReplyError(requestCode);
            }
        } else if (flag == 128) {
            if (requestCode.equals("0000")) {
                CreateReplyModel model = JsonUtils.readJson2Entity(
                        response, CreateReplyModel.class);
                view.showReplyCreated(model);
            } else {
                view.showReplyAuthor(requestCode);
            }
        } else if (flag == 122) {
            if (requestCode.equals("0000")) {
                // Code "0000" for flag 122 carries no body the presenter reads; the view just
                // resets its replies.
                view.resetReplies();
            } else {
                view.showReplyContent(requestCode);
            }
        } else if (flag == 125) {
            if (requestCode.equals("0000")) {
                // The same holds for flag 125: success only tells the view to show its empty
                // state.
                view.showReplyEmpty();
            } else {
                view.showReplyTime(requestCode);
            }
        }
    }

    @Override
    public void failure(int flag, String response) {
        // Any failed request reaches the view with its flag so it can tell which action failed.
        view.hideProgress();
        view.showFailure(flag, response);
    }
}
