/*
 * A treatment performance model, a user log DataBean and an exam score trend DataBean arrive
 * separately; without BaseView, it declares its own status-carrying error.
 */
package com.tordeza.view2;

import com.tordeza.model.response.GetExamScoreTrendResModel;
import com.tordeza.model.response.GetTreatPerformanceResModel;
import com.tordeza.model.response.GetUserLogInfoResModel;

public interface TreatmentView {
    void showTreatPerformance(GetTreatPerformanceResModel treatPerformanceResModel);

    void showUserLogs(GetUserLogInfoResModel.DataBean dataBean);

    void showExamTrend(GetExamScoreTrendResModel.DataBean dataBean);

    void showTreatError(int status, String message);

    /**
     * Tip, warning and notice are distinct string channels.
     */
    void showTreatTip(String tip);

    void showTreatWarning(String message);

    void showTreatNotice(String message);
}
