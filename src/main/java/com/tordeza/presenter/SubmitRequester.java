/*
 * Submits a password change, made of a user id with old and new passwords, and reports the result
 * to a FollowView. This object is its ApiService's listener, so the reply returns through success
 * or failure under flag 4. "0000" means the password was updated; anything else is shown as an
 * error.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.FollowView;

/**
 * 修改密码的发起请求者
 */
public class SubmitRequester implements NetworkUtils.ResponseListener {

    private final ApiService helper;
    private FollowView callback;// 修改密码的回调
    private Context context;

    public SubmitRequester(Context context, FollowView callback) {

        this.context = context;

        this.callback = callback;

        helper = new ApiService(context, this);

    }

    /**
     * 提交修改密码参数
     */
    public void updatePassword(String userId, String oldPassword, String newPassword) {

        //调用修改密码的接口
        helper.updatePassword(userId, oldPassword, newPassword);

    }

    @Override
    public void success(int flag, String msg) {

        // Progress is hidden before the flag is checked, so it ends for replies of any flag.
        callback.hideProgress();

        String code = ApiService.getRequestCode(msg);

        if (flag == 4) {
            if (code.equals("0000")) {

                callback.showPasswordUpdated();

            } else {

                // On a rejected change the view receives the server's code.
                callback.showPasswordUpdateError(code);

            }

        }

    }

    @Override
    public void failure(int flag, String msg) {

        callback.hideProgress();

        // Only flag 4 yields an error here, and it carries the transport message rather than a
        // server code. Other flags just hide progress.
        if (flag == 4) {

            callback.showPasswordUpdateError(msg);

        }

    }
}
