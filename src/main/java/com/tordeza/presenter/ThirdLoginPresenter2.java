/*
 * Sends third-party login requests through an ApiService and turns the replies into calls on a
 * ThirdPartyView. requestLogin and sendRequest start the two kinds of request, and because this
 * presenter is the listener given to the ApiService, results return through success and failure.
 * success dispatches by request code: 231 goes to showThirdPartyLogin and 232 goes to
 * showThirdPartyBind, each after parsing a reply whose code is "0000". Any other reply code for
 * either request calls hideThirdParty, and failure passes the code and text straight to the view.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.ThirdLoginByResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ThirdPartyView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes third-party login results to the ThirdPartyView. The Context is only handed to TordeZaApi
 * and is not kept.
 */
public class ThirdLoginPresenter2 implements NetworkUtils.ResponseListener {
    /**
     * When this is set and PatchProxy supports the method's id, each method below hands the call
     * to PatchProxy and skips its body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private ApiService requester;
    private ThirdPartyView view;

    public ThirdLoginPresenter2(final Context context, ThirdPartyView view) {
        this.requester = new ApiService(context, this);
        this.view = view;
    }

    public void requestLogin(String code) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{code}, this, patchRedirect, false, 5290)) {
            PatchProxy.accessDispatchVoid(new Object[]{code}, this, patchRedirect, false, 5290);
            return;
        }
        requester.loginByCode(code);
    }

    public void sendRequest(int thirdParty, String accessToken) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{thirdParty, accessToken}, this, patchRedirect, false, 5291)) {
            PatchProxy.accessDispatchVoid(new Object[]{thirdParty, accessToken}, this, patchRedirect, false, 5291);
            return;
        }
        requester.loginByAccessToken(thirdParty, accessToken);
    }

    @Override
    public void success(int requestCode, String info) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(requestCode), info}, this, patchRedirect, false, 5292)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), info}, this, patchRedirect, false, 5292);
            return;
        }
        // A null reply is dropped before parsing, so the view gets no call at all.
        if (info == null) {
            return;
        }

        String httpCode = ApiService.getRequestCode(info);
        // Request codes other than 231 and 232 are ignored.
        if (231 == requestCode) {
            if (httpCode.equals("0000")) {
                ThirdLoginByResModel thirdPartyUserInfo = JsonUtils.readJson2Entity(info, ThirdLoginByResModel.class);
                // If parsing yields null, nothing is shown, and hideThirdParty is not called
                // either.
                if (thirdPartyUserInfo != null) {
                    view.showThirdPartyLogin(thirdPartyUserInfo.getData());
                }
            } else {
                view.hideThirdParty();
            }
        } else if (232 == requestCode) {
            if (httpCode.equals("0000")) {
                ThirdLoginByResModel thirdPartyUserInfo = JsonUtils.readJson2Entity(info, ThirdLoginByResModel.class);
                if (thirdPartyUserInfo != null) {
                    view.showThirdPartyBind(thirdPartyUserInfo.getData());
                }
            } else {
                view.hideThirdParty();
            }
        }
    }

    @Override
    public void failure(int requestCode, String info) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(requestCode), info}, this, patchRedirect, false, 5293)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), info}, this, patchRedirect, false, 5293);
        } else {
            view.showFailure(requestCode, info);
        }
    }

}
