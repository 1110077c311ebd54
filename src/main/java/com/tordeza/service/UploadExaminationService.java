/*
 * IntentService that submits locally stored exams that are not yet synced. For each intent it
 * loads the unsynced exams from ExamDao, reads each exam's answer details from ExamDetailDao and
 * sends them with the current user id. Each submission gets its own ExamSubmitListener, which
 * marks that exam synced when the server replies.
 */
package com.tordeza.service;

import android.app.IntentService;
import android.content.Intent;

import com.tordeza.application.MyApplication;
import com.tordeza.data.local.ExamDao;
import com.tordeza.data.local.ExamDetailDao;
import com.tordeza.model.entry.CommitExamDetailsModel;
import com.tordeza.model.entry.mpb.MqbExam;
import com.tordeza.tools.ApiService;

import java.util.List;

public class UploadExaminationService extends IntentService {
    /**
     * No-argument constructor for the system to create the service; the string names the worker
     * thread.
     */
    public UploadExaminationService() {
        super("UploadExaminationService");
    }

    public UploadExaminationService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ExamDao dao = new ExamDao(getApplicationContext());
        List<MqbExam> exams = dao.getUnsyncedExams();
        ExamDetailDao detailDao = new ExamDetailDao(getApplicationContext());
        String userId = MyApplication.getInstance().getCurrentUserId();
        if (exams == null || exams.size() == 0) {
            stopSelf();
            return;
        }
        for (MqbExam exam : exams) {
            // Null entries and exams with no stored details are skipped, so they stay unsynced
            // locally.
            if (exam == null) continue;
            List<CommitExamDetailsModel> details = detailDao.getDetailModels(exam.getId());
            if (details == null || details.size() == 0) continue;
            submitExam(exam.getId(), userId, exam.getSchoolId(), exam.getTotal(), exam.getScore(), exam.getConsumeTime(), details);
        }
    }

    private void submitExam(long examId, String userId, int schoolId, int total, float score,
                            long consumeTime, List<CommitExamDetailsModel> details) {
        // A new listener carries this examId, so the reply updates the matching local record.
        ApiService api = new ApiService(getApplicationContext(), new ExamSubmitListener(this, examId));
        api.submitExamPaper(userId, schoolId, total, score, consumeTime, details);
    }
}
