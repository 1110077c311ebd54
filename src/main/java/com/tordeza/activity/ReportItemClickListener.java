/*
 * Click handler bound to one row of DiscussionReportActivity's reason list. It remembers its row
 * position and, when that row's radio button is checked after the click, makes the row the
 * adapter's selection and tells the adapter's item listener.
 */
package com.tordeza.activity;

import android.view.View;
import android.widget.RadioButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionReportActivity.ReportReasonAdapter adapter;
    final int position;

    ReportItemClickListener(DiscussionReportActivity.ReportReasonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {v};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2884)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 2884);
        } else if (((RadioButton) v).isChecked()) {
            // v is cast to RadioButton, so the listener must be attached to one; an unchecked
            // button leaves the selection unchanged.
            this.adapter.selectedPosition = this.position;
            if (this.adapter.itemClickListener != null) {
                // The selected position is reported with a null view, and notifyDataSetChanged
                // then rebinds every row against the new selectedPosition.
                this.adapter.itemClickListener.clickItem(null, this.adapter.selectedPosition);
            }
            this.adapter.notifyDataSetChanged();
        }
    }
}
