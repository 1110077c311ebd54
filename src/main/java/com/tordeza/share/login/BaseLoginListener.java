/*
 * Base QQ SDK login listener. Errors, cancellations, null responses and empty JSON responses all
 * show the same failure toast. Only a non-empty JSON object reaches onLoginData, which subclasses
 * override to use the login data. Each callback first defers to PatchProxy when a redirect is set.
 */
package com.tordeza.share.login;

import android.content.Context;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class BaseLoginListener implements IUiListener {
    /**
     * Used only to show the failure toasts.
     */
    private Context context;

    public BaseLoginListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object o) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{o},this,
                changeQuickRedirect,false,1111)){PatchProxy.accessDispatchVoid(new Object[]{o},this,
        changeQuickRedirect,false,1111);}
        else {if (o == null) {
            CommUtils.showToast(context, "登录失败");
        } else {
            JSONObject object = (JSONObject) o;
            // A response object with no keys counts as a failed login, the same as a null
            // response.
            if (object != null && object.length() == 0) {
                CommUtils.showToast(context, "登录失败");
            } else {
                onLoginData((JSONObject) o);
            }
        }}
    }

    /**
     * Called only with a non-empty JSON object. The base version does nothing, so the login data
     * is dropped unless a subclass overrides this.
     */
    protected void onLoginData(JSONObject data) {

    }


    @Override
    public void onError(UiError uiError) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{uiError},this,
                changeQuickRedirect,false,1112)){PatchProxy.accessDispatchVoid(new Object[]{uiError},this,
        changeQuickRedirect,false,1112);}
        else {CommUtils.showToast(context, "登录失败");}
    }

    @Override
    public void onCancel() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0],this,
                changeQuickRedirect,false,1113)){PatchProxy.accessDispatchVoid(new Object[0],this,
        changeQuickRedirect,false,1113);}
        else {CommUtils.showToast(context, "登录失败");}
    }

	public static ChangeQuickRedirect changeQuickRedirect;
}
