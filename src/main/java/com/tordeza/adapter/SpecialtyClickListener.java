/*
 * Opens CaseCategoryDetailActivity for one specialty, passing its id and name. The adapter's
 * context field serves as the starting context.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.activity.CaseCategoryDetailActivity;
import com.tordeza.model.entry.CaseSpecialtyModel;

public class SpecialtyClickListener implements View.OnClickListener {
    final SpecialtyAdapter adapter;
    final CaseSpecialtyModel model;

    SpecialtyClickListener(SpecialtyAdapter adapter, CaseSpecialtyModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        CaseCategoryDetailActivity.start(adapter.context, model.getId(), model.getName());
    }
}
