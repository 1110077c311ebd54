package com.tordeza.view2;

import com.tordeza.model.request.OrganizationModel;

/**
 * Shows an OrganizationModel or a message, with its own showRealNameAdded callback.
 */
public interface OrganizationView  extends BaseView {
    void showOrganization(OrganizationModel organizationModel);
    void showMessage(String msg);
    void showRealNameAdded();
}
