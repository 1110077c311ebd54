package com.tordeza.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * A category of the inquiry panel: selects it and lists its questions.
 */
class InquiryLeftClickListener implements AdapterView.OnItemClickListener {
    private final CurtainInquiryView view;

    InquiryLeftClickListener(CurtainInquiryView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        view.leftAdapter.setSelectedPosition(position);
        view.setRightData(position);
    }
}
