/*
 * Specialist info and specialist topics each arrive as multitype Items paired with their source
 * data, either a savant info bean or a topic DataModel.
 */
package com.tordeza.view2;

import com.tordeza.model.response.DiscussionPlateTopicListModel;
import com.tordeza.model.response.SpecialistDetailModel;

import me.drakeet.multitype.Item;

import java.util.List;

public interface SpecialistView extends BaseView {
    void showSpecialistInfo(List<Item> listItems, SpecialistDetailModel.DataBean.SavantInfoBean savantInfo);

    void showSpecialistError(String message);

    void showSpecialistTip(String savantFormat);

    void showSpecialistTopics(List<Item> listItems, DiscussionPlateTopicListModel.DataModel allDatas);
}
