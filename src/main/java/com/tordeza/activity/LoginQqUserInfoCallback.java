/*
 * Takes the QQ user-info JSON and records three values from it on the login activity with bind
 * type 1. It then asks the login presenter, via checkThirdBinding, about binding for these values.
 */
package com.tordeza.activity;

import android.content.Context;

import com.tordeza.share.login.BaseLoginListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginQqUserInfoCallback extends BaseLoginListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginActivity activity;

    LoginQqUserInfoCallback(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onLoginData(JSONObject object) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 3612)) {
            PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 3612);
            return;
        }
        try {
            activity.thirdBindType = 1;
            // Fields are filled in this order: nickname into thirdOpenId, the tencent open id into
            // thirdAvatar, and figureurl_qq_1 into thirdNickname. checkThirdBinding gets the same
            // three values in the same order.
            activity.thirdOpenId = object.getString("nickname");
            activity.thirdAvatar = activity.tencent.getOpenId();
            activity.thirdNickname = object.getString("figureurl_qq_1");
            activity.loginPresenter.checkThirdBinding(1,
                    object.getString("nickname"), activity.tencent.getOpenId(),
                    object.getString("figureurl_qq_1"));
        } catch (JSONException e) {
            // getString throws when a key is missing. Any fields set before that point stay set,
            // the binding check is skipped, and the stack trace is only printed.
            e.printStackTrace();
        }
    }
}
