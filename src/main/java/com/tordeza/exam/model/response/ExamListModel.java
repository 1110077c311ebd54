/*
 * Pairs one page of ExamInfoModel entries with the overall total, so a caller can tell whether
 * more pages remain by comparing the entries loaded so far with total. Both sit under data, which
 * is null until set, and total reads 0 when unset.
 */
package com.tordeza.exam.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.exam.model.entry.ExamInfoModel;

import java.util.List;

/**
 * 我的考试列表实体类: one page of the user's exams and the total count.
 */
public class ExamListModel extends BaseModel {

	private DataModel data;

	public DataModel getData() {
		return data;
	}

	public void setData(DataModel data) {
		this.data = data;
	}

	public static class DataModel {
		private int total;// 考试总数
		private List<ExamInfoModel> exam_list;// 本页考试

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public List<ExamInfoModel> getExam_list() {
			return exam_list;
		}

		public void setExam_list(List<ExamInfoModel> exam_list) {
			this.exam_list = exam_list;
		}
	}
}
