/*
 * Tracks scrolling of the record fragment's list and reports which section is showing to the
 * fragment's callback. It also signals the callback when a single scroll event moves far enough up
 * or down. On each event, unless a patch takes over, it finds the last completely visible item
 * through the layout manager. It then walks recordFragment.sectionPositions to pick the section
 * that holds that item. recyclerView and sectionPositions must be set on the fragment before
 * events arrive, and the layout manager must be a BaseWrapContentLinearLayoutManager or the cast
 * throws.
 */
package com.tordeza.clinic.fragment;

import android.support.v7.widget.RecyclerView;

import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 就诊记录 滑动监听器
 */


public class RecordScrollListener extends RecyclerView.OnScrollListener {
    final RecordAllFragment recordFragment;

    RecordScrollListener(RecordAllFragment recordFragment) {
        this.recordFragment = recordFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // When a patch has set changeQuickRedirect and PatchProxy.isSupport accepts these
        // arguments, the call goes to the patch and none of the logic below runs.
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView,dx,dy},this,changeQuickRedirect,false,793)){
            PatchProxy.accessDispatchVoid(new Object[]{recyclerView,dx,dy},this,changeQuickRedirect,false,793);
        }else {
            super.onScrolled(recyclerView, dx, dy);
            BaseWrapContentLinearLayoutManager wrapContentLinearLayoutManager = (BaseWrapContentLinearLayoutManager)
                    recordFragment.recyclerView.getLayoutManager();
            // Stays 0 when the loop body never runs, such as when there are no sections.
            int currentSection = 0;
            int lastVisibleItem = wrapContentLinearLayoutManager.findLastCompletelyVisibleItemPosition();
            // stops at the first section that starts after the last completely visible item
            for (int i = 0, count = recordFragment.sectionPositions.size();
                    i < count && lastVisibleItem >= recordFragment.sectionPositions.get(i); i++) {
                // sectionPositions must hold ascending start positions. For example, with starts
                // 0, 5 and 12 and a last visible item of 7, i takes 0 and 1 and then stops because
                // 12 > 7, so currentSection is 1.
                currentSection = i;
            }
            LogUtils.e("dy", "dy---------->" + dy);
            if (recordFragment.callback != null) {
                // Only a move of more than 10 in one event counts, where dy is the vertical scroll
                // in pixels. A dy from -10 to 10 fires neither call but still reports the section
                // below.
                if (dy > 10) {
                    recordFragment.callback.onRecordsRefreshed();
                } else if (dy < -10) {
                    recordFragment.callback.onRecordsCleared();
                }
                // Adding one turns the zero-based index into a one-based section number, so the
                // example above reports 2.
                recordFragment.callback.onRecordSelected(currentSection+1);
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
