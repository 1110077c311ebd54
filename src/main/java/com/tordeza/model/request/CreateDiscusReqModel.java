/*
 * Holds the content and topic id for a new discussion post, plus an int flag named
 * if_consultation_discus; plain accessors only.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class CreateDiscusReqModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String discus_content;
	private String topic_id;
	/**
	 * Primitive int, so leaving it unset yields 0 rather than null.
	 */
	private int if_consultation_discus;

	public String getDiscus_content() {
		return discus_content;
	}

	public void setDiscus_content(String discus_content) {
		this.discus_content = discus_content;
	}

	public String getTopic_id() {
		return topic_id;
	}

	public void setTopic_id(String topic_id) {
		this.topic_id = topic_id;
	}

	public int getIf_consultation_discus() {
		return if_consultation_discus;
	}

	public void setIf_consultation_discus(int if_consultation_discus) {
		this.if_consultation_discus = if_consultation_discus;
	}
}
