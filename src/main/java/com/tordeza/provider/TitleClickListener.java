/*
 * Reports a tap on an expandable section heading to the provider's TitleExpandListener. The report
 * combines the clicked view with the holder's position and the item's section id and expanded
 * flag.
 */
package com.tordeza.provider;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DiagnosticDisposeTitleProvider.TitleViewHolder holder;
    final DiagnosticDisposeTitleProvider.TitleItem item;
    final DiagnosticDisposeTitleProvider provider;

    TitleClickListener(DiagnosticDisposeTitleProvider _provider, DiagnosticDisposeTitleProvider.TitleViewHolder _holder, DiagnosticDisposeTitleProvider.TitleItem _item) {
        provider = _provider;
        holder = _holder;
        item = _item;
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5622)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5622);
        } else {
            // getAdapterPosition is read at tap time, so inserts and removals since binding are
            // reflected. It returns RecyclerView.NO_POSITION (-1) when no position can be
            // determined. The provider's listener is called directly, so it must be non-null when
            // a heading is tapped.
            provider.listener.onTitleClick(v, holder.getAdapterPosition(), item.getSectionId(), item.expanded);
        }
    }
}
