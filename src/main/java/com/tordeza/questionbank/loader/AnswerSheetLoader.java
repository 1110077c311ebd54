/*
 * Turns every stored question into an answer-sheet entry when the loader runs in the background.
 * It copies the id, sort id, type, status and the user's answer, keeping the order that findAll
 * gives.
 */
package com.tordeza.questionbank.loader;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.questionbank.dao.QuestionDao;
import com.tordeza.questionbank.model.entry.AnswerSheetEntry;
import com.tordeza.questionbank.model.entry.QuestionEntry;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetLoader extends BaseLoader {
    public AnswerSheetLoader(Context context) {
        super(context);
    }

    @Override
    public Object loadInBackground() {
        return loadAnswerSheet();
    }

    public List<AnswerSheetEntry> loadAnswerSheet() {
        QuestionDao questionDao = new QuestionDao(getContext());
        List<AnswerSheetEntry> list = new ArrayList<>();
        List<QuestionEntry> questionlist = questionDao.findAll();
        // Both a failed read and an empty table give null, not an empty list, so callers must
        // check for null.
        if (null == questionlist || questionlist.size() == 0) {
            return null;
        }
        int length = questionlist.size();

        for (int i = 0; i < length; i++) {
            // A new entry is built for each question, so the sheet holds copies and changes to it
            // do not reach the database.
            AnswerSheetEntry model = new AnswerSheetEntry();
            QuestionEntry question = questionlist.get(i);
            model.setQuestionId(question.getQuestion_id());
            model.setSortId(question.getSort_id());
            model.setQuestionType(question.getQuestion_type());
            model.setQuestionStatus(question.getQuestion_status());
            model.setMyAnswer(question.getMy_answer());
            list.add(model);
        }
        return list;
    }
}
