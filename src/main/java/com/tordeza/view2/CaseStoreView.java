/*
 * Receives a case store response model; the page error and refresh-finish callbacks take no
 * arguments.
 */
package com.tordeza.view2;

import com.tordeza.model.response.CaseStoreResModel;

public interface CaseStoreView extends BaseView {
    void showCaseStore(CaseStoreResModel instance);

    void showPageError();

    void finishRefresh();
}
