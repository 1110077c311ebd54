/*
 * Delivers plate topics both as ready-built multitype Items and as the raw DataModel, and reports
 * errors with an int code.
 */
package com.tordeza.view2;

import com.tordeza.model.response.DiscussionPlateTopicListModel;

import me.drakeet.multitype.Item;

import java.util.List;

public interface PlateTopicView extends BaseView {
    void showPlateTopics(List<Item> items, DiscussionPlateTopicListModel.DataModel allDatas);

    void showPlateError(int code, String message);

    void resetPlateTopics();
}
