/*
 * Holds the personal-information payload of a response: the outer model carries one DataModel, and
 * DataModel is a flat holder of profile, contact, verification, grade and points fields, with a
 * getter and setter for each field. Both classes are Serializable, so a whole instance, nested
 * data included, can be written out with standard Java serialization. Nothing here computes or
 * checks values, and no call order is required. Every field holds whatever was last set, or the
 * Java default until then.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.io.Serializable;

/**
 * @describe : 和个人信息相关的bean
 */
public class UserInfoModel extends BaseModel implements Serializable {
    /**
     * Kept fixed so that instances serialized earlier still deserialize after compatible edits;
     * changing it makes old serialized forms unreadable.
     */
    private static final long serialVersionUID = 271125621827032569L;
    //用户信息
    private DataModel data;

    public void setData(DataModel data) {
        this.data = data;
    }

    public DataModel getData() {
        return data;
    }

    /**
     * Static nested, so it can be created without an outer UserInfoModel. It declares Serializable
     * itself because serializing the outer object fails with NotSerializableException if a
     * non-null field's class is not Serializable.
     */
    public static class DataModel implements Serializable {
        /**
         * Separate from the outer class's UID because each Serializable class is versioned on its
         * own.
         */
        private static final long serialVersionUID = 1340788606450843724L;

        /**
         * 认证状态——未认证
         */
        public static final int UN_CHECK = 0;
        /**
         * 认证状态——已通过
         */
        public static final int CHECK_PASS = 1;
        /**
         * 认证状态——审核中
         */
        public static final int CHECKING = 2;
        /**
         * 认证状态——未通过
         */
        public static final int CHECK_FAIL = 3;

        /**
         * Phone number as text. Unlike user_phone below, it keeps leading zeros and can be null
         * when absent.
         */
        private String phone;       //手机号
        private String email;       //邮箱
        private String idcard;      //用户的身份证号
        private String org_id;
        private String org_name;
        /**
         * Compare against UN_CHECK, CHECK_PASS, CHECKING and CHECK_FAIL above rather than
         * literals. Nothing enforces the 0 to 3 range, so any other int passed to the setter is
         * kept as is.
         */
        private int office_check;   //office_check用户审核信息,其中0为未审核，1为审核通过，2为审核中,3为审核不通过
        private String user_id;
        private int user_identity;  //用户身份信息
        private String invitation;  //邀请卡片路径
        private String user_icon;   //用户头像地址
        private int if_last_grade;
        private String user_name;
        private int user_sex;       //用户性别
        private String user_sign;
        private String user_realname;
        /**
         * A long whose unit is not fixed here; it reads as 0 when never set.
         */
        private long user_birthday; //用户生日
        private int user_profession;
        /**
         * Stored as a long, so a never-set value reads as 0 and leading zeros cannot be kept;
         * phone above holds the text form.
         */
        private long user_phone;    //手机号码
        private String user_job;
        private String student_id;  //学号
        private int grade;          //年级
        /**
         * current_mark, empirical_value, next_empirical_value and this_empirical_value are
         * independent: no setter updates one from another, so keeping them consistent is up to
         * whoever fills the object.
         */
        private long current_mark;  //用户当前的积分
        private long empirical_value;  //用户累计经验值
        private long next_empirical_value;  //下一等级所需经验值
        private int email_status;   //email绑定状态
        /**
         * weibo, qq and weixin are longs, so an absent value and an actual 0 look the same.
         */
        private long weibo;         //用户当前的微博号码
        private long qq;            //用户当前的qq号码
        private long weixin;        //用户当前的微信号码

        //当前等级内部经验值
        private long this_empirical_value;

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public String getInvitation() {
            return invitation;
        }

        public void setInvitation(String invitation) {
            this.invitation = invitation;
        }

        public int getUser_identity() {
            return user_identity;
        }

        public void setUser_identity(int user_identity) {
            this.user_identity = user_identity;
        }

        public String getUser_job() {
            return user_job;
        }

        public void setUser_job(String user_job) {
            this.user_job = user_job;
        }

        public int getIf_last_grade() {
            return if_last_grade;
        }

        public void setIf_last_grade(int if_last_grade) {
            this.if_last_grade = if_last_grade;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public int getOffice_check() {
            return office_check;
        }

        public void setOffice_check(int office_check) {
            this.office_check = office_check;
        }

        /**
         * The setters from here to setWeixin have matching getters further down, from getUser_name
         * on. Each only stores or returns its field, with no validation.
         */
        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public long getThis_empirical_value() {
            return this_empirical_value;
        }

        public void setThis_empirical_value(long this_empirical_value) {
            this.this_empirical_value = this_empirical_value;
        }

        public void setUser_sex(int user_sex) {
            this.user_sex = user_sex;
        }

        public void setUser_sign(String user_sign) {
            this.user_sign = user_sign;
        }

        public void setUser_realname(String user_realname) {
            this.user_realname = user_realname;
        }

        public void setUser_birthday(long user_birthday) {
            this.user_birthday = user_birthday;
        }

        public void setUser_profession(int user_profession) {
            this.user_profession = user_profession;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setCurrent_mark(long current_mark) {
            this.current_mark = current_mark;
        }

        public void setEmpirical_value(long empirical_value) {
            this.empirical_value = empirical_value;
        }

        public void setNext_empirical_value(long next_empirical_value) {
            this.next_empirical_value = next_empirical_value;
        }

        public void setEmail_status(int email_status) {
            this.email_status = email_status;
        }

        public void setUser_phone(long user_phone) {
            this.user_phone = user_phone;
        }

        public void setWeibo(long weibo) {
            this.weibo = weibo;
        }

        public void setQq(long qq) {
            this.qq = qq;
        }

        public void setWeixin(long weixin) {
            this.weixin = weixin;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getUser_sex() {
            return user_sex;
        }

        public String getUser_sign() {
            return user_sign;
        }

        public String getUser_realname() {
            return user_realname;
        }

        public long getUser_birthday() {
            return user_birthday;
        }

        public int getUser_profession() {
            return user_profession;
        }

        public String getStudent_id() {
            return student_id;
        }

        public int getGrade() {
            return grade;
        }

        public long getCurrent_mark() {
            return current_mark;
        }

        public long getEmpirical_value() {
            return empirical_value;
        }

        public long getNext_empirical_value() {
            return next_empirical_value;
        }

        public int getEmail_status() {
            return email_status;
        }

        public long getUser_phone() {
            return user_phone;
        }

        public long getWeibo() {
            return weibo;
        }

        public long getQq() {
            return qq;
        }

        public long getWeixin() {
            return weixin;
        }
    }
}
