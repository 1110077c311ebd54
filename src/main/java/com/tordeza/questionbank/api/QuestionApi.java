/*
 * Sends the question-bank requests through one NetworkUtils built per instance with a
 * QuestionConstant. Each method pairs a base URL with an endpoint suffix that QuestionConstant
 * registers in flagMap. Results go to the listener handed to the constructor.
 */
package com.tordeza.questionbank.api;

import android.content.Context;

import com.tordeza.base.tools.BaseApi;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.questionbank.model.entry.BatchMyAnswerEntry;
import com.tordeza.questionbank.model.entry.MyAnswerEntry;

import java.util.List;

public class QuestionApi extends BaseApi{
    public QuestionApi(Context context, NetworkUtils.ResponseListener listener) {
        utils = new NetworkUtils(context, new QuestionConstant());
        utils.setListener(listener);
    }

    /**
     * Path parameters are joined in a fixed order and concatenated as given, so token "t", user
     * "u", exam 3 and paper 7 give the suffix "/t/u/3/7".
     */
    public void loadQuestionList(String token, String userId, int examId, int paperId){
        utils.get(QuestionConstant.questionUrl, "/getQuestionList", "/"+token+"/"+userId+"/"+examId+"/"+paperId);

    }
    public void loadReportQuestionList(String token, String userId, int examId, int paperId){
        utils.get(QuestionConstant.questionUrl, "/getReportQuestionList", "/"+token+"/"+userId+"/"+examId+"/"+paperId);

    }
    /**
     * Wraps the answers with their exam and paper ids into one body, so they go out in a single
     * POST.
     */
    public void submitBatchAnswers(String exam_id, String paper_id, List<MyAnswerEntry> entries) {
        BatchMyAnswerEntry batchMyAnswerEntry = new BatchMyAnswerEntry();
        batchMyAnswerEntry.setExam_id(exam_id);
        batchMyAnswerEntry.setPaper_id(paper_id);
        batchMyAnswerEntry.setMyAnswerEntries(entries);
        utils.post(QuestionConstant.questionUrl, "/batchSubmitAnswer",
                batchMyAnswerEntry);
    }
    public void loadExamCountDown(String examId){
        utils.get(QuestionConstant.organizationUrl, "/exam/qryExamPaperCountDown", "/"+examId);
    }
}
