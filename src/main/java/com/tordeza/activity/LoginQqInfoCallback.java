/*
 * Receives the QQ login result, passes the JSON to the login activity so it can apply the token,
 * then either continues with QQ login or shows a failure toast.
 */
package com.tordeza.activity;

import android.content.Context;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.share.login.BaseLoginListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class LoginQqInfoCallback extends BaseLoginListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginActivity activity;

    LoginQqInfoCallback(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onLoginData(JSONObject object) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 3611)) {
            PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 3611);
            return;
        }
        // Applying the token must come first, because the check below reads the activity's tencent
        // state after this call.
        activity.applyQqToken(object);
        // Either a null tencent object or a null QQ token counts as failure; in that case
        // loginWithQq is never called.
        if (activity.tencent == null || activity.tencent.getQQToken() == null) {
            CommUtils.showToast(activity.getApplicationContext(),
                    R.string.login_failed);
        } else {
            activity.loginWithQq();
        }
    }
}
