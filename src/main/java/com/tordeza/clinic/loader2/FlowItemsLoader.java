/*
 * Builds, in the background, the flat list of rows for a patient's information flow. It reads the
 * records with listTypeFiveByPatient for the inherited recordId and groups consecutive records by
 * status and by operator. A status title opens each status change, a header with the time cost
 * opens each operator change, and a bottom row closes a group. Question numbers restart at 1 for
 * each new operator. For records (s1,A),(s1,A),(s2,A),(s2,B), the output is title s1, header, Q1,
 * Q2, bottom, title s2, Q3, bottom, header, Q1, bottom.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.adapter.ClinicRecordBottomDelegate.ClinicRecordBottomItem;
import com.tordeza.clinic.adapter.ClinicRecordDiagnoseDelegate.ClinicRecordDiagnoseItem;
import com.tordeza.clinic.adapter.SimplyTopAdapter.SimplyTopItem;
import com.tordeza.clinic.adapter.StatusTitleAdapter.StatusTitleItem;
import com.tordeza.clinic.adapter.RecordTimeAdapter.TimeItem;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;

import java.util.ArrayList;
import java.util.List;

public class FlowItemsLoader extends KeyedLoader {
  public FlowItemsLoader(Context context, String key) {
    super(context, key);
  }

  @Override public Object loadInBackground() {
    return loadFlowItems();
  }

  public ArrayList<me.drakeet.multitype.Item> loadFlowItems() {
    ArrayList<me.drakeet.multitype.Item> items = new ArrayList<>();

    ClinicInfoFlowDao flowDao = new ClinicInfoFlowDao(getContext());
    List<DBClinicInfoFlowEntry> records = flowDao.listTypeFiveByPatient(recordId);
    // A null result from the DAO is passed on as null rather than as an empty list, so the
    // consumer must handle both.
    if (records == null) {
      return null;
    }

    int recordSize = records.size();
    // Starting at 0 and "" makes the first record open a status title and an operator header,
    // unless its status id is 0 or its operator id is "".
    int lastStatusIndex = 0;
    String lastDoctor = "";
    int questionIndex = 1;
    for (int i = 0; i < recordSize; i++) {
      DBClinicInfoFlowEntry record = records.get(i);
      int statusIndex = record.getStatus_id();
      String doctor = record.getOp_id();

      if (lastStatusIndex != statusIndex) {
        items.add(new StatusTitleItem(getContext().getString(ClinicResourceIds.StringRes.status_index, statusIndex)));
      }
      // Only an operator change resets the numbering; a status change with the same operator keeps
      // counting, as Q3 in the example above.
      if (!lastDoctor.equals(doctor)) {
        questionIndex = 1;
        items.add(new SimplyTopItem());
        items.add(new TimeItem(record.getTime_cost()));
      }
      items.add(
          new ClinicRecordDiagnoseItem(record.getRecord_question(), questionIndex++, record.getDiag_type()));
      // A group is closed when the next record changes operator or status, and after the last
      // record, so every group ends with exactly one bottom row.
      if (i + 1 < recordSize) {
        DBClinicInfoFlowEntry nextRecord = records.get(i + 1);
        if (!doctor.equals(nextRecord.getOp_id()) || statusIndex != nextRecord.getStatus_id()) {
          items.add(new ClinicRecordBottomItem());
        }
      } else {
        items.add(new ClinicRecordBottomItem());
      }
      // The previous values are updated last, because the checks above compare against the prior
      // record.
      lastStatusIndex = statusIndex;
      lastDoctor = doctor;
    }
    return items;
  }
}
