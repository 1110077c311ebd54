/*
 * Delivers an organization case-list DataModel or an error message, without BaseView callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.response.OrganizationCaseListModel;

public interface OrgCaseView {
    void showOrgCases(OrganizationCaseListModel.DataModel relatedCases);

    void showOrgCasesError(String message);
}
