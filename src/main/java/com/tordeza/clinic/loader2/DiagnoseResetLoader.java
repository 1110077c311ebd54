package com.tordeza.clinic.loader2;

import android.content.Context;
import android.database.SQLException;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicBasisTempDao;
import com.tordeza.clinic.dao.ClinicMenuItemTempDao;

/**
 * Resets a diagnosis: updates the done type and time, then deletes the type-2 basis temp rows.
 */
public class DiagnoseResetLoader extends BaseLoader {
    private String visitId;
    private String clinicId;
    private int doneType;

    public DiagnoseResetLoader(Context context, String clinicId, String visitId, int doneType) {
        super(context);
        this.clinicId = clinicId;
        this.visitId = visitId;
        this.doneType = doneType;
    }

    @Override
    public Object loadInBackground() {
        return resetDiagnose();
    }

    /**
     * Returns 0 on success and null on SQLException. That exception is unchecked.
     */
    public Integer resetDiagnose() {
        try {
            // Runs first. If the delete then fails, this update is not undone here.
            new ClinicMenuItemTempDao(getContext()).updateDoneTypeAndTime(clinicId, visitId, doneType);
            new ClinicBasisTempDao(getContext()).deleteType2ByDiagId(visitId);
        } catch (SQLException e) {
            return null;
        }
        return 0;
    }


}
