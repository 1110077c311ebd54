/*
 * Drives the screen for inviting users to an online discussion: four methods forward user actions
 * to ApiService, and success routes each reply by its flag to the matching DiscussionInviteView
 * call. Flag 129 reports an invite result, 137 parses a DiscussionInvitedRecordModel, 138 resets
 * the invites and 140 parses a DiscussionInviteSearchModel while managing load-more. In every
 * branch code "0000" leads to the success call and any other code is passed to an error or tip
 * call. Failures only hide progress and forward the flag and raw response.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.InviteUserDiscussionReqModel;
import com.tordeza.model.request.InviteUserToDiscusReqModel;
import com.tordeza.model.response.DiscussionInviteSearchModel;
import com.tordeza.model.response.DiscussionInvitedRecordModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.DiscussionInviteView;

/**
 * 会诊邀请表现层
 */
public class DiscussionInvitePresenter implements NetworkUtils.ResponseListener {
    private DiscussionInviteView view;
    private Context context;
    private final ApiService api;

    public DiscussionInvitePresenter(Context context, DiscussionInviteView view) {
        this.view = view;
        this.context = context;
        api = new ApiService(context, this);
    }

    //获取已邀请诊生列表
    public void loadInvitedRecords(String topicId) {
        api.getLatestInvitedRecord(topicId);
    }

    //搜索已邀请诊生信息
    public void searchUsers(InviteUserDiscussionReqModel model) {
        api.searchUsersByKeyword(model);
    }

    public void clearInvitedRecords() {
        // The record id is fixed at 0 here rather than taken from the caller.
        api.deleteLatestInvitedRecord(0);
    }

    //发起线上会诊的邀请
    //上传邀请诊生的信息
    public void inviteUsers(InviteUserToDiscusReqModel model) {
        api.inviteUserToDiscuss(model);
    }

    @Override
    public void success(int flag, String response) {
        // A null response is dropped entirely, so the progress indicator is not hidden on that
        // path.
        if (response != null) {
            view.hideProgress();
            //返回各种情况
            LogUtils.i("test", "DiscussionInvitationActivity----flag-->" + flag + "::" + response);
            String requestCode = ApiService.getRequestCode(response);

            // Flags not listed below are ignored after the progress indicator has been hidden.
            if (flag == 129) {
                if (requestCode.equals("0000")) {
                    view.showInviteSuccess();
                } else {
                    view.showInviteTip(requestCode);
                }
            } else if (flag == 137) {
                if (requestCode.equals("0000")) {
                    DiscussionInvitedRecordModel resultModel = JsonUtils.readJson2Entity(
                            response, DiscussionInvitedRecordModel.class);
                    // The parsed model is passed on even if parsing produced null.
                    view.showInvitedRecords(resultModel);
                } else {
                    view.showInvitedRecordsError(requestCode);
                }
            } else if (flag == 138) {
                if (requestCode.equals("0000")) {
                    view.resetInvites();
                } else {
                    view.showInviteError(requestCode);
                }
            } else if (flag == 140) {
                // Called before the code check, so loading more is enabled for both outcomes. On
                // success the load-more indicator is then stopped and the search results shown.
                view.enableLoadMore();
                if (requestCode.equals("0000")) {
                    view.stopLoadingMore();
                    DiscussionInviteSearchModel model = JsonUtils.readJson2Entity(
                            response, DiscussionInviteSearchModel.class);
                    view.showInviteSearch(model);
                } else {
                    view.showInviteWarning(requestCode);
                }
            }
        }
    }

    @Override
    public void failure(int flag, String response) {
        // Progress is hidden first for every failed request, then the view decides how to report
        // it.
        view.hideProgress();
        view.showFailure(flag, response);
    }
}
