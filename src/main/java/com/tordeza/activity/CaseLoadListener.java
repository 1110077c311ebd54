/*
 * Loads the next page of cases for the current speciality when the list asks for more, using
 * OrganizationCaseActivity's totalCount and pageIndex to stop once every case has been fetched.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseLoadListener implements SwipeRefreshLayout.OnLoadListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrganizationCaseActivity activity;

    CaseLoadListener(OrganizationCaseActivity activity) {
        this.activity = activity;
    }

    public void onLoad() {
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[0],
                this, patchRedirect, false, 3901))) {
            PatchProxy.accessDispatchVoid(
                    new Object[0], this, patchRedirect, false, 3901);
            return;
        }

        // pages hold 20 cases; load the next one only while more remain
        if (this.activity.totalCount > this.activity.pageIndex * 20) {
            // Example: totalCount 45 and pageIndex 2 gives 45 > 40, so page 3 is requested; at
            // pageIndex 3, 45 > 60 is false and no request is made. The pre-increment stores the
            // new pageIndex before the call, and this listener never lowers it again.
            this.activity.presenter.loadCaseList(this.activity.specialityId,
                    ++this.activity.pageIndex);
        }
    }
}
