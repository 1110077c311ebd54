/*
 * Adapts the network layer's string callback to a NetworkUtils.ResponseListener. A reply goes to
 * success only when it is non-empty and ApiService.getRequestCode finds a code in it; any other
 * reply, and any transport failure, goes to failure. Each method first lets a loaded Robust patch
 * replace its body.
 */
package com.tordeza.tools;

import android.text.TextUtils;

import com.tordeza.base.model.BaseModel;
import com.tordeza.base.network.NetworkManager;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StringResultAdapter extends NetworkManager.ResultStringCallback {

    public static ChangeQuickRedirect patchRedirect;
    private NetworkUtils.ResponseListener responseListener;

    @Override
    public void onSuccess(int request_code, Object response) {
        // Casting null succeeds, so a null response reaches handleResponse and is reported as a
        // failure.
        handleResponse(request_code, ((String) response));
    }

    public StringResultAdapter(NetworkUtils.ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public void handleResponse(int request_code, String response) {
        // When a patch is loaded and claims this method, the patch runs instead and none of the
        // checks below happen.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{request_code, response}, this, patchRedirect, false,6205)) {
            PatchProxy.accessDispatchVoid(new Object[]{request_code, response}, this, patchRedirect, false,6205);
        } else {
            // 当请求失败时。response为null
            if (TextUtils.isEmpty(response)) {
                notifyFailure(request_code);
                return;
            }
            // A non-empty body still counts as a failure when no request code can be read from it.
            String code = ApiService.getRequestCode(response);
            if (TextUtils.isEmpty(code)) {
                notifyFailure(request_code);
                return;
            }
            responseListener.success(request_code, response);
        }
    }

    private void notifyFailure(int request_code) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{request_code}, this, patchRedirect, false,6206)) {
            PatchProxy.accessDispatchVoid(new Object[]{request_code}, this, patchRedirect, false,6206);
        } else {
            // Here the failure is sent as a JSON-serialized BaseModel with status "fail" and
            // message "-0001". onFailure passes only the bare string "-0001".
            BaseModel result = new BaseModel();
            result.setMessage("-0001");
            result.setStatus("fail");
            responseListener.failure(request_code, JsonUtils.writeEntity2Json(result));
        }
    }

    @Override
    public void onFailure(int request_code, Exception e) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{request_code, e}, this, patchRedirect, false,6207)) {
            PatchProxy.accessDispatchVoid(new Object[]{request_code, e}, this, patchRedirect, false,6207);
        } else {
            responseListener.failure(request_code, "-0001");
            // A stack trace is printed only for request code 95, the number ApiEndpoints gives
            // "/report/getInfo".
            if (request_code == 95) {
                e.printStackTrace();
            }
        }
    }

}
