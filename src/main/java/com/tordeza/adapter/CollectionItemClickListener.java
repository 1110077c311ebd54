/*
 * Handles a tap on a collected-case row by reading the model that
 * CollectionCaseAdapter.bindViewHolder put on the row layout under R.id.model. If any row of the
 * adapter is swiped open, the tap only closes all rows. Otherwise it opens the case detail screen
 * with a transition that starts from the row's avatar.
 */
package com.tordeza.adapter;

import android.app.Activity;
import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.model.response.QryMyCasesResModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class CollectionItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    
    final CollectionCaseAdapter adapter;
    
    CollectionItemClickListener(CollectionCaseAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
       if(quickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 4748)){
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, quickRedirect, false, 4748);
            return;
        }
        QryMyCasesResModel.DataBean.ListBean item = (QryMyCasesResModel.DataBean.ListBean) v.getTag(R.id.model);
        // A row with no model tag has nothing to open, so the tap is ignored.
        if (null == item) {
            return;
        }
        // Gathers each index for which adapter.isOpen returns true. Only whether any index was found
        // matters below.
        ArrayList<Integer> openIndexs = new ArrayList<>();
        for (int i = 0; i < adapter.cases.size(); i++) {
            boolean opened = adapter.isOpen(i);
            if (opened) {
                openIndexs.add(i);
            }
        }
        // a tap while any item is swiped open only closes the open items
        if (openIndexs.size() > 0) {
            adapter.closeAllItems();
        } else {
            // v.getContext() is cast to Activity, so the row must be hosted in an Activity
            // context. The avatar found inside the tapped row is passed along as the transition's
            // shared view.
            CaseDetailActivity.launchWithTransition((Activity) v.getContext(), item.getCase_id(), item.getCase_icon(), v.findViewById(R.id.iv_avatar));
        }
    }
}
