/*
 * Runs a phone verification flow for a PhoneAuthView: fetching a captcha image, validating the
 * typed captcha, sending an auth code and logging in with phone and code. It implements both the
 * text and byte response listeners. The ApiService is built with this object as text listener, and
 * requestKaptcha passes it again so the image arrives as raw bytes through success(int, byte[]).
 * Text replies are dispatched by action 201, 203, 204 or 210; each shows parsed data, or calls
 * clearPhone for 210, on "0000" and passes any other code to its own phone method. Action 86
 * carries the image, and its failure resets the view instead of showing an error.
 */
package com.tordeza.presenter;

import android.content.Context;
import android.util.Log;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.AuthPhoneResModel;
import com.tordeza.model.response.KaptchaValidateResModel;
import com.tordeza.model.response.ThirdLoginByResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.PhoneAuthView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VerifyListener implements NetworkUtils.ResponseByteListener, NetworkUtils.ResponseListener {

    private Context context;
    private PhoneAuthView callback;
    private ApiService requester;

    public VerifyListener(Context context, PhoneAuthView callback) {
        this.context = context;
        this.callback = callback;
        // This object serves as both listener types, so text replies and byte replies both end up
        // in this class.
        requester = new ApiService(context, this);
    }

    /**
     * ------------------------------------------requestKaptcha---------------------------------------------
     */

    public void requestKaptcha() {

        // With no parameters, an empty Object array and id 5111 go to the guard; if supported,
        // PatchProxy.accessDispatchVoid runs instead.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5111)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5111);
        } else {
            // Passing this object selects the byte listener, so the reply reaches success(int,
            // byte[]) rather than the String overload.
            requester.getCaptchaImage(this);
        }
    }

    /**
     * ------------------------------------------validateKaptcha---------------------------------------------
     */

    public void validateKaptcha(String code) {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 5112)) {
            PatchProxy.accessDispatchVoid(new Object[]{code}, this, changeQuickRedirect, false, 5112);
        } else {
            requester.validateKaptcha(code);
        }
    }

    /**
     * ------------------------------------------sendAuthCode---------------------------------------------
     */

    public void sendAuthCode(String account, String captchaCode) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{account, captchaCode}, this, changeQuickRedirect, false, 5113)) {
            PatchProxy.accessDispatchVoid(new Object[]{account, captchaCode}, this, changeQuickRedirect, false, 5113);
        } else {
            // The captcha code travels with the account, so the validated captcha must be known
            // before this is called.
            requester.sendAuthCode(account, captchaCode);
        }
    }


    /**
     * ------------------------------------------phoneValidCodeLogin---------------------------------------------
     */
    public void phoneValidCodeLogin(String phone, String phoneValidCode) {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{phone, phoneValidCode}, this, changeQuickRedirect, false, 5115)) {
            PatchProxy.accessDispatchVoid(new Object[]{phone, phoneValidCode}, this, changeQuickRedirect, false, 5115);
        } else {
            requester.phoneValidCodeLogin(phone, phoneValidCode);
        }
    }

    @Override
    public void success(int action, String result) {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, result}, this, changeQuickRedirect, false, 5116)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, result}, this, changeQuickRedirect, false, 5116);
        } else {
            Log.e("test", "------------------------modify------success------------------");
            // A null body returns without hiding progress or telling the view.
            if (result == null) {
                return;
            }
            String code = ApiService.getRequestCode(result);

            // -------------------------------------------------phone-------------------------------------------
            if (201 == action) {
                if (code.equals("0000")) {
                    KaptchaValidateResModel resModel = JsonUtils.readJson2Entity(result, KaptchaValidateResModel.class);
                    if (resModel != null) {

                        // The data is checked as well, so a "0000" reply without data shows
                        // nothing.
                        if (resModel.getData() != null) {
                            KaptchaValidateResModel.Data resData = resModel.getData();
                            callback.showKaptchaResult(resData);
                        }
                    }
                } else {
                    callback.showPhoneError(code);
                }
            } else if (203 == action) {
                if (code.equals("0000")) {
                    AuthPhoneResModel resModel = JsonUtils.readJson2Entity(result, AuthPhoneResModel.class);
                    // On "0000", the data bean is handed to showPhoneAuth after a successful
                    // parse.
                    if (resModel != null) {
                        AuthPhoneResModel.DataBean data = resModel.getData();
                        callback.showPhoneAuth(data);
                    }
                } else {
                    callback.showPhoneWarning(code);
                }
            } else if (204 == action) {
                if (code.equals("0000")) {
                    ThirdLoginByResModel resModel = JsonUtils.readJson2Entity(result, ThirdLoginByResModel.class);
                    if (resModel != null) {
                        // The whole model is passed, not just its data.
                        callback.showPhoneLogin(resModel);
                    }
                } else {
                    callback.showPhoneNotice(code);
                }
            } else if (210 == action) {
                // Action 210 needs no parsing; a "0000" code only leads to clearPhone.
                if (code.equals("0000")) {
                    callback.clearPhone();
                } else {
                    callback.showPhoneTip(code);
                }
            }
        }
    }

    @Override
    public void success(int action, byte[] result) {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, result}, this, changeQuickRedirect, false, 5117)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, result}, this, changeQuickRedirect, false, 5117);
        } else {
            // A null or zero-length image is dropped before hideProgress, so progress stays shown.
            if (result == null || result.length <= 0) {
                return;
            }

            callback.hideProgress();

            // Byte replies with any other action hide progress but show nothing.
            if (86 == action) {

                callback.showKaptchaImage(result);
            }
        }
    }

    @Override
    public void failure(int action, String error) {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, error}, this, changeQuickRedirect, false, 5118)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, error}, this, changeQuickRedirect, false, 5118);
        } else {
            // Progress is hidden for every failure before the action is checked.
            callback.hideProgress();

            // A failed captcha image fetch resets the phone view instead of showing the error
            // text; every other failure goes to showFailure with its action.
            if (86 == action) {
                callback.hideProgress();
                callback.resetPhone();
            } else {
                callback.showFailure(action, error);
            }
        }
    }

    /**
     * Static and shared by all instances; while it is null, both success overloads and every
     * request run their normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
