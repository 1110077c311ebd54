/*
 * Sends three kinds of request through one QuestionApi and routes each reply by its flag: the
 * exam's count-down, the paper's question list and a batch of answers. A reply carries no batch,
 * so pendingBatches pairs each submit reply or failure with the oldest batch still waiting, which
 * holds only while the submit replies arrive in the order the submits were made. A failed submit
 * shows its batch as unanswered; any other failure resets the view and passes the flag and message
 * on.
 */
package com.tordeza.questionbank.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.questionbank.api.QuestionApi;
import com.tordeza.questionbank.model.entry.MyAnswerEntry;
import com.tordeza.questionbank.model.response.QuestionListModel;
import com.tordeza.questionbank.view.ExamView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Server side of the exam paper, through QuestionApi: the time left of the exam, the paper's
 * questions with my answers, and the batch submit of my answers. A submitted batch comes back to
 * the view as submitted (showAnswers) or not (showUnanswered).
 */
public class AnswerRepository implements NetworkUtils.ResponseListener {
    private static final int FLAG_QUESTION_LIST = 1;
    private static final int FLAG_BATCH_SUBMIT = 4;
    private static final int FLAG_COUNT_DOWN = 5;

    private final QuestionApi api;
    private final ExamView view;
    /** Batches sent and not yet answered, oldest first. */
    private final LinkedList<List<MyAnswerEntry>> pendingBatches = new LinkedList<>();

    public AnswerRepository(Context context, ExamView view) {
        this.view = view;
        this.api = new QuestionApi(context, this);
    }

    public void loadExam(String examId) {
        api.loadExamCountDown(examId);
    }

    public void loadPaper(String examId, String paperId) {
        MyApplication app = MyApplication.getInstance();
        // Both ids must be decimal integers; otherwise parseInt throws a NumberFormatException
        // before any request is made.
        api.loadQuestionList(app.getToken(), app.getCurrentUserId(), Integer.parseInt(examId), Integer.parseInt(paperId));
    }

    public void submitAnswers(String examId, String paperId, List<MyAnswerEntry> answers) {
        // A copy: the screen clears its own list when the next page opens.
        List<MyAnswerEntry> batch = new ArrayList<>(answers);
        // Queued before the request goes out, so the batch is already there to poll even when the
        // reply comes back at once.
        pendingBatches.add(batch);
        api.submitBatchAnswers(examId, paperId, batch);
    }

    @Override
    public void success(int flag, String response) {
        String code = QuestionApi.getRequestCode(response);
        switch (flag) {
            case FLAG_QUESTION_LIST:
                // The view is reset on every question-list reply, whether the paper then loads or
                // an error message is shown.
                view.onReset();
                QuestionListModel model = ResponseCode.REQUEST_SUCCESS.equals(code)
                        ? JsonUtils.readJson2Entity(response, QuestionListModel.class) : null;
                if (model != null && model.getData() != null) {
                    view.onQuestionLoaded(model.getData());
                } else {
                    view.onMessage(ResponseCode.getMsg(code));
                }
                break;
            case FLAG_COUNT_DOWN:
                if (ResponseCode.REQUEST_SUCCESS.equals(code)) {
                    JSONObject data = JSON.parseObject(response).getJSONObject("data");
                    // A successful reply with no data object counts as zero time left.
                    view.onTimeUpdate(data == null ? 0 : data.getLongValue("count_down"));
                } else {
                    view.onMessage(ResponseCode.getMsg(code));
                }
                break;
            case FLAG_BATCH_SUBMIT:
                List<MyAnswerEntry> batch = pendingBatches.poll();
                // A submit reply with no batch pending is dropped without telling the view.
                if (batch == null) {
                    return;
                }
                if (ResponseCode.REQUEST_SUCCESS.equals(code)) {
                    view.showAnswers(batch);
                } else {
                    view.showUnanswered(batch);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void failure(int flag, String message) {
        // A network failure of a submit also takes the oldest pending batch, which keeps the queue
        // matched to the replies that follow.
        if (flag == FLAG_BATCH_SUBMIT) {
            List<MyAnswerEntry> batch = pendingBatches.poll();
            if (batch != null) {
                view.showUnanswered(batch);
            }
        } else {
            view.onReset();
            view.onCompleted(flag, message);
        }
    }
}
