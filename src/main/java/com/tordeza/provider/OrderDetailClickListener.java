/*
 * Click handler for an order row that opens the detail screen of the order's case, using the
 * adapter's activity as the launching context.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.model.response.OrderInfoModel;

public class OrderDetailClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    /**
     * Captured when the row is bound, so the click always uses the order the listener was created
     * with.
     */
    final OrderInfoModel.Info info;

    OrderDetailClickListener(OrderListAdapter adapter, OrderInfoModel.Info info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CaseDetailActivity.launch(adapter.activity, info.getCase_id());
    }
}
