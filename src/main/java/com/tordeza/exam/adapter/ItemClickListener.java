/*
 * Forwards clicks on a row's detail text, score area or start button to the adapter's
 * IClickItemListener. The listener is read at click time, and a click does nothing while none is
 * set.
 */
package com.tordeza.exam.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MyExamAdapter adapter;

    ItemClickListener(MyExamAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 1370)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 1370);
        } else if (null != adapter.itemClickListener) {
            // The position is always 0. The clicked exam travels as the view's ExamIdRes.model
            // tag, set in bindActionButtons.
            adapter.itemClickListener.clickItem(v, 0);
        }
    }
}
