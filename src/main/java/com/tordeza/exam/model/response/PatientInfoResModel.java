/*
 * Same shape as the clinic's PatientInfoModel: one nested PatientInfo holding only patient_id,
 * reached through getPatient_info(), which returns null until set.
 */
package com.tordeza.exam.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * 创建考试病人返回: the exam patient created for the chosen case.
 */
public class PatientInfoResModel extends BaseModel {

	private PatientInfo patient_info;

	public PatientInfo getPatient_info() {
		return patient_info;
	}

	public void setPatient_info(PatientInfo patient_info) {
		this.patient_info = patient_info;
	}

	public static class PatientInfo {
		private String patient_id;// 病人ID

		public String getPatient_id() {
			return patient_id;
		}

		public void setPatient_id(String patient_id) {
			this.patient_id = patient_id;
		}
	}
}
