/*
 * Opens the screen for one info-flow record, chosen by its record type and, for record type 3, by
 * its result type. openRecord packs loose values into an entry and hands it to openEntry, which
 * does the dispatch. Record types other than 1, 2 and 3 open nothing.
 */
package com.tordeza.clinic.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.tordeza.clinic.activity.ClinicCheckReportActivity;
import com.tordeza.clinic.activity.ClinicMultipleImageActivity;
import com.tordeza.clinic.activity.VideoActivity;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.view.RelativeDetailDialog;

public class ActivityNavigator {
    public static void openRecord(Activity activity, String record_question,
                                  String record_answer,
                                  int record_type,
                                  int result_type,
                                  String result_id,
                                  int status_id) {
        DBClinicInfoFlowEntry infoFlowEntry = new DBClinicInfoFlowEntry();
        infoFlowEntry.setRecord_question(record_question);
        infoFlowEntry.setRecord_answer(record_answer);
        infoFlowEntry.setRecord_type(record_type);
        infoFlowEntry.setResult_type(result_type);
        infoFlowEntry.setResult_id(result_id);
        infoFlowEntry.setStatus_id(status_id);
        openEntry(activity, infoFlowEntry);
    }

    public static void openEntry(Activity activity, DBClinicInfoFlowEntry entry) {
        switch (entry.getRecord_type()) {
            case 1:
                new RelativeDetailDialog(activity, entry).show();
                break;
            case 2:
                new RelativeDetailDialog(activity, entry).show();
                break;
            case 3:
                // Result type 6 opens the check report with the record question and the raw result
                // id, while result types 1 and 2 fall back to the detail dialog.
                if (entry.getResult_type() == 6) {
                    ClinicCheckReportActivity.start(activity, entry.getRecord_question(), entry.getResult_id());
                } else if (entry.getResult_type() == 1 || entry.getResult_type() == 2) {
                    new RelativeDetailDialog(activity, entry).show();
                } else if (!TextUtils.isEmpty(entry.getResult_id())) {
                    String[] split = entry.getResult_id().split(";");

                    String[] imgIds = new String[split.length];
                    for (int i = 0; i < imgIds.length; i++) {
                        imgIds[i] = "" + split[i];
                    }
                    switch (entry.getResult_type()) {
                        case 3:
                            // Result type 3 passes every id to the image viewer, while types 4 and
                            // 5 use only the first id and differ in the boolean flag they pass.
                            ClinicMultipleImageActivity.start(activity, 0, imgIds);
                            break;
                        case 4:
                            // A result id made only of separators, such as ";", splits to an empty
                            // array, which this check skips.
                            if (split.length > 0) {
                                VideoActivity.start(activity, imgIds[0], false);
                            }
                            break;
                        case 5:
                            VideoActivity.start(activity, imgIds[0], true);
                            break;
                    }
                }
                break;
        }
    }
}
