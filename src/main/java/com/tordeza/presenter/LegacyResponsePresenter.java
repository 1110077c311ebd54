/*
 * Drives an UploadView from ApiService replies of two kinds: a byte reply requested by fetchData,
 * and string replies that carry a result code. The presenter is registered as the string listener
 * through the ApiService constructor and as the byte listener passed to getCaptchaImage, so both
 * success overloads come back here.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.UploadView;

/**
 * 处理业务综合类，处理之间互动，刷新view
 */
@Deprecated
public class LegacyResponsePresenter implements NetworkUtils.ResponseByteListener, NetworkUtils.ResponseListener {
    private Context context;
    private UploadView listener;
    private ApiService requester;

    public LegacyResponsePresenter(Context context, UploadView listener) {
        this.context = context;
        this.listener = listener;
        requester = new ApiService(context, this);
    }

    public void fetchData() {
        requester.getCaptchaImage(this);
    }

    @Override
    public void success(int identifier, byte[] bytes) {
        listener.hideProgress();
        // Only a non-empty byte array for identifier 86 reaches the view; progress has already
        // been hidden either way.
        if (bytes != null && bytes.length > 0) {
            switch (identifier) {
                case 86:
                    listener.showUploadData(bytes);
                    break;
            }
        }
    }

    @Override
    public void success(int identifier, String response) {
        listener.hideProgress();
        if (response != null) {
            String code = ApiService.getRequestCode(response);
            // Each identifier maps "0000" to one view call and any other code to a second call
            // that receives the code: 84 clear or tip, 85 reset or error, 87 hide or result.
            switch (identifier) {
                case 84:
                    if (code.equals("0000")) {
                        listener.clearUpload();
                    } else {
                        listener.showUploadTip(code);
                    }
                    break;
                case 85:
                    if (code.equals("0000")) {
                        listener.resetUpload();
                    } else {
                        listener.showUploadError(code);
                    }
                    break;
                case 87:
                    if (code.equals("0000")) {
                        listener.hideUpload();
                    } else {
                        listener.showUploadResult(code);
                    }
                    break;
            }
        }
    }

    @Override
    public void failure(int identifier, String errorString) {
        listener.showFailure(identifier, errorString);
    }
}
