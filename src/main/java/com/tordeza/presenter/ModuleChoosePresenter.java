/*
 * Loads plate info through ApiService and gives the parsed data to a ModuleChooseView. Both load
 * methods send the same request and differ only in the argument. The reply is handled in success
 * under id 189, and a network failure calls hideProgress and showFailure.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.DiscussionZoneModuleChooseModelRes;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ModuleChooseView;

/**
 * Description：模块选择
 */
public class ModuleChoosePresenter implements NetworkUtils.ResponseListener {
    private Context context;
    private ModuleChooseView callback;
    private ApiService requester;

    public ModuleChoosePresenter(Context context, ModuleChooseView callback) {
        this.context = context;
        this.callback = callback;
        requester = new ApiService(context, this);
    }

    /**
     * Sends an empty string in place of a type, where loadModulesByType sends one.
     */
    public void loadModules() {
        requester.getPlateInfo("");

    }

    public void loadModulesByType(int type) {
        // The int is sent as its decimal text, e.g. type 2 is sent as "2".
        requester.getPlateInfo(type+"");
    }

    @Override
    public void success(int requestId, String message) {
        // A null message skips all handling, so hideProgress is not called for it.
        if (message != null) {
            callback.hideProgress();
            String code = ApiService.getRequestCode(message);
            switch (requestId) {
                case 189:
                    if (code.equals("0000")) {
                        DiscussionZoneModuleChooseModelRes discussionZoneModuleChooseModelRes = JsonUtils.readJson2Entity(message, DiscussionZoneModuleChooseModelRes.class);
                        // showModule is only called when both the parsed reply and its data
                        // are non-null. Otherwise the view gets no callback, although loading was
                        // already hidden.
                        if (discussionZoneModuleChooseModelRes != null) {
                            DiscussionZoneModuleChooseModelRes.DataBean dataBean = discussionZoneModuleChooseModelRes.getData();
                            if (dataBean != null) {
                               callback.showModule(dataBean);
                            }

                        }

                    } else {
                        // Only a code other than "0000" reaches showModuleError.
                        callback.showModuleError(code);
                    }
                    break;
            }
        }
    }

    @Override
    public void failure(int requestId, String message) {
        callback.hideProgress();
        callback.showFailure(requestId, message);
    }
}
