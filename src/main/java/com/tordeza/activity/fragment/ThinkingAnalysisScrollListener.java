package com.tordeza.activity.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Keeps the catalog's highlighted section in step with how far the analysis has been scrolled: the
 * last section whose first row is at or above the last fully visible row.
 */
public class ThinkingAnalysisScrollListener extends RecyclerView.OnScrollListener {
    final ThinkingAnalysisFragment fragment;

    ThinkingAnalysisScrollListener(ThinkingAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (fragment.sectionCounts == null || fragment.sectionCounts.size() == 0) {
            return;
        }
        int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        int section = 0;
        for (int i = 0; i < fragment.sectionCounts.size(); i++) {
            if (last >= fragment.sectionCounts.get(i)) {
                section = i;
            }
        }
        fragment.setSelectedCatalog(section + 1);
    }
}
