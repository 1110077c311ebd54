/*
 * Registers a user by phone and handles avatar replies, all reported to an AvatarView. The class
 * implements both the text and the byte response listener. Text replies are told apart by flag:
 * 154 is registration and 187 an avatar operation. Byte replies under flag 86 carry avatar image
 * data. Failures under flag 86 reset the avatar, and all others go to showFailure.
 */
package com.tordeza.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.NewUserInfoResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.AvatarView;

/**
 * 提交/获取完善的个人信息的发起请求者
 */
public class UserInfoRequester implements NetworkUtils.ResponseByteListener,
        NetworkUtils.ResponseListener {

    private final ApiService helper;

    private AvatarView callback;

    private boolean silent;

    private Context context;

    public UserInfoRequester(Context context, AvatarView callback, boolean silent) {

        this.context = context;

        this.silent = silent;

        this.callback = callback;

        helper = new ApiService(context, this);

    }

    /**
     * 提交完善个人信息的参数
     */
    public void phoneRegister(String phone, String code, String referUserId,
                               String password) {

        // The registration reply returns to the text success method under flag 154.
        helper.phoneRegister(phone, code, referUserId,
                password);
    }

    @Override
    public void success(int flag, String msg) {

        if (msg == null) {
            return;
        }

        // Progress is hidden before the switch, so it ends for any non-null reply, including flags
        // the switch ignores.
        callback.hideProgress();

        String code = ApiService.getRequestCode(msg);

        switch (flag) {
            case 154://注册用户信息

                if (code.equals("0000")) {

                    NewUserInfoResModel model = JsonUtils.readJson2Entity(msg, NewUserInfoResModel.class);

                    if (null != model && null != model.getData()) {

                        // The new user id is taken from the user info inside the data.
                        // showRegistered runs only for a non-empty id, so a reply without one
                        // shows nothing.
                        String uid = model.getData().getUser_info().getUser_id();

                        if (!TextUtils.isEmpty(uid)) {
                            callback.showRegistered(uid);
                        }
                    }

                } else {

                    // A failed registration reports the server code through the avatar tip.
                    callback.showAvatarTip(code);

                }

                break;

            // For flag 187, "0000" clears the avatar and any other code is shown as the result.
            case 187:
                if (code.equals("0000")) {

                    callback.clearAvatar();

                } else {

                    callback.showAvatarResult(code);

                }

                break;

            default:
                break;
        }

    }

    @Override
    public void success(int flag, byte[] buffs) {

        // Progress is hidden before any check, so it ends even for a null or empty array or
        // another flag.
        callback.hideProgress();

        // Avatar bytes are shown only when the array is non-empty and the flag is 86.
        if (buffs != null && buffs.length > 0 && 86 == flag) {

            callback.showAvatarData(buffs);

        }

    }

    @Override
    public void failure(int flag, String msg) {

        callback.hideProgress();

        // An avatar-data failure resets the avatar instead of showing the generic failure message.
        if (86 == flag) {
            callback.resetAvatar();
        } else {

            callback.showFailure(flag,msg);
        }

    }


}
