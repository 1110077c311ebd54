/*
 * Wraps one DataBean holding anti_cheat_type as an int. getData returns null until data is set,
 * and an unset type reads 0, the same as a real type of 0.
 */
package com.tordeza.exam.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * 获取防作弊类型返回: data : {"anti_cheat_type":1}
 */
public class GetAntiCheatTypeResModel extends BaseModel {

	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean {
		private int anti_cheat_type;// 考试防作弊类型

		public int getAnti_cheat_type() {
			return anti_cheat_type;
		}

		public void setAnti_cheat_type(int anti_cheat_type) {
			this.anti_cheat_type = anti_cheat_type;
		}
	}
}
