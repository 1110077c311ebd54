/*
 * Receives WeChat payment results. The launching intent, and each later one, is passed to
 * handleIntent with this activity as handler. For a payment response, onResp posts an RxBus event
 * naming the outcome, then finishes the activity.
 */
package com.tordeza.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tordeza.application.MyApplication;
import com.tordeza.presenter.OrderPresenter;
import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付接口回调类
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    private OrderPresenter payHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payHelper = new OrderPresenter(MyApplication.getInstance());
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("WXPayEntryActivity", "RESP : " + resp);
        // type 5 is a payment result
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                // On success, posts "ORDER_AFTER_PAY" with an empty payload. A user cancel posts
                // nothing, and any other error posts "ORDER_AFTER_PAY_FAIL".
                RxBus.get().post("ORDER_AFTER_PAY", "");
            } else if (resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                RxBus.get().post("ORDER_AFTER_PAY_FAIL", "");
            }
        }
        // Runs for every response, including non-payment ones, so the activity never stays open.
        finish();
    }
}
