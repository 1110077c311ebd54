/*
 * Bundles a submitted paper: school id, score, elapsed time, question count and a list of
 * per-question detail models. setDetails stores the list reference as given, so later changes by
 * the caller show through getDetails.
 */
package com.tordeza.model.request;

import com.tordeza.model.entry.CommitExamDetailsModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CommitPaperReqModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private int schoolId;
	/**
	 * Primitive fields here default to 0 when unset, while the matching MqbExam columns are
	 * nullable wrappers.
	 */
	private float score;
	private long time;
	private int total;

	private List<CommitExamDetailsModel> details;

	public void setSchoolId(int schoolId) {
		this.schoolId = schoolId;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setDetails(List<CommitExamDetailsModel> details) {
		this.details = details;
	}

	public int getSchoolId() {
		return schoolId;
	}

	public float getScore() {
		return score;
	}

	public long getTime() {
		return time;
	}

	public int getTotal() {
		return total;
	}

	public List<CommitExamDetailsModel> getDetails() {
		return details;
	}
}
