/*
 * Holds the four string fields of an advice request, given through the constructor or changed by
 * setters, with int constants for the action and operation codes.
 */
package com.tordeza.net.request;

public class AdviceAddModel {
	/**
	 * The constants are ints but the fields are strings, so callers convert them;
	 * String.valueOf(TYPE_DECREASE) gives "2" for opt_type.
	 */
	public final static int ADVICE_NEW = 0;
	public final static int ADVICE_CHANGE = 1;
	public final static int TYPE_START = 0;
	public final static int TYPE_INCREASE = 1;
	public final static int TYPE_DECREASE = 2; 
	public final static int TYPE_STOP = 3;
	/**
	 * 病人id
	 */
	private String id;
	/**
	 * 操作类型，0：start，1：increase，2：decrease，3：stop
	 */
	private String opt_type;
	/**
	 * 门诊天数
	 */
	private String opt_value;
	/**
	 * 是否是新建档案，0代表新建，1代表修改档案
	 */
	private String advice_opt;
	
	
	/**
	 * Stores the values as given; nothing checks them against the constants.
	 */
	public AdviceAddModel(String id, String opt_type, String opt_value, String advice_opt) {
		this.id = id;
		this.opt_type = opt_type;
		this.opt_value = opt_value;
		this.advice_opt = advice_opt;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setOpt_type(String opt_type) {
		this.opt_type = opt_type;
	}
	public void setOpt_value(String opt_value) {
		this.opt_value = opt_value;
	}
	public void setAdvice_opt(String advice_opt) {
		this.advice_opt = advice_opt;
	}
	
	public String getId() {
		return id;
	}
	public String getOpt_type() {
		return opt_type;
	}
	public String getOpt_value() {
		return opt_value;
	}
	public String getAdvice_opt() {
		return advice_opt;
	}
	
	
	
}
