/*
 * Requests either a major by id or guide info by type and id, and fills a MajorListView with the
 * list from whichever reply arrives. Id 108 parses a GuideInfoModel and id 105 a
 * MajorInfoDetailModel. Each model runs formatData and its getList goes to showMajors. A code
 * other than "0000" or a body that does not parse calls resetMajors instead, while a transport
 * failure calls clearMajors.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.GuideInfoModel;
import com.tordeza.model.response.MajorInfoDetailModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.MajorListView;

public class GuideInfoPresenter implements NetworkUtils.ResponseListener {
    private MajorListView listener;
    private ApiService requester;

    public GuideInfoPresenter(Context context, MajorListView listener) {
        this.listener = listener;
        requester = new ApiService(context, this);
    }

    public void requestMajor(String majorId) {
        requester.getMajorById(majorId);
    }

    public void requestGuide(int type, String guideId) {
        requester.getGuideInfo(type, guideId);
    }

    @Override
    public void success(int id, String responseJson) {
        String response_code = ApiService.getRequestCode(responseJson);

        GuideInfoModel result;
        MajorInfoDetailModel resultM;

        switch (id) {
            case 108:
                if (response_code.equals("0000")) {
                    result = JsonUtils.readJson2Entity(responseJson, GuideInfoModel.class);
                    if (result != null) {
                        // formatData runs before getList, so the view receives the list as it
                        // stands after formatting.
                        result.formatData();
                        listener.showMajors(result.getList());
                    } else {
                        listener.resetMajors();
                    }
                } else {
                    listener.resetMajors();
                }
                break;
            case 105:
                if (response_code.equals("0000")) {
                    resultM = JsonUtils.readJson2Entity(responseJson, MajorInfoDetailModel.class);
                    if (resultM != null) {
                        // Same order as the 108 branch: format first, then take the list.
                        resultM.formatData();
                        listener.showMajors(resultM.getList());
                    } else {
                        listener.resetMajors();
                    }
                } else {
                    listener.resetMajors();
                }
                break;
        }
    }

    @Override
    public void failure(int id, String exception) {
        // Failures call clearMajors rather than resetMajors, and the id and message are not passed
        // on to the view.
        listener.clearMajors();
    }
}
