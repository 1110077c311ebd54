package com.tordeza.tools;

/**
 * Told the captcha that SmsCaptchaSender read from an incoming SMS.
 */
public interface ResponseListener2 {
    void onCaptchaReceived(String captcha);
}
