/*
 * Callbacks for an exam screen. They carry the loaded paper, answered and unanswered lists,
 * remaining time in milliseconds, a completion code with message, a reset and plain messages.
 */
package com.tordeza.questionbank.view;

import com.tordeza.questionbank.model.entry.MyAnswerEntry;
import com.tordeza.questionbank.model.response.QuestionListModel;

import java.util.List;

public interface ExamView {
    void onQuestionLoaded(QuestionListModel.DataBean model);

    void showAnswers(List<MyAnswerEntry> answers);

    void showUnanswered(List<MyAnswerEntry> answers);

    void onTimeUpdate(long millisUntilFinished);

    void onCompleted(int code, String message);

    void onReset();

    void onMessage(String message);
}
