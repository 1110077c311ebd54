/*
 * Clears all stored answers and then all questions in the background, and returns null as its
 * result.
 */
package com.tordeza.questionbank.loader;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.questionbank.dao.AnswerDao;
import com.tordeza.questionbank.dao.QuestionDao;

public class ClearDataLoader extends BaseLoader {

	public ClearDataLoader(Context context) {
		super(context);
	}

	@Override
	public Object loadInBackground() {
		AnswerDao answerDao = new AnswerDao(getContext());
		// Answers are deleted before questions. Each deleteAll catches its own SQLException, so a
		// failed answer delete does not stop the question delete.
		answerDao.deleteAll();
		QuestionDao questionDao = new QuestionDao(getContext());
		questionDao.deleteAll();
		return null;
	}

}
