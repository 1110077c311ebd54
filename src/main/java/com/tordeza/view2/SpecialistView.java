package com.tordeza.view2;

import com.tordeza.model.response.DiscussionPlateTopicListModel;
import com.tordeza.model.response.SpecialistDetailModel;

import me.a.a.b_2;

import java.util.List;

public interface SpecialistView extends BaseView {
    /**
     * Both show calls take a generic item list plus a different detail model.
     */
    void showSpecialistInfo(List<b_2> listItems, SpecialistDetailModel.DataBean.SavantInfoBean savantInfo);

    void showSpecialistError(String message);

    void showSpecialistTip(String savantFormat);

    /**
     * Receives the same DataModel type as PlateTopicView.showPlateTopics.
     */
    void showSpecialistTopics(List<b_2> listItems, DiscussionPlateTopicListModel.DataModel allDatas);
}
