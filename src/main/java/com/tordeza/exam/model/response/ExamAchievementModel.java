/*
 * Splits the answer under data into two parts: result_info, with the current user's own score,
 * rank and time, and rank_info, with one RankInfoModel per listed user. RankInfoModel repeats
 * those three fields and adds the user's id, names and avatar, so each list row carries all it
 * needs to be drawn. data and both of its parts are null until set.
 */
package com.tordeza.exam.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

/**
 * 考试成绩与排行: the user's own result and the rank list of the exam.
 */
public class ExamAchievementModel extends BaseModel {

	private DataModel data;

	public DataModel getData() {
		return data;
	}

	public void setData(DataModel data) {
		this.data = data;
	}

	public static class DataModel {
		private ResultInfoModel result_info;// 我的成绩
		private List<RankInfoModel> rank_info;// 排行榜

		public ResultInfoModel getResult_info() {
			return result_info;
		}

		public void setResult_info(ResultInfoModel result_info) {
			this.result_info = result_info;
		}

		public List<RankInfoModel> getRank_info() {
			return rank_info;
		}

		public void setRank_info(List<RankInfoModel> rank_info) {
			this.rank_info = rank_info;
		}
	}

	/**
	 * Unset numbers read 0, so a missing rank looks like 0, and nothing here tells that apart from
	 * a real rank of 0.
	 */
	public static class ResultInfoModel {
		private double score;// 成绩
		private int rank;// 名次
		private long consume_time;// 用时(秒)

		public double getScore() {
			return score;
		}

		public void setScore(double score) {
			this.score = score;
		}

		public int getRank() {
			return rank;
		}

		public void setRank(int rank) {
			this.rank = rank;
		}

		public long getConsume_time() {
			return consume_time;
		}

		public void setConsume_time(long consume_time) {
			this.consume_time = consume_time;
		}
	}

	public static class RankInfoModel {
		private String user_id;
		private String user_name;
		/**
		 * user_name and real_name are two separate fields, and this class does not choose which
		 * one to show.
		 */
		private String real_name;
		private String user_avatar;
		/**
		 * Held as a double, so a score such as 87.5 keeps its fraction, and display code decides
		 * how many decimals to show.
		 */
		private double score;
		private int rank;
		private long consume_time;// 用时(秒)

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		public String getReal_name() {
			return real_name;
		}

		public void setReal_name(String real_name) {
			this.real_name = real_name;
		}

		public String getUser_avatar() {
			return user_avatar;
		}

		public void setUser_avatar(String user_avatar) {
			this.user_avatar = user_avatar;
		}

		public double getScore() {
			return score;
		}

		public void setScore(double score) {
			this.score = score;
		}

		public int getRank() {
			return rank;
		}

		public void setRank(int rank) {
			this.rank = rank;
		}

		public long getConsume_time() {
			return consume_time;
		}

		public void setConsume_time(long consume_time) {
			this.consume_time = consume_time;
		}
	}
}
