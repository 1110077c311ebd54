/*
 * Adds to BaseView one callback that receives the whole learn case list model.
 */
package com.tordeza.view2;

import com.tordeza.model.response.LearnCaseListModel;

public interface LearnCaseListView extends BaseView {
    void showCaseList(LearnCaseListModel learnCaseListModels);
}
