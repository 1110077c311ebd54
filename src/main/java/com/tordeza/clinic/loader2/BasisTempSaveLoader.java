/*
 * Updates the done type of a temp menu item, looked up by diagnose id and dispose id, then passes
 * a list of basis temp entries to the basis temp DAO. The loader's result is always null. An
 * SQLException from the insert is printed, not rethrown.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicBasisTempDao;
import com.tordeza.clinic.dao.ClinicMenuItemTempDao;
import com.tordeza.clinic.model.entry.DBClinicBasisTempEntry;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BasisTempSaveLoader extends BaseLoader {

    private String diagnoseId;
    private String disposeId;
    private int statusId;
    private int diagDisposeType;
    public BasisTempSaveLoader(Context context, String diagnoseId, String disposeId, int diagDisposeType, int statusId) {
        super(context);
        this.diagnoseId = diagnoseId;
        this.disposeId = disposeId;
        this.diagDisposeType = diagDisposeType;
        this.statusId = statusId;
    }

    @Override
    public Object loadInBackground() {
        // 更新主表的选择标志
        ClinicMenuItemTempDao menuItemTemp = new ClinicMenuItemTempDao(getContext());
        // This call is outside the try block, so an exception from it escapes the loader. An
        // SQLException from the insert below is only printed.
        menuItemTemp.updateDoneTypeByDisposeId(diagnoseId, disposeId, diagDisposeType);
            // 保存临时表的数据
        ClinicBasisTempDao basisTemp = new ClinicBasisTempDao(getContext());
        List<DBClinicBasisTempEntry> basisEntries = new ArrayList<>();
        try {
            basisTemp.create(basisEntries);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

}
