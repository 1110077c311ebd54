/*
 * Forwards a tap on a speciality row to the SpecialityAdapter's callback, using the model stored
 * in the view's R.id.model tag.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.tordeza.model.response.OrganizationSpecialityModel;

public class SpecialityClickListener implements View.OnClickListener {
    final SpecialityAdapter adapter;

    SpecialityClickListener(SpecialityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        OrganizationSpecialityModel.SpecialityModel speciality = (OrganizationSpecialityModel.SpecialityModel) v.getTag(R.id.model);
        // The listener field is read at click time, so it can be null, or replaced after binding,
        // without any row being rebound.
        if(adapter.listener!=null){
            adapter.listener.onSpecialityClick(speciality);
        }
    }
}
