/*
 * Opens the case detail screen with a shared-element transition when a case list row is tapped,
 * using the CaseListInfoModel that CaseListAdapter2 stored on the row under R.id.model.
 */
package com.tordeza.provider;

import android.app.Activity;
import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.entry.CaseListInfoModel;

public class CaseListClickListener implements View.OnClickListener {

    final CaseListAdapter2 adapter;

    CaseListClickListener(CaseListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Obtain model
        CaseListInfoModel object = (CaseListInfoModel) view.getTag(R.id.model);
        // Rows without a model and taps that CommUtils.isFastClick rejects are ignored. The cast
        // requires the list to live in an Activity context, and the iv_image cover view becomes
        // the transition's shared element.
        if (object != null && !CommUtils.isFastClick()) {
            CaseDetailActivity.launchWithTransition((Activity) view.getContext(), object.getCase_id(),
                    object.getCase_icon(), view.findViewById(R.id.iv_image));
        }
    }
}
