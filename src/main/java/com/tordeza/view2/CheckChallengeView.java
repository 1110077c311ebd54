/*
 * Adds to BaseView a callback for the challenge check data and a message callback.
 */
package com.tordeza.view2;

import com.tordeza.model.response.CheckChallengeModel;

public interface CheckChallengeView extends BaseView {
    void showChallenge(CheckChallengeModel.DataModel dataModel);
    void showMessage(String msg);
}
