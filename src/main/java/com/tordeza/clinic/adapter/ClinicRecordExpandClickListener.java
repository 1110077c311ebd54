/*
 * Click handler for the expand/collapse text in a clinic record list. It passes its item's index
 * to the listener held by the owning ClinicRecordExpandDelegate. The listener is read from the
 * delegate when the click happens, not when the handler is created.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <pre>
 * desc   : 收起/展开 栏
 * </pre>
 */
public class ClinicRecordExpandClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ClinicRecordExpandDelegate delegate;
    final ClinicRecordExpandDelegate.ClinicRecordExpandItem item;


    ClinicRecordExpandClickListener(final ClinicRecordExpandDelegate delegate, final ClinicRecordExpandDelegate.ClinicRecordExpandItem item) {
        this.delegate = delegate;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 967)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 967);
        } else {
            // With no listener set, the click does nothing.
            if (delegate.listener != null) {
                delegate.listener.onExpandToggle(item.index);
            }
        }
    }

}
