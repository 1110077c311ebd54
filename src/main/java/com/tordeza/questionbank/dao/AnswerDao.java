/*
 * Reads and clears answer rows through the ORMLite dao that BaseDao fetches for AnswerEntry.
 * Answers are fetched per question, one query per id, and grouped into one list per question.
 */
package com.tordeza.questionbank.dao;

import android.content.Context;

import com.tordeza.questionbank.model.entry.AnswerEntry;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AnswerDao extends BaseDao<AnswerEntry> {
	public AnswerDao(Context context) {
		super(context, new AnswerEntry());
	}

	
	/**
	 * 根据题的id，找到该题的所有答案
	 */
	public List<List<AnswerEntry>> findAnswersByQuestionIds(ArrayList<String> questionIds) {

		// An empty id list returns an empty outer list; a null list throws at size().
		List<List<AnswerEntry>> list = new ArrayList<List<AnswerEntry>>();
		
		int length = questionIds.size();
		for(int i = 0; i < length; i ++){
		
			String questionId = questionIds.get(i);
			QueryBuilder<AnswerEntry, Integer> queryBuilder;
			try {
				queryBuilder = dao.queryBuilder();
				queryBuilder.where().eq("question_id", questionId);
				// If a query throws, its inner list is never added, so the result can be shorter
				// than questionIds and positions no longer match ids.
				List<AnswerEntry> answerList = queryBuilder.query();
				
				list.add(answerList);

			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
		return list;
	}

	/**
	 * 删除所有答案
	 */
	public void deleteAll() {
		DeleteBuilder<AnswerEntry, Integer> deleteBuilder;
		try {
			// The delete builder has no where clause, so every answer row goes.
			deleteBuilder = dao.deleteBuilder();
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
