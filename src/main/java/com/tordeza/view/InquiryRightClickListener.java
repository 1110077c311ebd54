package com.tordeza.view;

import android.view.View;
import android.widget.AdapterView;

import com.tordeza.net.response.InquiryQuestionModel;

/**
 * A question of the inquiry panel: asks it, unless tapped too fast, offline or before the last
 * question's answer.
 */
class InquiryRightClickListener implements AdapterView.OnItemClickListener {
    private final CurtainInquiryView view;

    InquiryRightClickListener(CurtainInquiryView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (view.isNotRapidClick() && view.isNetworkAvailable()) {
            view.onQuestionSelected((InquiryQuestionModel.AskModelsModel) parent.getItemAtPosition(position));
        }
    }
}
