/*
 * Forwards a click on a case row to the owning SelfRankAdapter's UserCaseClickListener. It passes
 * the case bean that bindSelfRank stored on the view under R.id.model.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.tordeza.model.response.QueryUserInfoListResModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfRankCaseClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final SelfRankAdapter owner;

    SelfRankCaseClickListener(SelfRankAdapter owner) {

        this.owner = owner;

    }

    @Override
    public void onClick(View v) {

        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5787)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5787);
        } else {
            // The listener is checked before the tag is read, so with no listener the click is
            // ignored. A view without the tag passes null to onUserCaseClicked.
            if (owner.listener != null) {
                QueryUserInfoListResModel.DataBean.UserCaseListBean caseInfo = (QueryUserInfoListResModel.DataBean.UserCaseListBean) v.getTag(R.id.model);
                owner.listener.onUserCaseClicked(caseInfo);
            }
        }
    }
}
