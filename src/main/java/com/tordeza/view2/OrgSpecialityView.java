/*
 * Two organization callbacks, a speciality response model and a case-list DataModel for case
 * detail, plus BaseView's inherited progress and failure.
 */
package com.tordeza.view2;

import com.tordeza.model.response.OrganizationCaseListModel;
import com.tordeza.model.response.OrganizationSpecialityModel;

public interface OrgSpecialityView extends BaseView {
    void showOrgSpeciality(OrganizationSpecialityModel organizationSpecialityModel);

    void showOrgCaseDetail(OrganizationCaseListModel.DataModel dataModel);
}
