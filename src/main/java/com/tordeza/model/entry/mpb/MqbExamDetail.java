/*
 * Persists one answered question of an exam as a row of the ORMLite table mqb_exam_detail. examId
 * links it to an attempt and userId to a user, and the row also holds the question code, its
 * number, the result and a solution string. Every member is a plain accessor with no checks.
 */
package com.tordeza.model.entry.mpb;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@DatabaseTable(tableName = "mqb_exam_detail")
public class MqbExamDetail implements Serializable {

	/**
	 * Values for completeType. A null completeType matches none of the three, so callers that
	 * unbox it must test for null first.
	 */
	public final static int COMPLETE_TYPE_RIGHT = 1;
	public final static int COMPLETE_TYPE_WRONG = 0;
	public final static int COMPLETE_TYPE_IGNORE = -1;

	public static ChangeQuickRedirect changeQuickRedirect;

	private static final long serialVersionUID = -1231973175487030726L;

	@DatabaseField(columnName = "id", generatedId = true)
	private Long id;

	@DatabaseField(columnName = "user_id")
	private Long userId;

	@DatabaseField(columnName = "exam_id")
	private Long examId;

	@DatabaseField(columnName = "question_code")
	private String questionCode;

	@DatabaseField(columnName = "complete_type")
	private Integer completeType;

	/**
	 * Primitive int, unlike the wrapper fields, so an unset value is 0 rather than null.
	 */
	@DatabaseField(columnName = "question_num")
	private int questionNum;

	@DatabaseField(columnName = "solution")
	private String solution;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getExamId() {
		return examId;
	}

	public void setExamId(Long examId) {
		this.examId = examId;
	}

	public String getQuestionCode() {
		return questionCode;
	}

	public void setQuestionCode(String questionCode) {
		this.questionCode = questionCode;
	}

	public Integer getCompleteType() {
		return completeType;
	}

	public void setCompleteType(Integer completeType) {
		this.completeType = completeType;
	}

	public int getQuestionNum() {
		return questionNum;
	}

	public void setQuestionNum(int questionNum) {
		this.questionNum = questionNum;
	}

	public String getSolution() {
		return solution;
	}

	public void setSolution(String solution) {
		this.solution = solution;
	}
}
