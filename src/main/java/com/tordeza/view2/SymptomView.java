/*
 * Delivers symptom info data and related organization cases through separate callbacks, with error
 * and tip strings; it does not extend BaseView.
 */
package com.tordeza.view2;

import com.tordeza.model.response.OrganizationCaseListModel;
import com.tordeza.model.response.SpecialitySymptomInfoResModel;

public interface SymptomView {
    void showSymptomInfo(SpecialitySymptomInfoResModel.data data);

    void showSymptomError(String message);

    void showSymptomCases(OrganizationCaseListModel.DataModel relatedCases);

    void showSymptomTip(String message);
}
