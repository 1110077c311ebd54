/*
 * Requests one page of the user's case clips and routes the reply to a CaseClipView. The
 * constructor registers this object as the listener of its own ApiService, so a call to
 * fetchCaseClipList later comes back through success or failure with a numeric flag. success acts
 * only on flag 165. A "0000" code parses the body and shows its data; any other code is shown as
 * an error.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.entry.CaseDataFromCaseClip;
import com.tordeza.model.response.CaseClipResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CaseClipView;

/**
 * 获取用户病例剪报列表的发起请求者
 */
public class CaseClipListRequester implements NetworkUtils.ResponseListener {

    private CaseClipView callback;

    private ApiService helper;

    private Context context;

    public CaseClipListRequester(Context context, CaseClipView callback) {

        this.callback = callback;

        this.context = context;

        helper = new ApiService(context, this);

    }

    /**
     * type is passed to the request unchanged.
     */
    public void fetchCaseClipList(int type, int pageNum, int pageSize) {
        helper.getMyCases(type, pageNum, pageSize);
    }

    @Override
    public void success(int flag, String msg) {

        // A null body returns before any view call, so the view gets neither hideProgress nor a
        // result.
        if (msg == null) {
            return;
        }

        callback.hideProgress();

        String code = ApiService.getRequestCode(msg);

        if (165 == flag) {

            if (code.equals("0000")) {

                CaseClipResModel model = JsonUtils.readJson2Entity(msg, CaseClipResModel.class);

                // If parsing yields no model or no data, the method ends quietly after
                // hideProgress and the view gets no result.
                if (null == model || null == model.getData()) {
                    return;
                }

                CaseDataFromCaseClip data = model.getData();

                callback.showCaseClip(data);

            } else {

                callback.showCaseClipError(code);

            }

        }

    }

    @Override
    public void failure(int flag, String msg) {

        callback.hideProgress();

        // Transport failures pass the raw flag and message to the view for any flag.
        callback.showFailure(flag,msg);
    }
}
