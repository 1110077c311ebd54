/*
 * Sends topic-detail, discussion, essence, focus, like and delete requests through one ApiService
 * and maps each reply, by request id, to a ForumView call. Each action method only starts a
 * request; results arrive later in success, which reads the reply code and picks a success or
 * error callback for that id. The only shared state is position, stored by likeContent and read
 * when a reply under id 122 arrives. Network failures for any request call hideProgress and
 * showFailure.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.CreateDiscusReqModel;
import com.tordeza.model.request.DeleteContentReqModel;
import com.tordeza.model.request.FocusContentReqModel;
import com.tordeza.model.request.LikeContentReqModel;
import com.tordeza.model.response.CreateDiscusModel;
import com.tordeza.model.response.TopicDetailModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ForumView;

public class ContentActionPresenter implements NetworkUtils.ResponseListener {

    private ForumView callback;

    /**
     * Holds the row position from the latest likeContent call. It is a single field, so a second
     * call before the first reply arrives overwrites it, and both replies then report the newer
     * position.
     */
    private int position;
    private ApiService requester;
    private Context context;


    public ContentActionPresenter(Context context, ForumView callback) {
        this.callback = callback;
        this.context = context;
        requester = new ApiService(context, this);
    }

    public void loadContentList(String topicId, int pageNum, int pageSize) {
        requester.getTopicDetail(topicId, pageNum, pageSize);
    }

    public void createDiscuss(CreateDiscusReqModel model) {
        requester.createDiscuss(model);
    }

    public void applyEssence(String topic) {
        requester.applyEssence(topic);
    }

    public void focusContent(FocusContentReqModel content) {
        requester.focusContent(content);
    }

    /**
     * position is saved before the request starts so that the reply handler can pass it to the
     * view.
     */
    public void likeContent(LikeContentReqModel content, int position) {
        this.position = position;
        requester.likeContent(content);
    }

    public void deleteContent(DeleteContentReqModel content) {
        requester.deleteContent(content);
    }


    @Override
    public void success(int requestId, String message) {
        // The code is read once for every id; each branch compares it with "0000" and passes it
        // unchanged to its error callback.
        String code = ApiService.getRequestCode(message);
        switch (requestId) {
            // Only replies under 127 and 118 call hideProgress; the other ids leave the progress
            // state as it is.
            case 127:
                callback.hideProgress();
                if (code.equals("0000")) {
                    CreateDiscusModel model = JsonUtils.readJson2Entity(message, CreateDiscusModel.class);
                    callback.showDiscussCreated(model);
                } else {
                    callback.showForumTip(code);
                }

                break;
            case 118:
                callback.hideProgress();
                // refreshForum runs before the code check, so under id 118 it happens on both
                // success and error codes.
                callback.refreshForum();
                if (code.equals("0000")) {
                    TopicDetailModel model = JsonUtils.readJson2Entity(message, TopicDetailModel.class);

                    callback.showTopicDetail(model);

                } else {
                    callback.showForumError(code);
                }
                break;
            case 123://关注多帖
                if (code.equals("0000")) {
                    callback.resetForum();
                } else {
                    callback.showForumContent(code);
                }
                break;
            case 122:
                if (code.equals("0000")) {
                    callback.showForumCount(position);
                } else {
                    callback.showForumTime(code);
                }
                break;
            case 126:
                if (code.equals("0000")) {
                    callback.showForumEmpty();
                } else {
                    callback.showForumNotice(code);
                }
                break;
            // Delete replies arrive under request id 125 (/deleteContent).
            case 125:
                if (code.equals("0000")) {
                    callback.clearForum();
                } else {
                    callback.showForumAuthor(code);
                }
                break;
        }
    }

    @Override
    public void failure(int requestId, String message) {
        callback.hideProgress();
        callback.showFailure(requestId, message);
    }
}
