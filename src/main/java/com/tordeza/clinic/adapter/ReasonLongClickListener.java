/*
 * On a long press, passes the row's entry to onReasonToggled and returns true to consume the
 * event, so no ordinary click fires as well; the selection flag and the row's look stay unchanged.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

public class ReasonLongClickListener implements View.OnLongClickListener {
    final ChooseDiagnoseReasonAdapter adapter;
    final ChooseDiagnoseReasonAdapter.ReasonItem item;

    ReasonLongClickListener(ChooseDiagnoseReasonAdapter adapter, ChooseDiagnoseReasonAdapter.ReasonItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onReasonToggled(item.flowEntry);
        return true;
    }
}
