/*
 * Opens the specialist detail screen when an expert card is tapped, but only if the card carries
 * the SavantInfo tag set by ExpertAdapter.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.SpecialistDetailActivity;
import com.tordeza.model.response.DiscoverInfoModel;

public class ExpertClickListener implements View.OnClickListener {

    final ExpertAdapter adapter;

    ExpertClickListener(ExpertAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        DiscoverInfoModel.SavantInfo savantInfo = (DiscoverInfoModel.SavantInfo) v.getTag(R.id.model);
        if(savantInfo!=null){
            // The screen starts with only the view's context; the tag decides whether to launch.
            SpecialistDetailActivity.start(v.getContext());
        }
    }
}
