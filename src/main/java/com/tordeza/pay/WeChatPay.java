/*
 * WeChatRequestBuilder collects the per-order prepay id, nonce, timestamp and sign, and build adds
 * the fixed app id, partner id and package value. pay() takes the finished PayReq, registers the
 * app and sends the request. The setters may be called in any order before build, but a setter
 * called after build still changes the PayReq that the built object holds.
 */
package com.tordeza.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * One WeChat payment: the prepay fields of the server's order go to WeChat as a PayReq; the result
 * comes back through wxapi/WXPayEntryActivity.
 */
public class WeChatPay {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** The merchant account the payments go to; WeChat refuses a payment request without it. */
    private static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";

    private final Activity activity;
    private final PayReq request;

    private WeChatPay(Activity activity, PayReq request) {
        this.activity = activity;
        this.request = request;
    }

    public void pay() {
        // Created on each pay call, with the same app id that build wrote into the request.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
        // Registers the app id before the request is sent.
        api.registerApp(APP_ID);
        api.sendReq(request);
    }

    public static class WeChatRequestBuilder {
        private Activity activity;
        /**
         * One PayReq per builder; build passes this same object on, so two builds from one builder
         * share it.
         */
        private final PayReq request = new PayReq();

        public WeChatRequestBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public WeChatRequestBuilder setPrepayId(String prepayId) {
            request.prepayId = prepayId;
            return this;
        }

        public WeChatRequestBuilder setNonceStr(String nonceStr) {
            request.nonceStr = nonceStr;
            return this;
        }

        public WeChatRequestBuilder setTimestamp(String timestamp) {
            request.timeStamp = timestamp;
            return this;
        }

        public WeChatRequestBuilder setSign(String sign) {
            request.sign = sign;
            return this;
        }

        public WeChatPay build() {
            // Set in build after the setters have run, so these three fields always hold the fixed
            // values.
            request.appId = APP_ID;
            request.partnerId = PARTNER_ID;
            // A fixed string sent with every request.
            request.packageValue = "Sign=WXPay";
            return new WeChatPay(activity, request);
        }
    }
}
