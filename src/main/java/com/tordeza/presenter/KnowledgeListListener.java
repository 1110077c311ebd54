/*
 * Loads knowledge lists and drug helper lists for a KnowledgeView. The caller chooses the first
 * request argument and the page, while the page size stays at 10. Replies return through success.
 * Action 264 is parsed as GetCaseKnowledgeListResModel and action 265 as
 * GetDrugHelperListResModel. A non-"0000" code goes to showKnowledgeTip for 264 and to
 * showKnowledgeWarning for 265. Network failures of either kind go to showKnowledgeError, and no
 * progress indicator is hidden anywhere in this class.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.GetCaseKnowledgeListResModel;
import com.tordeza.model.response.GetDrugHelperListResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.KnowledgeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class KnowledgeListListener implements NetworkUtils.ResponseListener {


    private ApiService requester;
    private KnowledgeView callback;

    public KnowledgeListListener(Context context, KnowledgeView callback) {
        requester = new ApiService(context, this);
        this.callback = callback;
    }

    /**
     * ------------------------------------------requestKnowledge---------------------------------------------
     */

    public void requestKnowledgeList(int type, int pageNum, String diseaseTags) {
        // While changeQuickRedirect is non-null and id 5095 is supported, the call goes to
        // PatchProxy.accessDispatchVoid instead.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{type, pageNum, diseaseTags}, this, changeQuickRedirect, false, 5095)) {
            PatchProxy.accessDispatchVoid(new Object[]{type, pageNum, diseaseTags}, this, changeQuickRedirect, false, 5095);
        } else {
            // CaseListListener fixes this first argument to 0 for the same ApiService call; here
            // the caller's type passes through.
            requester.getCaseKnowledgeList(type, pageNum, 10, diseaseTags);
        }
    }

    /**
     * ------------------------------------------requestDrugList---------------------------------------------
     */

    public void requestDrugHelperList(int hospitalSectionID, int pageNum, String diseaseTags) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{hospitalSectionID, pageNum, diseaseTags}, this, changeQuickRedirect, false, 5096)) {
            PatchProxy.accessDispatchVoid(new Object[]{hospitalSectionID, pageNum, diseaseTags}, this, changeQuickRedirect, false, 5096);
        } else {
            // hospitalSectionID fills the first slot of getDrugHelperList, the slot that
            // CaseListListener sets to 0.
            requester.getDrugHelperList(hospitalSectionID, pageNum, 10, diseaseTags);
        }
    }

    @Override
    public void success(int action, String result) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, result}, this, changeQuickRedirect, false, 5097)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, result}, this, changeQuickRedirect, false, 5097);
        } else {
            // A null body is dropped without any view call.
            if (result == null) {
                return;
            }
            String code = ApiService.getRequestCode(result);
            // Actions other than 264 and 265 fall through the switch with no effect.
            switch (action) {
                case 264:
                    if ("0000".equals(code)) {
                        GetCaseKnowledgeListResModel resModel = JsonUtils.readJson2Entity(result, GetCaseKnowledgeListResModel.class);
                        // A null parse result on "0000" shows nothing.
                        if (resModel != null) {
                            List<GetCaseKnowledgeListResModel.DataBean> data = resModel.getData();
                            callback.showCaseKnowledge(data);
                        }
                    } else {
                        callback.showKnowledgeTip(code);
                    }
                    break;
                case 265:
                    if ("0000".equals(code)) {
                        GetDrugHelperListResModel resModel = JsonUtils.readJson2Entity(result, GetDrugHelperListResModel.class);
                        if (resModel != null) {
                            callback.showDrugHelper(resModel.getData());
                        }
                    } else {
                        callback.showKnowledgeWarning(code);
                    }
                    break;
            }
        }
    }

    @Override
    public void failure(int action, String error) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, error}, this, changeQuickRedirect, false, 5098)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, error}, this, changeQuickRedirect, false, 5098);
        } else {
            // The view gets the raw action and error, and it must clear any loading state itself,
            // because nothing is hidden here first.
            callback.showKnowledgeError(action, error);
        }
    }


    /**
     * Static and shared; while it is null, every guard runs the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
