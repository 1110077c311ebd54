/*
 * Keeps the tab strip in step with the list: after each scroll, if the first completely visible
 * row is a title item, the tab strip scrolls to the tab whose name equals that title.
 */
package com.tordeza.clinic.activity;

import android.support.v7.widget.RecyclerView;

import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.adapter.DisposeTitleAdapter;

public class ClinicTreatScrollListener extends RecyclerView.OnScrollListener {
    final ClinicTreatActivity activity;
    ClinicTreatScrollListener(ClinicTreatActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        BaseWrapContentLinearLayoutManager wrapper = (BaseWrapContentLinearLayoutManager) activity.recyclerView.getLayoutManager();
        int index = wrapper.findFirstCompletelyVisibleItemPosition();
        // An index of -1 means no row is fully visible. tabNames must hold the same strings as the
        // title items for the matching tab to be found.
        if (index >= 0 && activity.tabItems.get(index) instanceof DisposeTitleAdapter.DisposeTitleItem) {
            String text = ((DisposeTitleAdapter.DisposeTitleItem)activity.tabItems.get(index)).getText();
            int position = activity.tabNames.indexOf(text);
            activity.tabLayout.setScrollPosition(position,0,true);
        }
    }
}
