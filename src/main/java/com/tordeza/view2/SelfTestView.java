/*
 * Delivers a self-test history DataBean or an error message, and an argument-free finishRefresh
 * signal.
 */
package com.tordeza.view2;

import com.tordeza.model.response.SelfCaseTestHistoryResModel;

public interface SelfTestView extends BaseView{
    void showSelfTest(SelfCaseTestHistoryResModel.DataBean dataBean);

    void showSelfTestError(String message);

    void finishRefresh();
}
