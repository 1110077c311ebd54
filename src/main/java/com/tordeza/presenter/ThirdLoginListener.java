/*
 * Drives third-party and account login for a screen. It sends openid login, account and password
 * login, binding checks and channel statistics through an ApiService that reports back here, and
 * it forwards parsed results to a ThirdLoginView and, when one is given, a ThirdLoginView2.
 * success returns early if the Activity behind context is finishing or the body is null, then
 * branches on action. Actions 234 and 114 are both parsed as ThirdLoginByResModel and handled the
 * same way. Action 158 hides progress and is parsed as ThirdLoginModel for the second view. Every
 * failure goes to callback.showFailure.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.ThirdLoginByResModel;
import com.tordeza.model.response.ThirdLoginModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ThirdLoginView;
import com.tordeza.view2.ThirdLoginView2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Presenter for third-party login and account binding. It sends requests through its own
 * TordeZaApi and routes each reply, by action code, to one of two views.
 */
public class ThirdLoginListener implements NetworkUtils.ResponseListener {


    private ThirdLoginView callback;
    /**
     * This context is the one success casts to Activity, so it must be an Activity for replies to
     * be handled.
     */
    private Context context;
    private ApiService requester;
    /**
     * This field is null when the two-argument constructor is used; only the action 158 branch
     * reads it.
     */
    private ThirdLoginView2 loginCallback;

    public ThirdLoginListener(Context context, ThirdLoginView callback) {
        this.context = context;
        this.callback = callback;
        requester = new ApiService(context, this);
    }

    /**
     * Use this constructor whenever action 158 replies can arrive, since they go to loginCallback.
     */
    public ThirdLoginListener(Context context, ThirdLoginView callback, ThirdLoginView2 loginCallback) {
        this.context = context;
        this.callback = callback;
        this.loginCallback = loginCallback;
        requester = new ApiService(context, this);
    }

    /**
     * ------------------------------------------requestThird---------------------------------------------
     */

    public void requestThirdLogin(Context context, String openid) {
        // The context argument given here is passed to accessLogin. It is separate from the field
        // that success checks.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, openid}, this, changeQuickRedirect, false, 5086)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, openid}, this, changeQuickRedirect, false, 5086);
        } else {
            requester.accessLogin(context, openid);
        }
    }

    /**
     * ------------------------------------------loginByAccount---------------------------------------------
     */

    public void loginByAccount(Context context, String account, String password, boolean isBase64Coding) {
        // The boolean is boxed with new Boolean so it fits the Object array given to PatchProxy
        // with id 5087.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, account, password, new Boolean(isBase64Coding)}, this, changeQuickRedirect, false, 5087)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, account, password, new Boolean(isBase64Coding)}, this, changeQuickRedirect, false, 5087);
        } else {
            requester.loginByAccount(context, account, password, isBase64Coding);

        }
    }

    /**
     * ------------------------------------------checkThirdBinding---------------------------------------------
     */

    public void checkThirdBinding(int type, String nickName, String openId, String headImgUrl) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{type, nickName, openId, headImgUrl}, this, changeQuickRedirect, false, 5088)) {
            PatchProxy.accessDispatchVoid(new Object[]{type, nickName, openId, headImgUrl}, this, changeQuickRedirect, false, 5088);
        } else {
            // The type, nickname, openId and avatar URL are forwarded unchanged.
            requester.checkThirdBinding(type, nickName, openId, headImgUrl);
        }
    }

    /**
     * ------------------------------------------requestChannelStatistics---------------------------------------------
     */

    public void requestChannelStatistics(String channel) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{channel}, this, changeQuickRedirect, false, 5089)) {
            PatchProxy.accessDispatchVoid(new Object[]{channel}, this, changeQuickRedirect, false, 5089);
        } else {
            requester.getChannelStatistics(channel);
        }
    }

    @Override
    public void success(int action, String result) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, result}, this, changeQuickRedirect, false, 5090)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, result}, this, changeQuickRedirect, false, 5090);
        } else {
            // Casting context to Activity means a non-Activity context throws here. A finishing
            // Activity receives no callbacks, so results never reach a screen that is closing.
            if (((Activity) context).isFinishing() || result == null) {
                return;
            }
            String code = ApiService.getRequestCode(result);
            // Actions 234 and 114 run the same steps against the same model and view methods, so a
            // change to one branch must be copied to keep them alike.
            if (action == 234) {
                if (code.equals("0000")) {
                    ThirdLoginByResModel resModel = JsonUtils.readJson2Entity(result, ThirdLoginByResModel.class);
                    if (resModel != null) {
                        callback.showThirdLoginData(resModel.getData());
                    } else {
                        // "-0001" reports a response that could not be parsed
                        callback.showThirdLoginError("-0001");
                    }
                } else {
                    callback.showThirdLoginError(code);
                }
            } else if (action == 158) {
                // This is the only success branch that hides progress; the 234 and 114 branches
                // leave that to the view.
                callback.hideProgress();
                if (code.equals("0000")) {
                    ThirdLoginModel resModel = JsonUtils.readJson2Entity(result, ThirdLoginModel.class);
                    if (resModel != null) {
                        loginCallback.showLoginResult(resModel);
                    }else {
                        // A parse failure here is reported on callback rather than loginCallback,
                        // unlike the result and error paths of this branch.
                        callback.showThirdLoginError("-0001");
                    }
                } else {
                    // A non-success code is reported through showCheckBindingError.
                    loginCallback.showCheckBindingError(code);
                }
            }else if(action == 114) {
                if(code.equals("0000")) {
                    ThirdLoginByResModel resModel = JsonUtils.readJson2Entity(result, ThirdLoginByResModel.class);
                    if (resModel != null) {
                        callback.showThirdLoginData(resModel.getData());
                    } else {
                        callback.showThirdLoginError("-0001");
                    }
                } else {
                    callback.showThirdLoginError(code);
                }
            }
        }
    }

    @Override
    public void failure(int action, String error) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, error}, this, changeQuickRedirect, false, 5091)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, error}, this, changeQuickRedirect, false, 5091);
        } else {
            // Failures of every action go to the first view, and progress is not hidden here.
            callback.showFailure(action, error);
        }
    }


    /**
     * Static field shared across instances; null means every guard runs the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
