/*
 * Handles the server's reply to one exam-paper submission. It parses the reply body into a
 * SubmitPaperResModel and marks the local exam record as synced, using the result id the server
 * returned. For an exam whose total equals MqbExam.TOTAL_FULL, it also clears the saved
 * unfinished-exam id if that id points at this exam. A failure callback leaves the local record
 * untouched.
 */
package com.tordeza.service;

import android.text.TextUtils;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.data.local.ExamDao;
import com.tordeza.model.entry.ExamResultModel;
import com.tordeza.model.entry.mpb.MqbExam;
import com.tordeza.model.response.SubmitPaperResModel;

public class ExamSubmitListener implements NetworkUtils.ResponseListener {
    /**
     * Used only to get the application context for the DAO and shared preferences.
     */
    final UploadExaminationService service;
    /**
     * Local id of the exam this listener was created for; each submission gets its own listener,
     * so each reply marks the right record.
     */
    final long examId;

    ExamSubmitListener(UploadExaminationService service, long examId) {
        this.service = service;
        this.examId = examId;
    }

    @Override
    public void success(int code, String body) {
        // A null or empty body returns before any DAO call, so the exam is not marked synced.
        if (TextUtils.isEmpty(body))
            return;
        SubmitPaperResModel model = JsonUtils.readJson2Entity(body,
                SubmitPaperResModel.class);
        if (model != null) {
            ExamResultModel result = model.getData();
            if (result != null) {
                ExamDao dao = new ExamDao(service.getApplicationContext());
                // Links the local examId to the server-side result id.
                dao.markSynced(examId, result.getId());
                // Clears the stored unfinished exam when it is the one just submitted
                if (result.getTotal() == MqbExam.TOTAL_FULL) {
                    long exam = SharedPreferencesUtils.getLongParam(service.getApplicationContext(),
                            "unfinished_examination", -1L);
                    // The stored value is -1 when nothing is saved, so a match needs a positive id
                    // equal to this exam; another exam's saved progress is kept.
                    if (exam > 0L && exam == examId)
                        SharedPreferencesUtils.saveLongParam(service.getApplicationContext(),
                                "unfinished_examination", -1L);
                }
            }
        }
    }

    @Override
    public void failure(int i, String s) {

    }
}
