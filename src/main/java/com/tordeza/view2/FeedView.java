package com.tordeza.view2;

import me.a.a.b_2;

import java.util.List;

public interface FeedView extends BaseView {
    /**
     * Accepts any List, unlike ListDataView, which requires an ArrayList.
     */
    void showFeedItems(List<b_2> listItems);

    void showFeedError(String message);
}
