/*
 * Turns a list of diagnosis reasons into basis temp rows and writes them in a single create call.
 * It then updates the done type of the temp menu item chosen by the loader's patient id and
 * diagnose id. Both writes sit in one try block. An SQLException thrown by either write becomes
 * the loader's result.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicBasisTempDao;
import com.tordeza.clinic.dao.ClinicMenuItemTempDao;
import com.tordeza.clinic.model.entry.DBClinicBasisTempEntry;
import com.tordeza.clinic.model.entry.DiagnoseReasonEntry;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves diagnosis reasons. It copies each reason into the basis temp table first, then marks the
 * main table's done status.
 */
public class DiagnoseReasonSaveLoader extends BaseLoader {

    private String patientId;
    private String diagnoseId;
    private int doneType;
    private ArrayList<DiagnoseReasonEntry> reasons;
    public DiagnoseReasonSaveLoader(Context context, String patientId, String diagnoseId,
                                    int doneType, ArrayList<DiagnoseReasonEntry> reasons) {
        super(context);
        this.patientId = patientId;
        this.diagnoseId = diagnoseId;
        this.doneType = doneType;
        this.reasons = reasons;
    }

    /**
     * Returns null on success, or the SQLException if the insert failed.
     */
    @Override
    public Object loadInBackground() {
        // 保存更新主表的完成状态
        ClinicMenuItemTempDao menuItemTemp = new ClinicMenuItemTempDao(getContext());
        // The status is updated only after the insert succeeds.
        // 保存临时表的数据
        ClinicBasisTempDao basisTemp = new ClinicBasisTempDao(getContext());
        // Each reason becomes one row, in list order. An empty reasons list still calls create
        // with an empty list, and a null list throws before any write.
        List<DBClinicBasisTempEntry> basisEntries = new ArrayList<>();
        for (int i = 0; i < reasons.size(); i++) {
            DiagnoseReasonEntry reason = reasons.get(i);
            int diagDisposeType = reason.getDiagnose_dispose_type();
            String disposeId = reason.getDispose_id();
            String reasonDiagnoseId = reason.getDiagnose_id();
            String reasonName = reason.getReason_name();
            int sn = reason.getStatus_id();
            String eprdId = reason.getRecord_id();
            int rdtp = reason.getRecord_type();
            // The arguments follow the entry's constructor order: diagnose id, dispose id, dispose
            // type, reason name, status id, record id, record type. The diagnose id comes from
            // each reason, not from the loader's diagnoseId field.
            DBClinicBasisTempEntry basis
                    = new DBClinicBasisTempEntry(reasonDiagnoseId, disposeId, diagDisposeType, reasonName, sn, eprdId, rdtp);
            basisEntries.add(basis);
        }
        try {
            basisTemp.create(basisEntries);
            // Uses the loader's own patientId and diagnoseId, not the per-reason values. So every
            // reason saved in one run marks the same item.
            menuItemTemp.updateDoneTypeByDisposeId(patientId, diagnoseId, doneType);
        } catch (SQLException e) {
            e.printStackTrace();
            return e;
        }
        return null;
    }


}
