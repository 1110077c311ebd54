/*
 * Holds search, filter and paging values for a case list. An instance is built through one of the
 * two constructors, or through the no-arg constructor followed by setters. Every field has a
 * getter and setter, so values set by a constructor can be overwritten later. key_word can be set
 * only through its setter.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 描述：机构案例列表请求参数
 */
public class OrganizationCaseListReqModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     *  搜索关键词
     */
    private String key_word;
    /**
     *  搜索分类 0综合排序 1手术 2 药物 3治疗方案
     */
    private int speciality_type;
    /**
     *  根据销售量排序 1是 0否
     */
    private int sales_volume_sort;
    /**
     *  症状id
     */
    private String symptom_id;
    /**
     *  病症id
     */
    private String speciality_id;
    /**
     * 第几页
     */
    private int page_num;
    /**
     * 每页几个
     */
    private int page_size;

    /**
     *
     * @param speciality_id 病症id
     * @param page_num 第几页
     * @param page_size 每页几个
     */
    public OrganizationCaseListReqModel(String speciality_id, int page_num, int page_size) {
        // Fields not taken here keep Java defaults: speciality_type and sales_volume_sort stay 0,
        // which are the 0 values listed in their docs, while symptom_id and key_word stay null.
        // For example, ("12", 1, 10) asks for page 1 of size 10 with those defaults.
        this.speciality_id = speciality_id;
        this.page_num = page_num;
        this.page_size = page_size;
    }

    /**
     *
     * @param speciality_type 搜索分类 0综合排序 1手术 2 药物 3治疗方案
     * @param sales_volume_sort 根据销售量排序 1是 0否
     * @param symptom_id 症状id
     * @param speciality_id 病症id
     * @param page_num 第几页
     * @param page_size 每页几个
     */
    public OrganizationCaseListReqModel(int speciality_type, int sales_volume_sort, String symptom_id, String speciality_id, int page_num, int page_size) {
        // Sets every field except key_word, which stays null unless setKey_word is called
        // afterwards.
        this.speciality_type = speciality_type;
        this.sales_volume_sort = sales_volume_sort;
        this.symptom_id = symptom_id;
        this.speciality_id = speciality_id;
        this.page_num = page_num;
        this.page_size = page_size;
    }

    /**
     * Leaves every int at 0 and symptom_id, speciality_id and key_word at null, so page_num and
     * page_size read 0 until their setters run.
     */
    public OrganizationCaseListReqModel() {

    }

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public int getSpeciality_type() {
        return speciality_type;
    }

    public void setSpeciality_type(int speciality_type) {
        this.speciality_type = speciality_type;
    }

    public int getSales_volume_sort() {
        return sales_volume_sort;
    }

    public void setSales_volume_sort(int sales_volume_sort) {
        this.sales_volume_sort = sales_volume_sort;
    }

    public String getSymptom_id() {
        return symptom_id;
    }

    public void setSymptom_id(String symptom_id) {
        this.symptom_id = symptom_id;
    }

    public String getSpeciality_id() {
        return speciality_id;
    }

    public void setSpeciality_id(String speciality_id) {
        this.speciality_id = speciality_id;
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
}
