/*
 * Serves one GuideHelperView with three paged lists for a disease: knowledge entries, drug helper
 * entries and case guides, each fetched 10 per page through a shared ApiService that calls back
 * into this object. success picks a handler by action. Action 264 is parsed as
 * GetCaseKnowledgeListResModel, 265 as GetDrugHelperListResModel and 266 as
 * GetCaseGuideListResModel. On "0000" the parsed data goes to the matching show method. On any
 * other code, each action passes the code to its own method: showGuideError, showGuideTip or
 * showGuideWarning. Replies are told apart only by action, not by which request method sent them.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.GetCaseGuideListResModel;
import com.tordeza.model.response.GetCaseKnowledgeListResModel;
import com.tordeza.model.response.GetDrugHelperListResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.GuideHelperView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CaseListListener implements NetworkUtils.ResponseListener {


    private ApiService requester;
    private GuideHelperView callback;

    public CaseListListener(Context context, GuideHelperView callback) {
        // Registering this object as the listener routes every reply for the three requests to
        // success or failure below.
        requester = new ApiService(context, this);
        this.callback = callback;
    }

    /**
     * ------------------------------------------requestKnowledge---------------------------------------------
     */

    public void requestKnowledge(int pageNum, String disease) {

        // If changeQuickRedirect is set and PatchProxy.isSupport accepts id 5099,
        // PatchProxy.accessDispatchVoid runs in place of the body. The other methods follow the
        // same pattern with ids 5100 to 5103.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{pageNum, disease}, this, changeQuickRedirect, false, 5099)) {
            PatchProxy.accessDispatchVoid(new Object[]{pageNum, disease}, this, changeQuickRedirect, false, 5099);
        } else {
            // Here the fixed 0 takes the first slot and pageNum takes the second, the slot that
            // KnowledgeListListener fills with pageNum. The page size is 10.
            requester.getCaseKnowledgeList(0, pageNum, 10, disease);
        }
    }

    /**
     * ------------------------------------------requestDrugHelper---------------------------------------------
     */

    public void requestDrugHelper(int pageNum, String disease) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{pageNum, disease}, this, changeQuickRedirect, false, 5100)) {
            PatchProxy.accessDispatchVoid(new Object[]{pageNum, disease}, this, changeQuickRedirect, false, 5100);
        } else {
            // Same argument layout as the knowledge request: 0 first, pageNum second, page size 10.
            requester.getDrugHelperList(0, pageNum, 10, disease);
        }
    }

    /**
     * ------------------------------------------requestCaseGuide---------------------------------------------
     */

    public void requestCaseGuide(int pageNum, String disease) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{pageNum, disease}, this, changeQuickRedirect, false, 5101)) {
            PatchProxy.accessDispatchVoid(new Object[]{pageNum, disease}, this, changeQuickRedirect, false, 5101);
        } else {
            // This call takes no leading 0 argument; it has the same shape and page size as the
            // call in CaseGuideListListener.
            requester.getCaseGuideList(pageNum, 10, disease);
        }
    }


    @Override
    public void success(int action, String result) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, result}, this, changeQuickRedirect, false, 5102)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, result}, this, changeQuickRedirect, false, 5102);
        } else {
            // A null body returns without telling the view, so no show, error or progress call
            // happens.
            if (result == null) {
                return;
            }
            String code = ApiService.getRequestCode(result);
            // An action outside 264, 265 and 266 matches no case and the reply is dropped.
            switch (action) {
                case 264://知识
                    if ("0000".equals(code)) {
                        GetCaseKnowledgeListResModel listResModel = JsonUtils.readJson2Entity(result, GetCaseKnowledgeListResModel.class);
                        // A parse that returns null shows nothing, even on code "0000".
                        if (listResModel != null) {
                            List<GetCaseKnowledgeListResModel.DataBean> knowledges = listResModel.getData();
                            callback.showGuideKnowledge(knowledges);
                        }
                    } else {
                        callback.showGuideError(code);
                    }
                    break;
                case 265://药品
                    if ("0000".equals(code)) {
                        GetDrugHelperListResModel drugHelperListResModel = JsonUtils.readJson2Entity(result, GetDrugHelperListResModel.class);
                        // As in the other cases, a null model leaves the view untouched.
                        if (drugHelperListResModel != null) {
                            callback.showGuideDrugs(drugHelperListResModel.getData());
                        }
                    } else {
                        callback.showGuideTip(code);
                    }
                    break;
                case 266://病例
                    if ("0000".equals(code)) {
                        GetCaseGuideListResModel guideListResModel = JsonUtils.readJson2Entity(result, GetCaseGuideListResModel.class);
                        // Case guide data goes to showGuideCases here, not to the showCaseGuides
                        // method that CaseGuideListListener uses on its own view.
                        if (guideListResModel != null) {
                            callback.showGuideCases(guideListResModel.getData());
                        }
                    } else {
                        callback.showGuideWarning(code);
                    }
                    break;
            }
        }
    }

    @Override
    public void failure(int action, String error) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, error}, this, changeQuickRedirect, false, 5103)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, error}, this, changeQuickRedirect, false, 5103);
        } else {
            // Every failure, whatever its action, first hides progress and then passes the action
            // and error text on, so the view must tell the three lists apart itself.
            callback.hideProgress();
            callback.showFailure(action, error);
        }
    }

    /**
     * Shared by all instances of this class; null means the guard never redirects.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
