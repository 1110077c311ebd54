/*
 * Sends phone bind and unbind requests for a user and reports the outcome to a CommentView,
 * through one ApiService that calls back into this object. A non-null reply first hides progress.
 * With code "0000", action 80 then triggers resetComment and action 236 triggers clearComment.
 * Other codes go to showCommentError for 80 and showCommentTip for 236. Failures hide progress and
 * pass on the action and error.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CommentView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProfileListener implements NetworkUtils.ResponseListener {


    private ApiService requester;
    private CommentView callback;

    public ProfileListener(Context context, CommentView callback) {
        requester = new ApiService(context, this);
        this.callback = callback;
    }

    public void requestBind(String userId, String phone, String code) {
        // When changeQuickRedirect is non-null and id 5129 is supported, the call goes to
        // PatchProxy.accessDispatchVoid.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{userId, phone, code}, this, changeQuickRedirect, false, 5129)) {
            PatchProxy.accessDispatchVoid(new Object[]{userId, phone, code}, this, changeQuickRedirect, false, 5129);
        } else {
            requester.bindUserPhone(userId, phone, code);
        }
    }

    /**
     * The parameter order differs from requestBind: phone and code come first and userId last, and
     * they are forwarded in that order.
     */
    public void requestUnbind(String phone, String code, String userId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{phone, code, userId}, this, changeQuickRedirect, false, 5130)) {
            PatchProxy.accessDispatchVoid(new Object[]{phone, code, userId}, this, changeQuickRedirect, false, 5130);
        } else {
            requester.unbindPhone(phone, code, userId);
        }
    }

    @Override
    public void success(int action, String result) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, result}, this, changeQuickRedirect, false, 5131)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, result}, this, changeQuickRedirect, false, 5131);
        } else {
            // A null body returns before hideProgress, so the progress indicator stays visible.
            if (result == null) {
                return;
            }
            callback.hideProgress();
            String code = ApiService.getRequestCode(result);

            // For actions other than 80 and 236, progress is hidden but nothing else is shown.
            if (80 == action) {
                if ("0000".equals(code)) {
                    callback.resetComment();
                } else {
                    callback.showCommentError(code);
                }
            } else if (236 == action) {
                if ("0000".equals(code)) {
                    callback.clearComment();
                } else {
                    callback.showCommentTip(code);
                }
            }
        }
    }

    @Override
    public void failure(int action, String error) {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, error}, this, changeQuickRedirect, false, 5132)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, error}, this, changeQuickRedirect, false, 5132);
        } else {
            // Progress is hidden first so the failure message is not left under a loading
            // indicator.
            callback.hideProgress();

            callback.showFailure(action, error);
        }
    }

    /**
     * Static and shared by all instances; when it is null the guards do nothing.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
