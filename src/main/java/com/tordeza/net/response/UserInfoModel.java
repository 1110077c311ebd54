/*
 * Describes the user profile response. The outer class holds only data, and the nested DataModel
 * carries each profile field with a plain getter and setter. Field names match the keys in the
 * sample payload above, so a payload mapped by field name fills them directly, and a renamed field
 * would no longer match its key. Missing keys leave ints and longs at 0 and strings at null.
 */
package com.tordeza.net.response;

public class UserInfoModel extends BaseModel {

    /**
     *
     "data":{
     "user_name": 用户名,
     "user_sex": 0,
     "user_sign": "check form",
     "user_realname": 真实姓名,
     "user_birthday": 生日
     "user_display_org": "shanghai",所在地
     "user_profession": 0, 职业身份
     "student_id": 学号,
     "grade": 7,
     "current_mark": 20,
     "empirical_value": 600,
     "next_empirical_value": 1000,

     ***"user_check": 2,    0 普通用户  1医生认证审核中 2学生认证(学生实习审核)  3医生认证
     "email_status": 1,    邮箱状态  0 未绑定 1已绑定
     "user_phone": 手机号,
     "weibo": 1,
     "qq": 1,
     "weixin": 0
     }
     */
    private DataModel data;

    public void setData(DataModel data) {
        this.data = data;
    }

    public DataModel getData() {
        return data;
    }

    /**
     * Static nested, so an instance can be created without an enclosing UserInfoModel.
     */
    public static class DataModel {
        private String user_name;
        private int user_sex;
        private String user_sign;
        private String user_realname;
        /**
         * Held as a long rather than as text, unlike the other free-form fields, so callers decide
         * how to turn the number into a displayed birthday.
         */
        private long user_birthday;
        private String user_display_org;
        private int user_profession;
        private String student_id;
        private int grade;
        private long current_mark;
        /**
         * empirical_value and next_empirical_value bound the current level. In the sample, 600 and
         * 1000 leave a span of 400, which nothing here computes, so a caller wanting progress
         * within the level needs both values.
         */
        private long empirical_value;//上一等级经验值
        private long next_empirical_value;//下一等级经验值
        /**
         * this_empirical_value does not appear in the sample payload, so it stays 0 when the key
         * is absent. Its getter and setter sit at the end of the class.
         */
        private long this_empirical_value;//此次经验值

        /**
         * user_check and email_status default to 0 when absent, which matches the ordinary-user
         * and unbound codes in the sample, so a missing key cannot be told apart from those
         * states.
         */
        private int user_check;
        private int email_status;
        /**
         * The phone number is stored as a long, so it holds digits only, and any formatting has to
         * be added when it is displayed.
         */
        private long user_phone;
        /**
         * The three account-link fields are longs, although the sample shows them as 0 or 1 flags.
         */
        private long weibo;
        private long qq;
        private long weixin;

        public void setUser_name(String user_name) {
            this.user_name = user_name;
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

        public void setUser_display_org(String user_display_org) {
            this.user_display_org = user_display_org;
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

        public void setUser_check(int user_check) {
            this.user_check = user_check;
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

        public String getUser_display_org() {
            return user_display_org;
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

        public int getUser_check() {
            return user_check;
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

        public long getThis_empirical_value() {
            return this_empirical_value;
        }

        public void setThis_empirical_value(long this_empirical_value) {
            this.this_empirical_value = this_empirical_value;
        }
    }
}
