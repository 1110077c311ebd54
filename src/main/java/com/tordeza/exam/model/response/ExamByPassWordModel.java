/*
 * Response wrapper that carries one ExamInfoModel in its data field, alongside whatever BaseModel
 * holds.
 */
package com.tordeza.exam.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.exam.model.entry.ExamInfoModel;

public class ExamByPassWordModel extends BaseModel {

	private ExamInfoModel data;

	public ExamInfoModel getData() {
		return data;
	}

	public void setData(ExamInfoModel data) {
		this.data = data;
	}
}
