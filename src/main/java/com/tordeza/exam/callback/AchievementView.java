/*
 * Callbacks an achievement screen implements to show a score, an empty state, loading, or errors.
 */
package com.tordeza.exam.callback;

import com.tordeza.exam.model.response.ExamAchievementModel;

public interface AchievementView {
    void showAchievement(ExamAchievementModel achievement);

    void showEmpty();

    void showLoading();

    void hideLoading();

    void showError();

    void onNetworkFailure();
}
