package com.tordeza.view2;

import com.tordeza.model.response.GetActivityEntranceResModel;

/**
 * Separate auto-login URL and error channels in addition to BaseView's showFailure.
 */
public interface ActivityEntranceView extends BaseView{
    void showActivityEntrance(GetActivityEntranceResModel activityEntranceResModel);

    void showActivityError(String message);

    void showAutoLoginUrl(String url);
}
