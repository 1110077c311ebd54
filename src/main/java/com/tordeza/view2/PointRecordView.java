/*
 * Point record and user finance record DataBeans arrive through separate callbacks that share one
 * set of error, tip and reset calls.
 */
package com.tordeza.view2;

import com.tordeza.model.response.PointRecordResModel;
import com.tordeza.model.response.UserFinanceRecordResModel;

public interface PointRecordView extends BaseView {
    void showPointRecord(PointRecordResModel.DataBean dataBean);

    void showPointError(String message);

    void showFinanceRecord(UserFinanceRecordResModel.DataBean dataBean);

    void showPointTip(String message);

    void resetPoints();
}
