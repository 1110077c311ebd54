/*
 * Holds a reply's text together with the discussion, discussion author, topic and addressed user
 * it refers to. Every identifier is a String, unlike InviteUserToReplyReqModel, which holds
 * discus_id and user ids as int. The accessors are plain.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class CreateReplyReqModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String reply_content;
	private String discus_id;
	private String discus_user_id;
	private String topic_id;
	/**
	 * to_user_id and to_user_name are set independently, and nothing here keeps them consistent.
	 */
	private String to_user_id;
	private String to_user_name;

	public String getReply_content() {
		return reply_content;
	}

	public void setReply_content(String reply_content) {
		this.reply_content = reply_content;
	}

	public String getDiscus_id() {
		return discus_id;
	}

	public void setDiscus_id(String discus_id) {
		this.discus_id = discus_id;
	}

	public String getDiscus_user_id() {
		return discus_user_id;
	}

	public void setDiscus_user_id(String discus_user_id) {
		this.discus_user_id = discus_user_id;
	}

	public String getTopic_id() {
		return topic_id;
	}

	public void setTopic_id(String topic_id) {
		this.topic_id = topic_id;
	}

	public String getTo_user_id() {
		return to_user_id;
	}

	public void setTo_user_id(String to_user_id) {
		this.to_user_id = to_user_id;
	}

	public String getTo_user_name() {
		return to_user_name;
	}

	public void setTo_user_name(String to_user_name) {
		this.to_user_name = to_user_name;
	}
}
