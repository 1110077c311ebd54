/*
 * Discharges one patient on the server, using the call that matches the patient's source. When the
 * response message is "0000", it clears the local menu-item and flow-info tables, stores the
 * message in the inherited data field and returns it. A null model or any other message returns
 * null and leaves local data untouched.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.base.model.BaseModel;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.dao.ClinicMenuItemDao;
import com.tordeza.clinic.manager.PatientApi;

public class ResultMessageLoader extends BaseLoader {
    private String patientId;
    private int patientSource;

    public ResultMessageLoader(Context context, String patientId, int patientSource) {
        super(context);
        this.patientId = patientId;
        this.patientSource = patientSource;
    }

    @Override
    public Object loadInBackground() {
        return dischargePatient();
    }


    public String dischargePatient() {
        ClinicMenuItemDao menuItemDao = new ClinicMenuItemDao(getContext());
        ClinicInfoFlowDao infoFlowDao = new ClinicInfoFlowDao(getContext());
        PatientApi api = new PatientApi(getContext());
        BaseModel model;
        // Sources 2, 3, 4 and 9 each have their own discharge call; any other value uses the
        // general one.
        if (patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_EXAM) {
            model = api.examDisCharge(patientId);
        } else if (patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST) {
            model = api.testDisCharge(patientId);
        } else if (patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_MATCH_EXAM) {
            model = api.activityDisCharge(patientId);
        } else if (patientSource == 9) {
            model = api.courseDisCharge(patientId);
        } else {
            model = api.disCharge(patientId);
        }

        // A null model from the selected discharge call is treated the same as a failed message.
        if (null == model) {
            return null;
        }

        if ("0000".equals(model.getMessage())) {
            // These removeAll calls take no patient id, unlike the per-patient deletes used by the
            // other loaders in this package.
            menuItemDao.removeAll();
            infoFlowDao.removeAll();
            data = model.getMessage();
            return (String) data;
        }

        return null;
    }
}
