/*
 * Resets one diagnosis in two steps. It first updates the temp menu item's done type and time,
 * then deletes basis temp rows for the diagnose id through deleteType2ByDiagId. It returns 0 on
 * success and null when either call throws android.database.SQLException. If the update throws,
 * the delete does not run.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;
import android.database.SQLException;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicBasisTempDao;
import com.tordeza.clinic.dao.ClinicMenuItemTempDao;

public class DiagnoseResetLoader extends BaseLoader {
    private String diagnoseId;
    private String patientId;
    private int doneType;

    public DiagnoseResetLoader(Context context, String patientId, String diagnoseId, int doneType) {
        super(context);
        this.patientId = patientId;
        this.diagnoseId = diagnoseId;
        this.doneType = doneType;
    }

    @Override
    public Object loadInBackground() {
        return resetDiagnose();
    }

    public Integer resetDiagnose() {
        try {
            new ClinicMenuItemTempDao(getContext()).updateDoneTypeAndTime(patientId, diagnoseId, doneType);
            new ClinicBasisTempDao(getContext()).deleteType2ByDiagId(diagnoseId);
        } catch (SQLException e) {
            return null;
        }
        return 0;
    }


}
