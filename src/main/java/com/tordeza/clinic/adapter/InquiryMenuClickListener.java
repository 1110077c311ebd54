/*
 * Click handler for a row in the inquiry menu. It passes the row's menu entry to the owning
 * InquiryMenuDelegate's listener, but only when the entry's done type is 0. Taps on entries with
 * any other done type do nothing.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <pre>
 * desc   : 问诊菜单，点击事件处理
 * </pre>
 */
public class InquiryMenuClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final InquiryMenuDelegate delegate;
    final InquiryMenuDelegate.InquiryMenuItem item;

    InquiryMenuClickListener(final InquiryMenuDelegate delegate, final InquiryMenuDelegate.InquiryMenuItem item) {
        this.delegate = delegate;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 955)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 955);
        } else {
            // Done type 0 is also the state InquiryMenuDelegate draws without the executed icon.
            if (item.entry.getDoneType() == 0) {
                // Null after InquiryMenuDelegate.clearListener, which makes taps do nothing from
                // then on.
                if (delegate.listener != null) {
                    delegate.listener.onMenuItemClick(item.entry);
                }
            }
        }
    }

}
