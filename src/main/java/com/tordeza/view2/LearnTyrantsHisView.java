/*
 * Adds to BaseView a history callback for the response data bean and a message callback.
 */
package com.tordeza.view2;

import com.tordeza.model.response.GetLearnTyrantsHisResModel;

public interface LearnTyrantsHisView extends BaseView {
    void showHistory(GetLearnTyrantsHisResModel.DataBean tyrantsBeen);
    void showMessage(String msg);
}
