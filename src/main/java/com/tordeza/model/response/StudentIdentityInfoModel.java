/*
 * A plain bean holding a student's organisation, name, sex, student number, contact details, id
 * card, job and profession. Unlike the models that carry replies, it does not extend BaseModel,
 * and each accessor only reads or writes its field.
 */
package com.tordeza.model.response;

/**
 * The student identity that the academy validation call posts.
 */
public class StudentIdentityInfoModel {
    private String org_id;
    private String real_name;
    /**
     * sex and profession are int codes whose values are not defined here; both read 0 when unset.
     */
    private int sex;
    private String student_id;
    private String phone;
    private String email;
    /**
     * Held as a String, so leading zeros and letters are kept just as they were entered.
     */
    private String idcard;
    private String user_job;
    private int profession;

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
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

    public String getUser_job() {
        return user_job;
    }

    public void setUser_job(String user_job) {
        this.user_job = user_job;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }
}
