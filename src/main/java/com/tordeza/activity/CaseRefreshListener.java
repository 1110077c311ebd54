/*
 * Restarts the case list from the first page on pull-to-refresh: it empties caseAdapter, tells it
 * the data changed so the emptied list draws at once, resets pageIndex to 1 and asks the presenter
 * for page 1 of the current speciality.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrganizationCaseActivity activity;

    CaseRefreshListener(OrganizationCaseActivity activity) {
        this.activity = activity;
    }

    public void onRefresh() {
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[0],
                this, patchRedirect, false, 3900))) {
            PatchProxy.accessDispatchVoid(
                    new Object[0], this, patchRedirect, false, 3900);
            return;
        }
        this.activity.caseAdapter.removeAll();
        this.activity.caseAdapter.notifyDataSetChanged();
        // CaseLoadListener computes its next page from pageIndex, so resetting it before loading
        // keeps later loads in step with the new list.
        this.activity.pageIndex = 1;
        this.activity.presenter.loadCaseList(this.activity.specialityId, this.activity.pageIndex);
    }
}
