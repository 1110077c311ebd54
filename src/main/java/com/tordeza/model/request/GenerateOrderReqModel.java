/*
 * Holds an order request: a case id, a use_integral string and an int use_price. The fields are
 * public as well as exposed through accessors, so direct writes bypass the setters, and an unset
 * use_price reads as 0.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class GenerateOrderReqModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 病例id
	 */
	public String case_id;

	/**
	 * 是否使用积分
	 */
	public String use_integral;

	/**
	 * 支付金额
	 */
	public int use_price;


	public String getCase_id() {
		return case_id;
	}

	public void setCase_id(String case_id) {
		this.case_id = case_id;
	}

	public String getUse_integral() {
		return use_integral;
	}

	public void setUse_integral(String use_integral) {
		this.use_integral = use_integral;
	}


	public int getUse_price() {
		return use_price;
	}

	public void setUse_price(int use_price) {
		this.use_price = use_price;
	}
}
