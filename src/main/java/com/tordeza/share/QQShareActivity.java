/*
 * Forwards a share request to the QQ SDK and turns the SDK's callback into user feedback. onCreate
 * reads the intent extras and keeps the "type" extra in shareType. It then uses the "to" extra to
 * start a QQ, Qzone or Qzone publish share, with this activity as the listener. onActivityResult
 * hands the returned result back to the SDK so it can call onComplete, onError or onCancel, and
 * every outcome ends in finish(). Each method first offers the call to PatchProxy and runs its own
 * body only when no redirect takes it.
 */
package com.tordeza.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.share.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QQShareActivity extends Activity implements IUiListener {
    /**
     * Set in onCreate before the share starts and read in onComplete to pick the follow-up work.
     */
    private int shareType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When changeQuickRedirect is set and supports method id 1114, the whole call goes to
        // PatchProxy, including super.onCreate.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState},this,
                changeQuickRedirect,false,1114)){PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,
                changeQuickRedirect,false,1114);}
        else {super.onCreate(savedInstanceState);
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            CommUtils.showToast(getApplicationContext(), R.string.error_common);
            finish();
        } else {
            shareType = bundle.getInt("type", -1);
            // Missing extras default to -1, so an absent "to" reaches the else branch and closes
            // the activity without sharing.
            int to = bundle.getInt("to", -1);
            if (1 == to) {
                tencent.shareToQQ(QQShareActivity.this, bundle, this);
            } else if (2 == to) {
                tencent.shareToQzone(QQShareActivity.this, bundle, this);
            } else if (3 == to) {
                tencent.publishToQzone(QQShareActivity.this, bundle, this);
            } else {
                finish();
            }
        }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{requestCode,resultCode,data},this,
                changeQuickRedirect,false,1115)){PatchProxy.accessDispatchVoid(new Object[]{requestCode,resultCode,data},this,
                changeQuickRedirect,false,1115);}
        else {super.onActivityResult(requestCode, resultCode, data);
        // Passing this listener is how the SDK's result reaches onComplete, onError or onCancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);}
    }

    @Override
    public void onComplete(Object o) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{o},this,
                changeQuickRedirect,false,1116)){PatchProxy.accessDispatchVoid(new Object[]{o},this,
                changeQuickRedirect,false,1116);}
        else {JSONObject response = (JSONObject) o;
        if (response == null) {
            finish();
            return;
        }
        // A missing or non-integer "ret" leaves -1, so the share counts as failed.
        int retCode = -1;
        try {
            retCode = response.getInt("ret");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (retCode != 0) {
            CommUtils.showToast(getApplicationContext(), R.string.errcode_fail);
            finish();
        } else {
            // maps the share type to the platform code passed to the share service
            int platform;
            // For example, type 1 gives platform 1 and types 3 or 8 give 2. Types 6 or 7 broadcast
            // success and give -1, as does any other type. A value of -1 skips the share service
            // but still shows the success toast.
            if (shareType == 1) {
                platform = 1;
            } else if (shareType != 3 && shareType != 8) {
                if (shareType == 6 || shareType == 7) {
                    notifyShareSuccess();
                }
                platform = -1;
            } else {
                platform = 2;
            }
            if (platform >= 0)
                RouterUtils.startShareService(this, platform);
            CommUtils.showToast(getApplicationContext(), R.string.errcode_success);
            finish();
        }
    }}

    private void notifyShareSuccess() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0],this,
                changeQuickRedirect,false,1117)){PatchProxy.accessDispatchVoid(new Object[0],this,
                changeQuickRedirect,false,1117);}
        else {Intent intent = new Intent();
        // Receivers must register for this action to see the true "share" flag.
        intent.putExtra("share", true);
        intent.setAction("com.tordeza.share.shareSuccess");
        sendBroadcast(intent);}
    }

    @Override
    public void onError(UiError e) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{e},this,
                changeQuickRedirect,false,1118)){PatchProxy.accessDispatchVoid(new Object[]{e},this,
                changeQuickRedirect,false,1118);}
        else {finish();}
    }

    @Override
    public void onCancel() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0],this,
                changeQuickRedirect,false,1119)){PatchProxy.accessDispatchVoid(new Object[0],this,
                changeQuickRedirect,false,1119);}
        else {finish();}
    }

	public QQShareActivity(){}
	public static ChangeQuickRedirect changeQuickRedirect;
}
