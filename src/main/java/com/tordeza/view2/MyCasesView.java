/*
 * Delivers one my-cases DataBean or an error message, with an argument-free reset.
 */
package com.tordeza.view2;

import com.tordeza.model.response.QryMyCasesResModel;

public interface MyCasesView extends BaseView {
    void showMyCase(QryMyCasesResModel.DataBean dataBean);

    void showMyCasesError(String message);

    void resetMyCases();
}
