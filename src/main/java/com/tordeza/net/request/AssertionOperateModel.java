/*
 * Carries a patient id, a symptom id and an operation type as strings for a request; with only the
 * default constructor, each field stays null until its setter runs.
 */
package com.tordeza.net.request;

public class AssertionOperateModel {
	/**
	 * 病人id
	 */
	private String patient_id;
	/**
	 * 症状id
	 */
	private String symptom_id;
	/**
	 * 操作类型
	 */
	private String opt_type;
	
	public void setPatient_id(String patient_id) {
		this.patient_id = patient_id;
	}
	public void setSymptom_id(String symptom_id) {
		this.symptom_id = symptom_id;
	}
	public void setOpt_type(String opt_type) {
		this.opt_type = opt_type;
	}
	
	public String getPatient_id() {
		return patient_id;
	}
	public String getSymptom_id() {
		return symptom_id;
	}
	public String getOpt_type() {
		return opt_type;
	}
	
	
}
