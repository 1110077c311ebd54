/*
 * Folds or unfolds an exam card's details section when its arrow is tapped and swaps the arrow
 * image to match; ExamAdapter creates one per bind with the holder it acts on.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExamArrowClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ExamAdapter adapter;
    final ExamAdapter.ExamHolder holder;

    ExamArrowClickListener(ExamAdapter adapter, ExamAdapter.ExamHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this,
                changeQuickRedirect, false, 5553)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5553);
        } else if (holder.detailsLayout.getVisibility() == View.VISIBLE) {
            holder.detailsLayout.setVisibility(View.GONE);
            holder.arrowButton.setImageResource(R.mipmap.ic_arrow_up_gray);
        } else {
            holder.detailsLayout.setVisibility(View.VISIBLE);
            holder.arrowButton.setImageResource(R.mipmap.ic_arrow_down_gray);
        }
    }
}
