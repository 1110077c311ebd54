/*
 * Reads and writes question rows through the ORMLite dao for QuestionEntry. It supports clearing
 * the table, fetching by category, saving the user's answer and submit flag per question, and
 * listing all rows or the unsubmitted ones. Failed queries print a trace and return null, or 0 for
 * updates.
 */
package com.tordeza.questionbank.dao;

import android.content.Context;

import com.tordeza.questionbank.model.entry.QuestionEntry;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;

public class QuestionDao extends BaseDao<QuestionEntry> {
	public QuestionDao(Context context) {
		super(context, new QuestionEntry());
	}


	/**
	 * 删除所有题目
	 */
	public void deleteAll() {
		DeleteBuilder<QuestionEntry, Integer> deleteBuilder;
		try {
			deleteBuilder = dao.deleteBuilder();
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据sortId找到某一类所有题目
     */
	public List<QuestionEntry> findBySortId(int sortId) {
		// If no row has this sortId, the first query finds nothing and the sort_id filter stays,
		// so an empty list is returned. Otherwise the result is every row sharing the first
		// match's first_title_number, whatever its sort_id.
		try {

			QueryBuilder<QuestionEntry, Integer> queryBuilder = dao
					.queryBuilder();
			queryBuilder.where().eq("sort_id", sortId);
			QuestionEntry questionEntry = queryBuilder.queryForFirst();
			if(null!= questionEntry){
				// a new where() replaces the sort_id condition
				queryBuilder.where().eq("first_title_number", questionEntry.getFirst_title_number());

			}
			List<QuestionEntry> list =  queryBuilder.query();

			return list;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提交答案的时候，将我的答案保存到数据库中
     */
	public int updateMyAnswer(String questionId, String myAnswer,
			String myAnswerId) {
		try {

			UpdateBuilder<QuestionEntry, Integer> updateBuilder = dao
					.updateBuilder();
			updateBuilder.where().eq("question_id", questionId);

			updateBuilder.updateColumnValue("my_answer", myAnswer);
			updateBuilder.updateColumnValue("my_answer_id", myAnswerId);
			// Returns the number of rows changed: 0 when no row has this question_id, and 0 when
			// the update fails.
			return updateBuilder.update();

		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public int updateSubmitStatus(String questionId,boolean status) {
		try {

			UpdateBuilder<QuestionEntry, Integer> updateBuilder = dao
					.updateBuilder();
			updateBuilder.where().eq("question_id", questionId);
			// Stored per question; findUnsubmitted selects the rows where this flag is false.
			updateBuilder.updateColumnValue("submit_status",status );
			return updateBuilder.update();

		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public List<QuestionEntry> findAll(){
		try {
			// The query has no filter, so every question row comes back in the database's order.
			return  dao.queryBuilder().query();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public List<QuestionEntry> findUnsubmitted(){
		try {
			QueryBuilder<QuestionEntry, Integer> queryBuilder = dao
					.queryBuilder();
			queryBuilder.where().eq("submit_status",false);

			return queryBuilder.query();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}


}
