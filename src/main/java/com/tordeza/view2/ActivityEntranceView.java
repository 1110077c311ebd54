package com.tordeza.view2;

import com.tordeza.model.response.GetActivityEntranceResModel;

/**
 * Separate tip and error channels in addition to BaseView's showFailure.
 */
public interface ActivityEntranceView extends BaseView{
    void showActivityEntrance(GetActivityEntranceResModel activityEntranceResModel);

    void showActivityError(String message);

    void showActivityTip(String tip);
}
