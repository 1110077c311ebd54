/*
 * Response wrapper whose data field holds one DataModel: the exam's settings and state as plain
 * ints, its name, a countdown value, and the lists of cases and exercise packages. Nothing here is
 * computed; each getter returns exactly what its setter stored, and fields never set keep Java
 * defaults, 0 for the numbers and null for the name and lists.
 */
package com.tordeza.exam.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.exam.model.entry.CaseInfoModel;
import com.tordeza.exam.model.entry.PaperInfoModel;

import java.util.List;

/**
 * 考试详情实体类
 */
public class ExamCaseListModel extends BaseModel {

	/**
	 * Null until setData is called, so callers reading getData have to handle a missing payload.
	 */
	private DataModel data;

	public DataModel getData() {
		return data;
	}

	public void setData(DataModel data) {
		this.data = data;
	}

	/**
	 * Static nested class, so it can be built without an outer ExamCaseListModel; field names stay
	 * in snake_case and the accessor names copy them as they are.
	 */
	public static class DataModel {
		private int if_show_card;// 是否显示卡片
		private int anti_cheat_type;// 考试防作弊类型
		private int case_study_count;// 学习案例数量
		private int case_count;// 案例数量
		private int paper_count;// 习题包数量
		private int case_choose_mode;// 考试案例选择方式
		private int exam_length;// 考试时长
		private int publish_state;// 考试发布状态
		private int score_type;// 成绩类型
		private int exam_state;// 考试执行状态
		private String exam_name;// 考试名称
		/**
		 * Kept as a long, unlike exam_length, which is an int.
		 */
		private long count_down;// 倒计时
		private List<CaseInfoModel> case_info;// 案例列表
		private List<PaperInfoModel> paper_info;// 习题包列表

		public int getIf_show_card() {
			return if_show_card;
		}

		public void setIf_show_card(int if_show_card) {
			this.if_show_card = if_show_card;
		}

		public int getAnti_cheat_type() {
			return anti_cheat_type;
		}

		public void setAnti_cheat_type(int anti_cheat_type) {
			this.anti_cheat_type = anti_cheat_type;
		}

		public int getCase_study_count() {
			return case_study_count;
		}

		public void setCase_study_count(int case_study_count) {
			this.case_study_count = case_study_count;
		}

		public int getCase_count() {
			return case_count;
		}

		public void setCase_count(int case_count) {
			this.case_count = case_count;
		}

		public int getPaper_count() {
			return paper_count;
		}

		public void setPaper_count(int paper_count) {
			this.paper_count = paper_count;
		}

		public int getCase_choose_mode() {
			return case_choose_mode;
		}

		public void setCase_choose_mode(int case_choose_mode) {
			this.case_choose_mode = case_choose_mode;
		}

		public int getExam_length() {
			return exam_length;
		}

		public void setExam_length(int exam_length) {
			this.exam_length = exam_length;
		}

		public int getPublish_state() {
			return publish_state;
		}

		public void setPublish_state(int publish_state) {
			this.publish_state = publish_state;
		}

		public int getScore_type() {
			return score_type;
		}

		public void setScore_type(int score_type) {
			this.score_type = score_type;
		}

		public int getExam_state() {
			return exam_state;
		}

		public void setExam_state(int exam_state) {
			this.exam_state = exam_state;
		}

		public String getExam_name() {
			return exam_name;
		}

		public void setExam_name(String exam_name) {
			this.exam_name = exam_name;
		}

		public long getCount_down() {
			return count_down;
		}

		public void setCount_down(long count_down) {
			this.count_down = count_down;
		}

		/**
		 * Returns the stored list itself rather than a copy, so changes made by the caller show up
		 * in this object; null if never set.
		 */
		public List<CaseInfoModel> getCase_info() {
			return case_info;
		}

		public void setCase_info(List<CaseInfoModel> case_info) {
			this.case_info = case_info;
		}

		/**
		 * Same rule as getCase_info: the stored reference, or null if never set.
		 */
		public List<PaperInfoModel> getPaper_info() {
			return paper_info;
		}

		public void setPaper_info(List<PaperInfoModel> paper_info) {
			this.paper_info = paper_info;
		}
	}
}
