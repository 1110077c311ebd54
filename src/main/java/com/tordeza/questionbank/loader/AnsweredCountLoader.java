/*
 * Counts how many stored questions already hold an answer from the user, and gives that count as
 * the loader's background result.
 */
package com.tordeza.questionbank.loader;

import android.content.Context;
import android.text.TextUtils;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.questionbank.dao.QuestionDao;
import com.tordeza.questionbank.model.entry.QuestionEntry;

import java.util.List;

public class AnsweredCountLoader extends BaseLoader {
    public AnsweredCountLoader(Context context) {
        super(context);
    }

    private int answeredCount = 0;

    @Override
    public Object loadInBackground() {
        return countAnswered();
    }

    public Integer countAnswered() {
        QuestionDao questionDao = new QuestionDao(getContext());
        List<QuestionEntry> questionlist = questionDao.findAll();
        if(null == questionlist || questionlist.size() == 0){
            return 0;
        }
        // Reset on every call so a reused loader does not add to an old total.
        answeredCount = 0;
        int length = questionlist.size();
        for (int i = 0; i < length; i++) {
            String myAnswer = questionlist.get(i).getMy_answer();
            // Rows with my_answer "A", "" and null count as 1, because TextUtils.isEmpty treats
            // both null and "" as empty.
            if (!TextUtils.isEmpty(myAnswer)) {
                answeredCount++;
            }
        }
        return answeredCount;
    }
}
