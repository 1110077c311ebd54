package com.tordeza.activity;

import com.tordeza.adapter.ListItem;
import com.tordeza.pojo.InfoFlow4Estimate;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the estimate page's info-flow rows off the main thread, then shows them after the header.
 */
class InfoFlowLoader extends Thread {
    private final EstimateInfoActivity activity;
    private final List<InfoFlow4Estimate> infoFlows;

    InfoFlowLoader(EstimateInfoActivity activity, List<InfoFlow4Estimate> infoFlows) {
        this.activity = activity;
        this.infoFlows = infoFlows;
    }

    @Override
    public void run() {
        final List<ListItem> rows = new ArrayList<>();
        if (infoFlows != null) {
            for (InfoFlow4Estimate infoFlow : infoFlows) {
                if (infoFlow != null) {
                    rows.add(new ListItem(0, infoFlow));
                }
            }
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page may have closed meanwhile; onDestroy drops items and adapter.
                if (activity.items == null || activity.adapter == null) {
                    return;
                }
                for (ListItem row : rows) {
                    activity.items.add(row);
                    activity.adapter.addItem(row);
                }
                activity.adapter.notifyDataSetChanged();
            }
        });
    }
}
