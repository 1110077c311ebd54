/*
 * Phone verification callbacks: an auth result DataBean, a login response, the captcha image and
 * its validation Data, then notice, tip, error and warning strings.
 */
package com.tordeza.view2;

import com.tordeza.model.response.AuthPhoneResModel;
import com.tordeza.model.response.KaptchaValidateResModel;
import com.tordeza.model.response.ThirdLoginByResModel;

/**
 * 验证手机号码，获取验证码
 */
public interface PhoneAuthView extends BaseView {
    void showPhoneAuth(AuthPhoneResModel.DataBean dataBean);

    void showPhoneLogin(ThirdLoginByResModel thirdLoginBy);

    /**
     * The image arrives as a raw byte array, not as a decoded bitmap or a URL.
     */
    void showKaptchaImage(byte[] bytes);

    void showKaptchaResult(KaptchaValidateResModel.Data data);

    void showPhoneNotice(String message);

    void showPhoneTip(String msg);

    void showPhoneError(String message);

    void showPhoneWarning(String message);

    void resetPhone();

    void clearPhone();
}
