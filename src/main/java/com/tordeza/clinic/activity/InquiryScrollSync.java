/*
 * Scroll listener that keeps the host activity's tab bar in step with its list. After each scroll
 * it finds the first fully visible list position. When the host's menu item at that position is a
 * section title, it selects the tab whose name equals that title.
 */
package com.tordeza.clinic.activity;

import android.support.v7.widget.RecyclerView;

import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.adapter.DisposeTitleAdapter;

public class InquiryScrollSync extends RecyclerView.OnScrollListener {
    final ClinicInquiryActivity host;

    InquiryScrollSync(ClinicInquiryActivity activity) {
        this.host = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast assumes the list uses BaseWrapContentLinearLayoutManager. The position is -1
        // when no item is fully visible, and the range check below turns that case away.
        int i = ((BaseWrapContentLinearLayoutManager) this.host.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        // Keep the selected tab in step with the first fully visible section title.
        if ((i >= 0) && (i < this.host.menuItems.size()) && ((this.host.menuItems.get(i) instanceof DisposeTitleAdapter.DisposeTitleItem))) {
            String str = ((DisposeTitleAdapter.DisposeTitleItem) this.host.menuItems.get(i)).getText();
            // Tab names must equal the title text exactly, because indexOf compares with equals.
            int tabIndex = this.host.tabNames.indexOf(str);
            this.host.tabLayout.setScrollPosition(tabIndex, 0.0F, true);
        }
    }
}
