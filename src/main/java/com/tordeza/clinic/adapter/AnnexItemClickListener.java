/*
 * Opens the full-size image viewer when a cell in a patient status row's attachment grid is
 * tapped. Each cell carries its AnnexItem as a view tag under R.id.model, which
 * AnnexGridAdapter.getView sets. That item's index and full url array are passed to
 * ClinicMultipleImageActivity, along with the grid view for the transition.
 */
package com.tordeza.clinic.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.tordeza.clinic.R;
import com.tordeza.clinic.activity.ClinicMultipleImageActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <pre>
 * desc   : 查看图片
 * </pre>
 */
public class AnnexItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PatientStatusDelegate delegate;
    final PatientStatusDelegate.PatientStatusHolder holder;


    AnnexItemClickListener(final PatientStatusDelegate delegate, final PatientStatusDelegate.PatientStatusHolder holder) {
        this.delegate = delegate;
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When a Robust patch is installed and claims this call, the patch handles it and the body
        // below does not run.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{parent, view, position ,id}, this, patchRedirect, false, 958)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, position ,id}, this, patchRedirect, false, 958);
        } else {
            // A cell without this tag yields null, and the tap is ignored.
            PatientStatusDelegate.AnnexItem item = (PatientStatusDelegate.AnnexItem) view.getTag(R.id.model);
            if (item != null) {
                ClinicMultipleImageActivity.startWithTransition(delegate.context, item.getIndex(), item.getUrls(), holder.annexGrid);
            }
        }
    }
}
