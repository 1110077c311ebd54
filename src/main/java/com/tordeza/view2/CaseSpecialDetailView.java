/*
 * Adds to BaseView one callback that takes a special detail's data bean.
 */
package com.tordeza.view2;

import com.tordeza.model.response.CaseSpecialDetailResModel;

public interface CaseSpecialDetailView extends BaseView {
    void showSpecialDetail(CaseSpecialDetailResModel.DataBean dataBean);
}
