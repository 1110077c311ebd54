/*
 * Passes a tapped guide row's tagged case guide bean to the adapter's listener, or does nothing
 * when no listener is set; rows bound without a usable file name pass null.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.tordeza.model.response.GetCaseGuideListResModel;

public class GuideClickListener implements View.OnClickListener {


    final GuideListAdapter adapter;

    GuideClickListener(GuideListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            GetCaseGuideListResModel.DataBean model = (GetCaseGuideListResModel.DataBean) v.getTag(R.id.model);
            adapter.listener.onItemClick(model);
        }

    }
}
