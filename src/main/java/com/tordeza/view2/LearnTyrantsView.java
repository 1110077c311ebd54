/*
 * Adds to BaseView a callback for the tyrants data bean and a message callback.
 */
package com.tordeza.view2;

import com.tordeza.model.response.GetLearnTyrantsResModel;

public interface LearnTyrantsView extends BaseView {
    void showTyrants(GetLearnTyrantsResModel.DataBean tyrantsBeen);
    void showMessage(String msg);
}
