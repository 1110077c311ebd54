/*
 * Delivers feed content as a list of multitype Items, or an error message.
 */
package com.tordeza.view2;

import me.drakeet.multitype.Item;

import java.util.List;

public interface FeedView extends BaseView {
    void showFeedItems(List<Item> listItems);

    void showFeedError(String message);
}
