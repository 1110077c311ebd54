/*
 * Passes the speciality tapped in SpecialityAdapter to
 * OrganizationCaseActivity.selectSpeciality(), which handles the switch; the listener only bridges
 * the adapter's click callback to the activity.
 */
package com.tordeza.activity;

import com.tordeza.model.response.OrganizationSpecialityModel;
import com.tordeza.provider.SpecialityAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialitySelectListener implements SpecialityAdapter.OnSpecialityClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrganizationCaseActivity activity;

    SpecialitySelectListener(OrganizationCaseActivity activity) {
        this.activity = activity;
    }

    public void onSpecialityClick(OrganizationSpecialityModel.SpecialityModel speciality) {
        // If a patch supports index 3899, it receives the speciality and selectSpeciality() is not
        // called.
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[]{speciality},
                this, patchRedirect, false, 3899))) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{speciality}, this, patchRedirect, false, 3899);
            return;
        }
        this.activity.selectSpeciality(speciality);
    }
}
