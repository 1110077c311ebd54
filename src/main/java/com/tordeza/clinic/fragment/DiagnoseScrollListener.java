/*
 * Keeps the fragment's TabLayout in step with its RecyclerView while scrolling. After each scroll
 * it finds the first fully visible row, and when that row is a section title it moves the tab
 * indicator to the tab with the same text. fragment.items and fragment.tabTitles must describe the
 * same sections, because the match is made by title text.
 */
package com.tordeza.clinic.fragment;

import android.support.v7.widget.RecyclerView;

import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.adapter.DisposeTitleAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiagnoseScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ChooseDiagnoseReasonFragment fragment;

    DiagnoseScrollListener(ChooseDiagnoseReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 649)) {
            PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 649);
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // The cast requires the list to use BaseWrapContentLinearLayoutManager; any other layout
        // manager throws ClassCastException here.
        BaseWrapContentLinearLayoutManager manager = (BaseWrapContentLinearLayoutManager) fragment.recyclerView.getLayoutManager();
        int position = manager.findFirstCompletelyVisibleItemPosition();
        // NO_POSITION comes back when no row is completely visible, for example when a row is
        // taller than the list, and the tabs are then left as they are.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        me.drakeet.multitype.Item item = fragment.items.get(position);
        if (item instanceof DisposeTitleAdapter.DisposeTitleItem) {
            String text = ((DisposeTitleAdapter.DisposeTitleItem) fragment.items.get(position)).getText();
            int index = fragment.tabTitles.indexOf(text);
            // let tab follow this update
            fragment.tabLayout.setScrollPosition(index, 0.0F, true);
        }
    }
}
