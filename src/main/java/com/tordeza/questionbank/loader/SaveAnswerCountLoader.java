/*
 * Writes a batch of the user's answers to the stored questions in the background. It reports the
 * sum of the values updateMyAnswer returns for each entry, applied in list order.
 */
package com.tordeza.questionbank.loader;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.questionbank.dao.QuestionDao;
import com.tordeza.questionbank.model.entry.MyAnswerEntry;

import java.util.ArrayList;
import java.util.List;

public class SaveAnswerCountLoader extends BaseLoader {
    private int savedCount = 0;
    private List<MyAnswerEntry> answers = new ArrayList<MyAnswerEntry>();

    @Override
    public Object loadInBackground() {
        return saveAnswers();
    }

    public SaveAnswerCountLoader(Context context, List<MyAnswerEntry> answers) {
        super(context);
        // The list is copied so later changes to the caller's list do not alter this batch; it
        // must not be null.
        this.answers.addAll(answers);
    }

    public Integer saveAnswers() {
        QuestionDao questionDao = new QuestionDao(getContext());
        // Reset so a repeated load does not add to the previous total.
        savedCount = 0;
        for (int i = 0; i < answers.size(); i++) {
            savedCount += questionDao.updateMyAnswer(answers.get(i).getQuestion_id(), answers.get(i).getMy_answer(), answers.get(i).getAnswer_id());
        }
        return savedCount;
    }
}
