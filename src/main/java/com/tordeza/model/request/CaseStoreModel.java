/*
 * Request parameters for a paged query: page number and size, a mark type, a specialty classify
 * type, a keyword and a statistics flag. The accessors are plain. toString renders every field,
 * but first offers the call to a Robust patch.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseStoreModel {

	 public static ChangeQuickRedirect changeQuickRedirect;

	 /**
	  * Primitive ints default to 0, so an unset page_num, page_size, mark_type or
	  * if_with_statistics reads as 0, never null.
	  */
	 private int page_num;
     private int page_size;
     private int mark_type;
	 private String specialty_classify_type;
	 private String key_word;
	 private int if_with_statistics;


	public int getIf_with_statistics() {
		return if_with_statistics;
	}

	public void setIf_with_statistics(int if_with_statistics) {
		this.if_with_statistics = if_with_statistics;
	}

	public int getPage_num() {
		return page_num;
	}

	public void setPage_num(int page_num) {
		this.page_num = page_num;
	}

	public int getPage_size() {
		return page_size;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

	public int getMark_type() {
		return mark_type;
	}

	public void setMark_type(int mark_type) {
		this.mark_type = mark_type;
	}

	public String getSpecialty_classify_type() {
		return specialty_classify_type;
	}

	public void setSpecialty_classify_type(String specialty_classify_type) {
		this.specialty_classify_type = specialty_classify_type;
	}

	public String getKey_word(){

		return key_word;
	}

	public void setKey_word(String key_word) {
		this.key_word = key_word;
	}

	@Override
	public String toString() {

		// Patch hook keyed 5424; when a patch claims it, the String it returns replaces the text
		// built below.
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5424)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5424);
		} else {
			// Only key_word is wrapped in single quotes. specialty_classify_type, also a String,
			// is not, so a null one prints as the bare word null.
			return "CaseStoreModel{" +
					"page_num=" + page_num +
					", page_size=" + page_size +
					", mark_type=" + mark_type +
					", specialty_classify_type=" + specialty_classify_type +
					", key_word='" + key_word + '\'' +
					", if_with_statistics=" + if_with_statistics +
					'}';
		}
	}
}
