/*
 * Holds one discover response as plain data. The outer wrapper carries a single DataModel, which
 * groups five lists of CaseListInfoModel entries, one SavantInfo, a list of DiseaseTypeInfo and a
 * list of Teacher, plus a string id and an int type code. The classes only store values through
 * fields and accessors. No method validates, copies, sorts or derives anything. Any field never
 * assigned keeps its Java default: object fields read back as null and int fields as 0. Callers
 * must therefore handle a null list rather than expect an empty one.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.CaseListInfoModel;

import java.io.Serializable;
import java.util.List;

import me.drakeet.multitype.Item;

/**
 * The wrapper adds only the data field to what BaseModel supplies. data stays null until setData
 * is called, so getData() can return null.
 */
public class DiscoverInfoModel extends BaseModel {
    /**
     * data
     */
    private DataModel data;

    /**
     * Returns the stored DataModel reference itself, so changes made through it show up for every
     * holder of this wrapper.
     */
    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    /**
     * Java serialization of a DataModel also writes every non-null object its fields reference.
     * SavantInfo, DiseaseTypeInfo and Teacher meet that by implementing Serializable. Every
     * element placed in the case lists must be serializable as well, or writing throws
     * NotSerializableException.
     */
    public static class DataModel implements Serializable {
        /**
         * The fixed serialVersionUID keeps earlier serialized DataModel objects readable after
         * compatible edits such as adding a field, which then reads back as null or 0. Changing a
         * field's type can still make old data fail to load.
         */
        private static final long serialVersionUID = -1448293014246648630L;
        /**
         * 精品案例
         */
        private List<CaseListInfoModel> boutique_cases;
        /**
         * 热门案例
         */
        private List<CaseListInfoModel> hot_cases;
        /**
         * 全科案例
         */
        private List<CaseListInfoModel> general_practice_cases;
        /**
         * 专科案例
         */
        private List<CaseListInfoModel> speciality_cases;

        /**
         * 名医资料信息
         */
        private SavantInfo savant_info;

        /**
         * 病种类型信息
         */
        private List<DiseaseTypeInfo> disease_type_infos;

        /**
         * 首页甄选精品案例
         */
        private List<CaseListInfoModel> organization_cases;

        /**
         * This id sits directly on DataModel and is held as a String, while chinese_medicine_type
         * below is an int. Nothing here links it to the speciality_id inside any DiseaseTypeInfo.
         */
        private String speciality_id;
        /**
         * Teacher entries are held exactly as given; their order and any duplicates are whatever
         * the setter received.
         */
        private List<Teacher> teacher_infos;

        /**
         * 中医证型ID
         */
        private int chinese_medicine_type;

        /**
         * Returns 0 when the value was never set, which cannot be told apart from a real 0.
         */
        public int getChinese_medicine_type() {
            return chinese_medicine_type;
        }

        public void setChinese_medicine_type(int chinese_medicine_type) {
            this.chinese_medicine_type = chinese_medicine_type;
        }

        /**
         * Returns the stored list, not a copy, and it may be null. Adding or removing Teacher
         * entries through it changes this DataModel.
         */
        public List<Teacher> getTeacher_infos() {
            return teacher_infos;
        }

        public void setTeacher_infos(List<Teacher> teacher_infos) {
            this.teacher_infos = teacher_infos;
        }

        public String getSpeciality_id() {
            return speciality_id;
        }

        public void setSpeciality_id(String speciality_id) {
            this.speciality_id = speciality_id;
        }

        public List<DiseaseTypeInfo> getDisease_type_infos() {
            return disease_type_infos;
        }

        public void setDisease_type_infos(List<DiseaseTypeInfo> disease_type_infos) {
            this.disease_type_infos = disease_type_infos;
        }

        /**
         * Returns null when no SavantInfo was set. Edits made through the returned object change
         * the very object this DataModel holds.
         */
        public SavantInfo getSavant_info() {
            return savant_info;
        }

        public void setSavant_info(SavantInfo savant_info) {
            this.savant_info = savant_info;
        }

        /**
         * Like the other four case-list getters, this hands back the live list or null. The five
         * case lists are separate fields with no cross-check, so one CaseListInfoModel object can
         * appear in several of them.
         */
        public List<CaseListInfoModel> getOrganization_cases() {
            return organization_cases;
        }

        public void setOrganization_cases(List<CaseListInfoModel> organization_cases) {
            this.organization_cases = organization_cases;
        }

        public List<CaseListInfoModel> getSpeciality_cases() {
            return speciality_cases;
        }

        public void setSpeciality_cases(List<CaseListInfoModel> speciality_cases) {
            this.speciality_cases = speciality_cases;
        }

        public List<CaseListInfoModel> getGeneral_practice_cases() {
            return general_practice_cases;
        }

        public void setGeneral_practice_cases(List<CaseListInfoModel> general_practice_cases) {
            this.general_practice_cases = general_practice_cases;
        }

        public List<CaseListInfoModel> getBoutique_cases() {
            return boutique_cases;
        }

        public void setBoutique_cases(List<CaseListInfoModel> boutique_cases) {
            this.boutique_cases = boutique_cases;
        }

        public List<CaseListInfoModel> getHot_cases() {
            return hot_cases;
        }

        public void setHot_cases(List<CaseListInfoModel> hot_cases) {
            this.hot_cases = hot_cases;
        }
    }

    /**
     * 专科导师信息
     */
    public static class SavantInfo implements Serializable {
        /**
         * 专家ID
         */
        private String savant_id;

        /** 头衔id*/
        private int title_id;

        /**
         * SavantInfo declares no serialVersionUID, so the JVM computes one from the class
         * structure. Adding, removing or retyping any field changes that value and makes earlier
         * serialized SavantInfo objects fail with InvalidClassException.
         */
        public int getTitle_id() {
            return title_id;
        }

        public void setTitle_id(int title_id) {
            this.title_id = title_id;
        }

        public String getSavant_id() {
            return savant_id;
        }

        public void setSavant_id(String savant_id) {
            this.savant_id = savant_id;
        }

        /**
         * 名医名字
         */
        private String savant_name;

        public String getSavant_name() {
            return savant_name;
        }

        public void setSavant_name(String savant_name) {
            this.savant_name = savant_name;
        }

        /**
         * 名医头像
         */
        private String savant_avatar;

        public String getSavant_avatar() {
            return savant_avatar;
        }

        public void setSavant_avatar(String savant_avatar) {
            this.savant_avatar = savant_avatar;
        }

        /**
         * 案例
         */
        private String savant_theme;

        public String getSavant_theme() {
            return savant_theme;
        }

        public void setSavant_theme(String savant_theme) {
            this.savant_theme = savant_theme;
        }

        /**
         * 今日精进 (导师简介)
         */
        private String today_theme;

        public String getToday_theme() {
            return today_theme;
        }

        public void setToday_theme(String today_theme) {
            this.today_theme = today_theme;
        }

        /**
         * 导师简介
         */
        private String savant_introduce;

        public String getSavant_introduce() {
            return savant_introduce;
        }

        public void setSavant_introduce(String savant_introduce) {
            this.savant_introduce = savant_introduce;
        }

        /**
         * savant_position and savant_unit are plain strings, stored and returned as given with no
         * formatting.
         */
        private String savant_position;

        public String getSavant_position() {
            return savant_position;
        }

        public void setSavant_position(String savant_position) {
            this.savant_position = savant_position;
        }

        private String savant_unit;

        public String getSavant_unit() {
            return savant_unit;
        }

        public void setSavant_unit(String savant_unit) {
            this.savant_unit = savant_unit;
        }

        /**
         * 介绍-开始时间
         */
        private String begin_time;

        /**
         * begin_time and end_time are kept as raw strings. Nothing here parses or compares them,
         * so an end earlier than the begin is stored as is.
         */
        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        /**
         * 介绍-结束时间
         */
        private String end_time;

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * 导师 分享 累计 病案所
         */
        private int case_number;

        /**
         * case_number has no bounds check; a negative value set here is returned unchanged.
         */
        public int getCase_number() {
            return case_number;
        }

        public void setCase_number(int case_number) {
            this.case_number = case_number;
        }

    }

    /**
     * 病种类型
     */
    public static class DiseaseTypeInfo implements Serializable {
        /**
         * 病种ID
         */
        private String speciality_id;

        /**
         * DiseaseTypeInfo also lacks a serialVersionUID, so its computed value changes with any
         * field edit. Its three fields are strings returned exactly as set.
         */
        public String getSpeciality_id() {
            return speciality_id;
        }

        public void setSpeciality_id(String speciality_id) {
            this.speciality_id = speciality_id;
        }

        /**
         * 病种名称
         */
        private String speciality_name;

        public String getSpeciality_name() {
            return speciality_name;
        }

        public void setSpeciality_name(String speciality_name) {
            this.speciality_name = speciality_name;
        }

        /**
         * 病种图标ID
         */
        private String speciality_image_id;

        public String getSpeciality_image_id() {
            return speciality_image_id;
        }

        public void setSpeciality_image_id(String speciality_image_id) {
            this.speciality_image_id = speciality_image_id;
        }

    }

    /**
     * 老师信息
     */
    public static class Teacher implements Serializable, Item {

        /**
         * 老师的Id
         */
        public String teacher_id;
        /**
         * 老师的名字
         */
        public String teacher_name;
        /**
         * 老师的头像id
         */
        public String teacher_avatar;
        /**
         * 老师的职位
         */
        public String teacher_position;
        /**
         * 老师的组织
         */
        public String teacher_org;
        /**
         * 课程主题
         */
        public String course_theme;
        /**
         * 今日精进
         */
        public String today_theme;

        /**
         * isEdn is public, has no getter or setter and starts as false. Like every Teacher field,
         * it can be read and written directly, bypassing the accessors below.
         */
        public boolean isEdn;

        /**
         * Teacher implements Item from the MultiType library, which lets its objects serve as
         * items in that library's lists. It has no serialVersionUID of its own. The public fields
         * and these accessors reach the same storage, so a value set through setTeacher_id is what
         * teacher_id reads directly.
         */
        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getTeacher_avatar() {
            return teacher_avatar;
        }

        public void setTeacher_avatar(String teacher_avatar) {
            this.teacher_avatar = teacher_avatar;
        }

        public String getTeacher_position() {
            return teacher_position;
        }

        public void setTeacher_position(String teacher_position) {
            this.teacher_position = teacher_position;
        }

        public String getTeacher_org() {
            return teacher_org;
        }

        public void setTeacher_org(String teacher_org) {
            this.teacher_org = teacher_org;
        }

        public String getCourse_theme() {
            return course_theme;
        }

        public void setCourse_theme(String course_theme) {
            this.course_theme = course_theme;
        }

        public String getToday_theme() {
            return today_theme;
        }

        public void setToday_theme(String today_theme) {
            this.today_theme = today_theme;
        }

    }
}
