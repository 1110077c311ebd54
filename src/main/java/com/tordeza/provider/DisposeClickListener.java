/*
 * Forwards a tap on a dispose row to the DisposeListener held by the DiagnosticDisposeProvider
 * that bound it. The item passed along is the one captured at bind time.
 */
package com.tordeza.provider;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DisposeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DiagnosticDisposeProvider.DisposeItem item;
    final DiagnosticDisposeProvider provider;

    DisposeClickListener(DiagnosticDisposeProvider _provider, DiagnosticDisposeProvider.DisposeItem _item) {
        provider = _provider;
        item = _item;
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5619)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5619);
        } else {
            // The listener is read from the provider on each tap, and a null listener makes the
            // tap a no-op.
            if (provider.listener != null) {
                provider.listener.onDispose(item);
            }
        }
    }
}
