/*
 * Requests one page of case guides for given disease tags and passes the asynchronous reply to a
 * CaseGuideView. The constructor builds an ApiService with this object as its listener, so replies
 * come back through success or failure. success acts only on action 266. When the request code is
 * "0000" it parses the body into GetCaseGuideListResModel and shows its data; any other code goes
 * to showCaseGuideError. failure hides the progress indicator and then reports the action and
 * error text.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.GetCaseGuideListResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CaseGuideView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseGuideListListener implements NetworkUtils.ResponseListener {


    private ApiService requester;
    private CaseGuideView callback;

    public CaseGuideListListener(Context context, CaseGuideView callback) {
        // Because this object is the listener, every reply to requests sent through this requester
        // arrives at success or failure below.
        requester = new ApiService(context, this);
        this.callback = callback;
    }
    
    /**
     * ------------------------------------------requestCaseGuideList---------------------------------------------
     */

    public void requestCaseGuideList(int pageNum, String diseaseTags) {
        // When changeQuickRedirect is non-null and PatchProxy.isSupport accepts id 5108, the
        // arguments are handed to PatchProxy.accessDispatchVoid and the normal body is skipped.
        // Each method here uses the same guard with its own id, and the id must match in both
        // calls.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{pageNum, diseaseTags}, this, changeQuickRedirect, false, 5108)) {
            PatchProxy.accessDispatchVoid(new Object[]{pageNum, diseaseTags}, this, changeQuickRedirect, false, 5108);
        } else {
            // The page size is fixed at 10.
            requester.getCaseGuideList(pageNum, 10, diseaseTags);
        }
    }

    @Override
    public void success(int action, String result) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, result}, this, changeQuickRedirect, false, 5109)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, result}, this, changeQuickRedirect, false, 5109);
        } else {
            // A null body ends handling silently, so the view gets neither data nor an error and
            // no progress is hidden.
            if (result == null) {
                return;
            }
            String code = ApiService.getRequestCode(result);
            // Replies for any other action are ignored.
            if (266 == action) {
                if ("0000".equals(code)) {
                    GetCaseGuideListResModel listResModel = JsonUtils.readJson2Entity(result, GetCaseGuideListResModel.class);
                    // If parsing yields null, nothing is shown even though the code was "0000".
                    if (listResModel != null) {
                        callback.showCaseGuides(listResModel.getData());
                    }
                } else {
                    callback.showCaseGuideError(code);
                }
            }

        }
    }

    @Override
    public void failure(int action, String error) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, error}, this, changeQuickRedirect, false, 5110)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, error}, this, changeQuickRedirect, false, 5110);
        } else {
            // Progress is hidden before the failure is shown, for every action.
            callback.hideProgress();
            callback.showFailure(action, error);
        }
    }


    /**
     * This field is static, so one value serves all instances; while it is null, every guard falls
     * through to the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
