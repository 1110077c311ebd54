/*
 * Persists one school row of the ORMLite table mqb_school with its name, rank and sort key. For
 * each of two modes labelled 45 and 180 it also stores a times count and a lower and upper time
 * bound. Every member is a plain getter or setter over a nullable wrapper, so any unset column
 * comes back as null and callers must check before unboxing.
 */
package com.tordeza.model.entry.mpb;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@DatabaseTable(tableName = "mqb_school")
public class MqbSchool implements Serializable {

	public static ChangeQuickRedirect changeQuickRedirect;

	private static final long serialVersionUID = 8764104970703800780L;

	/**
	 * ORMLite fills this key on insert; it has the same Integer type as MqbExam.schoolId.
	 */
	@DatabaseField(columnName = "id", generatedId = true)
	private Integer id;

	@DatabaseField(columnName = "name")
	private String name;

	@DatabaseField(columnName = "rank")
	private Integer rank;

	@DatabaseField(columnName = "sort")
	private Long sort;

	@DatabaseField(columnName = "mode_45_times")
	private Integer mode45Times;

	/**
	 * The field says Min while the column says mini, and ORMLite maps by columnName, so renaming
	 * the field leaves the schema unchanged; the same holds for mode180MinTime.
	 */
	@DatabaseField(columnName = "mode_45_mini_time")
	private Integer mode45MinTime;

	@DatabaseField(columnName = "mode_45_max_time")
	private Integer mode45MaxTime;

	@DatabaseField(columnName = "mode_180_times")
	private Integer mode180Times;

	@DatabaseField(columnName = "mode_180_mini_time")
	private Integer mode180MinTime;

	/**
	 * Each bound is its own nullable column, and the setters store any pair without comparing min
	 * against max.
	 */
	@DatabaseField(columnName = "mode_180_max_time")
	private Integer mode180MaxTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public Long getSort() {
		return sort;
	}

	public void setSort(Long sort) {
		this.sort = sort;
	}

	public Integer getMode45Times() {
		return mode45Times;
	}

	public void setMode45Times(Integer mode45Times) {
		this.mode45Times = mode45Times;
	}

	public Integer getMode45MinTime() {
		return mode45MinTime;
	}

	public void setMode45MinTime(Integer mode45MinTime) {
		this.mode45MinTime = mode45MinTime;
	}

	public Integer getMode45MaxTime() {
		return mode45MaxTime;
	}

	public void setMode45MaxTime(Integer mode45MaxTime) {
		this.mode45MaxTime = mode45MaxTime;
	}

	public Integer getMode180Times() {
		return mode180Times;
	}

	public void setMode180Times(Integer mode180Times) {
		this.mode180Times = mode180Times;
	}

	public Integer getMode180MinTime() {
		return mode180MinTime;
	}

	public void setMode180MinTime(Integer mode180MinTime) {
		this.mode180MinTime = mode180MinTime;
	}

	public Integer getMode180MaxTime() {
		return mode180MaxTime;
	}

	public void setMode180MaxTime(Integer mode180MaxTime) {
		this.mode180MaxTime = mode180MaxTime;
	}

}
