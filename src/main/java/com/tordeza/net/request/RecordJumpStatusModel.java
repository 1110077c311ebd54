/*
 * Holds a record key, a jump code and its description for a request; the two ids are ints, so they
 * default to 0 rather than null when never set.
 */
package com.tordeza.net.request;

public class RecordJumpStatusModel {
	
	/**
	 * 唯一键
	 */
	private int info_id;
	/**
	 * 跳转码
	 */
	private int status_id;
	/**
	 * 跳转状态描述
	 */
	private String status_disc;
	
	public void setInfo_id(int info_id) {
		this.info_id = info_id;
	}
	public void setStatus_id(int status_id) {
		this.status_id = status_id;
	}
	public void setStatus_disc(String status_disc) {
		this.status_disc = status_disc;
	}
	
	public int getInfo_id() {
		return info_id;
	}
	public int getStatus_id() {
		return status_id;
	}
	public String getStatus_disc() {
		return status_disc;
	}
	
	
	
}
