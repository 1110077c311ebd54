/*
 * Collects the fields for creating a topic: case id and version, status, dispose id and type,
 * title, content, plate id, a pic_content string and a list of File objects. Accessors store and
 * return references as given. The file list is not copied, so changes the caller makes after
 * setList_icon are visible here.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.util.List;

public class CreateTopicReqModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String case_id;
	/**
	 * Int fields default to 0 when never set, so an unset case_version, status_id, dispose_id or
	 * dispose_type cannot be told apart from an explicit 0.
	 */
	private int case_version;
	private int status_id;
	private int dispose_id;
	private int dispose_type;
	private String title;
	private String content;
	private String plate_id;
    private String pic_content;

	public String getPic_content() {
		return pic_content;
	}

	public void setPic_content(String pic_content) {
		this.pic_content = pic_content;
	}

	public String getPlate_id() {
		return plate_id;
	}

	public void setPlate_id(String plate_id) {
		this.plate_id = plate_id;
	}

	public String getCase_id() {
		return case_id;
	}

	public void setCase_id(String case_id) {
		this.case_id = case_id;
	}

	public int getCase_version() {
		return case_version;
	}

	public void setCase_version(int case_version) {
		this.case_version = case_version;
	}

	public int getStatus_id() {
		return status_id;
	}

	public void setStatus_id(int status_id) {
		this.status_id = status_id;
	}

	public int getDispose_id() {
		return dispose_id;
	}

	public void setDispose_id(int dispose_id) {
		this.dispose_id = dispose_id;
	}

	public int getDispose_type() {
		return dispose_type;
	}

	public void setDispose_type(int dispose_type) {
		this.dispose_type = dispose_type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}


	/**
	 * Holds java.io.File handles rather than file contents, and stays null until setList_icon is
	 * called.
	 */
	private List<File> list_icon;

	public List<File> getList_icon() {
		return list_icon;
	}

	public void setList_icon(List<File> list_icon) {
		this.list_icon = list_icon;
	}
}
