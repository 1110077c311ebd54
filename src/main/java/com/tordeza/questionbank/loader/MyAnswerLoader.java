/*
 * Collects the answers the user has entered but not yet submitted. loadInBackground delegates to
 * loadMyAnswers, which asks QuestionDao for unsubmitted questions and turns each one that has an
 * answer into a MyAnswerEntry holding only its question id and answer text.
 */
package com.tordeza.questionbank.loader;

import android.content.Context;
import android.text.TextUtils;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.questionbank.dao.QuestionDao;
import com.tordeza.questionbank.model.entry.MyAnswerEntry;
import com.tordeza.questionbank.model.entry.QuestionEntry;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerLoader extends BaseLoader {

    public MyAnswerLoader(Context context) {
        super(context);
    }

    @Override
    public Object loadInBackground() {
        return loadMyAnswers();
    }

    public List<MyAnswerEntry> loadMyAnswers() {
        QuestionDao questionDao = new QuestionDao(getContext());
        List<QuestionEntry> questionEntries = questionDao.findUnsubmitted();
        List<MyAnswerEntry> answers = new ArrayList<MyAnswerEntry>();
        // A null or empty DAO result yields an empty list, never null, so callers can iterate
        // without a check.
        if (questionEntries == null || questionEntries.size() == 0)
            return answers;
        int size = questionEntries.size();
        for (int i = 0; i < size; i++) {
            QuestionEntry items = questionEntries.get(i);
            String myAnswer = items.getMy_answer();
            // Unsubmitted questions whose answer is null or empty are skipped, so the list holds
            // only questions actually answered.
            if (TextUtils.isEmpty(myAnswer))
                continue;
            MyAnswerEntry answerEntry = new MyAnswerEntry();
            answerEntry.setQuestion_id(items.getQuestion_id());
            answerEntry.setMy_answer(items.getMy_answer());
            answers.add(answerEntry);
        }
        return answers;
    }
}
