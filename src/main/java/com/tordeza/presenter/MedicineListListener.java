/*
 * Fetches two lists, case departments and case drugs, and shows either one through a
 * MedicineAboutView. Neither request takes arguments, and both go through an ApiService that
 * reports back to this object. In success, actions 262 and 263 share one handler: a "0000" reply
 * is parsed as MedicineAboutListResModel and its data is shown, while any other code goes to
 * showMedicineError. failure hides progress and then reports the action and error text.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.MedicineAboutListResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.MedicineAboutView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MedicineListListener implements NetworkUtils.ResponseListener {


    private ApiService requester;
    private MedicineAboutView callback;

    public MedicineListListener(Context context, MedicineAboutView callback) {
        // This object is passed as the listener so that replies to both requests return to success
        // and failure here.
        requester = new ApiService(context, this);
        this.callback = callback;
    }

    /**
     * ------------------------------------------requestCaseDepartments---------------------------------------------
     */

    public void requestCaseDepartments() {

        // The method has no parameters, so an empty Object array is passed along with id 5104 to
        // the guard.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5104)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5104);
        } else {
            requester.getCaseDepartment();
        }
    }

    /**
     * ------------------------------------------requestCaseDrugs---------------------------------------------
     */

    public void requestCaseDrugs() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5105)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5105);
        } else {
            // Same path as requestCaseDepartments, but with id 5105 and a different ApiService
            // call.
            requester.getCaseDrugs();
        }
    }

    @Override
    public void success(int action, String result) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, result}, this, changeQuickRedirect, false, 5106)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, result}, this, changeQuickRedirect, false, 5106);
        } else {
            // A null body returns before any view call.
            if (result == null) {
                return;
            }
            String code = ApiService.getRequestCode(result);
            switch (action) {

                // Both actions reach the same code, so the view receives departments and drugs
                // through the same showMedicineAbout call and cannot tell from the call which
                // request answered.
                case 262:
                case 263:
                    if ("0000".equals(code)) {
                        MedicineAboutListResModel resModel = JsonUtils.readJson2Entity(result, MedicineAboutListResModel.class);
                        // If parsing returns null, nothing is shown for this reply.
                        if (resModel != null) {
                            List<MedicineAboutListResModel.DataBean> departments = resModel.getData();
                            callback.showMedicineAbout(departments);
                        }
                    } else {
                        callback.showMedicineError(code);
                    }
                    break;
            }
        }
    }

    @Override
    public void failure(int action, String error) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{action, error}, this, changeQuickRedirect, false, 5107)) {
            PatchProxy.accessDispatchVoid(new Object[]{action, error}, this, changeQuickRedirect, false, 5107);
        } else {
            // Progress is hidden before the failure is reported, whatever the action.
            callback.hideProgress();
            callback.showFailure(action, error);
        }
    }


    /**
     * Static field; when it is null the guards in this class always take the normal path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
