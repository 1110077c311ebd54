/*
 * Receives achievement data as one response DataBean, or an error message string.
 */
package com.tordeza.view2;

import com.tordeza.model.response.GetAchievementResModel;

public interface AchievementView extends BaseView {
    void showAchievement(GetAchievementResModel.DataBean dataBean);

    void showAchievementError(String message);
}
