/*
 * Submits one patient's temporary diagnosis selections to the server. If the response is usable,
 * it copies the temporary menu and basis rows into the main tables and stores the returned flow
 * records. loadInBackground runs submitDiagnosis, which reads the done items from the temp menu
 * DAO and builds one DiagItemModel per item, with its basis list taken from the temp basis DAO. It
 * then calls PatientApi.diagPatient and writes the results locally. The returned list holds the
 * check count and then the treat count; null means the server gave no model or no data, and in
 * that case nothing is written locally.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicBasisDao;
import com.tordeza.clinic.dao.ClinicBasisTempDao;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.dao.ClinicMenuItemDao;
import com.tordeza.clinic.dao.ClinicMenuItemTempDao;
import com.tordeza.clinic.manager.ClinicEntryMapper;
import com.tordeza.clinic.manager.PatientApi;
import com.tordeza.clinic.model.entry.DBClinicBasisEntry;
import com.tordeza.clinic.model.entry.DBClinicBasisTempEntry;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;
import com.tordeza.clinic.model.entry.DBClinicMenuItemTempEntry;
import com.tordeza.clinic.model.response.BasisItemModel;
import com.tordeza.clinic.model.response.DiagItemModel;
import com.tordeza.clinic.model.response.DisposePatientModel;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DiagnosisListLoader2 extends BaseLoader {
    private String patientId;

    public DiagnosisListLoader2(Context context, String patientId) {
        super(context);
        this.patientId = patientId;
    }

    @Override
    public Object loadInBackground() {
        return submitDiagnosis();
    }

    /**
     * Both counts are taken before the server call. Index 0 counts items with done type 1 and
     * index 1 counts items with done type 2. For example, done types 1, 1, 2, 3 give [2, 1]: the
     * type 3 item feeds neither counter but is still sent.
     */
    public List<Integer> submitDiagnosis() {
        List<Integer> counts = new ArrayList<>();
        int checkCount = 0;
        int treat = 0;
        List<DiagItemModel> diagItemList = new ArrayList<>();
        ClinicMenuItemTempDao menuItemTempDao = new ClinicMenuItemTempDao(getContext());
        ClinicBasisTempDao basisTempDao = new ClinicBasisTempDao(getContext());

        List<DBClinicMenuItemTempEntry> menuItemEntryList = menuItemTempDao.queryDoneItemsNonZero(patientId);
        List<BasisItemModel> basisItemModelList;
        List<DBClinicBasisTempEntry> basisEntryList;
        BasisItemModel basisItem;
        DiagItemModel diagItem;
        // A null result from the temp DAO leaves diagItemList empty and both counts at zero.
        if (null != menuItemEntryList) {
            for (DBClinicMenuItemTempEntry menuItem : menuItemEntryList) {
                diagItem = new DiagItemModel();
                diagItem.setPatient_id(patientId);

                if (menuItem.getDoneType() == 1) {
                    checkCount++;
                } else if (menuItem.getDoneType() == 2) {
                    treat++;
                }

                diagItem.setDiag_type(menuItem.getDoneType());
                // The item's dispose id is sent as the diag id and is also the key used below to
                // find its basis rows.
                diagItem.setDiag_id(menuItem.getDisposeId());

                basisItemModelList = new ArrayList<>();
                basisEntryList = basisTempDao.listByDiagId(menuItem.getDisposeId());


                for (DBClinicBasisTempEntry basis : basisEntryList) {
                    basisItem = new BasisItemModel(basis.getDispose_id(),
                            basis.getStatusId(),
                            basis.getDiag_dispose_type(),
                            basis.getRecord_id(),
                            basis.getRecord_type(),
                            basis.getReasonName());
                    basisItemModelList.add(basisItem);
                }

                diagItem.setDiag_dispose_list(basisItemModelList);
                diagItemList.add(diagItem);
            }


        }


        counts.add(checkCount);
        counts.add(treat);

        // With no done items, a single entry carrying only the patient id is sent, so the request
        // always has at least one element.
        if (0 == diagItemList.size()) {
            diagItem = new DiagItemModel();
            diagItem.setPatient_id(patientId);
            diagItemList.add(diagItem);
        }

        DisposePatientModel model = new PatientApi(getContext()).diagPatient(diagItemList);
        // Returning here skips every local write, so the temp and main tables stay as they were.
        if (null == model || null == model.getData()) return null;

        List<PatientFlowInfoItemModel> flowInfoList = model.getData().getPatient_flowinfo_list();
        List<DBClinicInfoFlowEntry> flowEntries = new ArrayList<>();
        if (null != flowInfoList) {
            for (PatientFlowInfoItemModel flow : flowInfoList) {
                flowEntries.add(ClinicEntryMapper.patientFlowEntry(patientId, flow));
            }
        }
        ClinicMenuItemDao menuItemDao = new ClinicMenuItemDao(getContext());
        ClinicBasisDao basisDao = new ClinicBasisDao(getContext());
        // Both temp reads happen before the try block. The basis read uses listAll, so it copies
        // every temp basis row, not a patient-filtered set.
        List<DBClinicMenuItemEntry> menuItemEntries = ClinicEntryMapper.toMenuItems(menuItemTempDao.queryDisposeItems(patientId));

        List<DBClinicBasisEntry> basisEntries = ClinicEntryMapper.toBasisEntries(basisTempDao.listAll());
        // The patient's old dispose items and all main basis rows are removed before the new
        // copies are inserted. An SQLException skips the remaining steps in this block, but the
        // counts are still returned.
        try {
            // copy the temporary diagnosis data into the main tables
            menuItemDao.deleteDisposeItems(patientId);
            basisDao.removeAll();
            basisDao.create(basisEntries);
            menuItemDao.create(menuItemEntries);
            new ClinicInfoFlowDao(getContext()).createOrUpdate(flowEntries);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return counts;
    }
}
