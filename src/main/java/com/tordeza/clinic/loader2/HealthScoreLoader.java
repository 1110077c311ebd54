/*
 * Builds, in the background, one status info row per record returned by listRecordsByPatient for
 * the inherited recordId. Each row carries a status label formatted from the status id, the record
 * question and a health score. A null record list is returned as null, and an empty one gives an
 * empty list.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.adapter.StatusInfoAdapter.StatusInfoItem;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;

import java.util.ArrayList;
import java.util.List;

public class HealthScoreLoader extends KeyedLoader {
  public HealthScoreLoader(Context context, String key) {
    super(context, key);
  }

  @Override public Object loadInBackground() {
    return loadHealthScores();
  }

  public ArrayList<me.drakeet.multitype.Item> loadHealthScores() {
    ArrayList<me.drakeet.multitype.Item> items = new ArrayList<>();

    ClinicInfoFlowDao flowDao = new ClinicInfoFlowDao(getContext());
    List<DBClinicInfoFlowEntry> records = flowDao.listRecordsByPatient(recordId);
    if (records == null) {
      return null;
    }

    int recordSize = records.size();
    for (int i = 0; i < recordSize; i++) {
      DBClinicInfoFlowEntry record = records.get(i);
      int healthScore = record.getHealth_score();
      // Records with status id 1 always show a score of 100, whatever score is stored for them.
      if (record.getStatus_id() == 1) {
        healthScore = 100;
      }
      items.add(new StatusInfoItem(
          getContext().getString(ClinicResourceIds.StringRes.status_index, record.getStatus_id()),
          record.getRecord_question(), healthScore));
    }
    return items;
  }
}
