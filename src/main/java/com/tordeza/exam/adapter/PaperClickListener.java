/*
 * Handles taps on a paper row's button in ExamDetailAdapter. It reads the PaperInfoModel tagged on
 * the tapped view and passes it to the adapter's OnItemClickListener.
 */
package com.tordeza.exam.adapter;

import android.view.View;

import com.tordeza.exam.ExamResources.ExamIdRes;
import com.tordeza.exam.model.entry.PaperInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PaperClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ExamDetailAdapter adapter;

    PaperClickListener(ExamDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1354)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1354);
            return;
        }
        PaperInfoModel model = (PaperInfoModel) v.getTag(ExamIdRes.model);
        // Nothing happens if clearListener has nulled the listener or the view carries no model
        // under ExamIdRes.model.
        if (adapter.listener != null && model != null) {
            adapter.listener.onPaperClick(model);
        }
    }
}
