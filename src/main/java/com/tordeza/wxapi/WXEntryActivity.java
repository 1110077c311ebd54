/*
 * Receives WeChat SDK results for login and sharing. onCreate creates and registers the API
 * object, then hands the launching intent to handleIntent with this activity as handler;
 * onNewIntent does the same for later intents. onResp sends a login code to the static
 * authCallback, or routes a share result by its transaction prefix, then always finishes the
 * activity.
 */
package com.tordeza.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.RouterUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录、分享回调界面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    /**
     * Static, so a callback set through setAuthCallback before this activity is created reaches
     * the instance WeChat launches. It stays set until it is replaced.
     */
    private static AuthCallback authCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("onCreate", "WXEntryActivity-->");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Dispatches any request or response carried in the launching intent to onReq or onResp.
        wxApi.handleIntent(getIntent(), this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent before handing it on.
        setIntent(intent);
        if (wxApi != null)
            wxApi.handleIntent(intent, this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxApi != null)
            wxApi.detach();
    }
    @Override
    public void onReq(BaseReq baseReq) {
    }
    @Override
    public void onResp(BaseResp baseResp) {
        // errCode 0 means success. Any successful response that is not type 2 is cast to
        // SendAuth.Resp to read the login code.
        if(baseResp.errCode == 0) {
            // type 2 is a share result, anything else is a login (auth) result
            if (2 == baseResp.getType()) {
                handleTransaction(baseResp.transaction);
                CommUtils.showToast(getApplicationContext(), R.string.errcode_success);
            } else {
                String code = ((SendAuth.Resp) baseResp).code;
                if (authCallback != null)
                    authCallback.onAuthCode(code);
            }
        } else if (BaseResp.ErrCode.ERR_USER_CANCEL != baseResp.errCode) {
            CommUtils.showToast(getApplicationContext(), R.string.errcode_fail);
        }
        finish();
    }
    private void handleTransaction(String transaction) {
        // share type passed to the share service: 1 case, 2 estimate image
        int type = -1;
        // Prefix order matters, because "case_challenge" also starts with "case". For example,
        // "case_challenge_12" only broadcasts, while "case_9" sets type 1 and starts the share
        // service.
        if (transaction.startsWith("case_challenge")) {
            notifyShareSuccess();
        } else if (transaction.startsWith("info_article")) {
            notifyShareSuccess();
        } else if (transaction.startsWith("case")) {
            type = 1;
        } else if (transaction.startsWith("estimate_image")) {
            type = 2;
        }
        // Prefixes with no match, and the two broadcast cases, leave type at -1, so the service is
        // not started.
        if (type > 0) {
            RouterUtils.startShareService(WXEntryActivity.this, type);
        }
    }


    private void notifyShareSuccess() {
        Intent intent = new Intent();
        intent.putExtra("share", true);
        intent.setAction("com.tordeza.share.shareSuccess");
        sendBroadcast(intent);
    }

    public static void setAuthCallback(AuthCallback authCallback) {
        WXEntryActivity.authCallback = authCallback;
    }

    public interface AuthCallback {
        void onAuthCode(String code);
    }
}
