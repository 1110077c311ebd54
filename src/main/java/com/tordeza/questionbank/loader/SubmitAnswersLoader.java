/*
 * Sets the submit status of every question in a batch of answers in the background. Each entry's
 * question id is passed to QuestionDao.updateSubmitStatus with the single flag given to the
 * constructor, and null is returned.
 */
package com.tordeza.questionbank.loader;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.questionbank.dao.QuestionDao;
import com.tordeza.questionbank.model.entry.MyAnswerEntry;

import java.util.ArrayList;
import java.util.List;

public class SubmitAnswersLoader extends BaseLoader {
    private ArrayList<MyAnswerEntry> answers = new ArrayList<MyAnswerEntry>();
    private boolean submitFlag ;


    public SubmitAnswersLoader(Context context, List<MyAnswerEntry> answers, boolean submitFlag) {
        super(context);
        // Copied so the caller's list can change without affecting this batch; only the question
        // ids from it are used.
        this.answers.addAll(answers);
        this.submitFlag = submitFlag;
    }

    @Override
    public Object loadInBackground() {
        QuestionDao questionDao = new QuestionDao(getContext());
        int size = answers.size();
        for(int i = 0 ;i<size;i++){
            questionDao.updateSubmitStatus(answers.get(i).getQuestion_id(),submitFlag);
        }
        return null;
    }
}
