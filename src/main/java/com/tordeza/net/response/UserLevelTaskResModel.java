/*
 * Holds three text blocks of a user-level response (grade, daily tasks and points), each a plain
 * String with a getter and setter, on top of BaseModel. Nothing here parses the strings, so any
 * structure inside them is left to callers.
 */
package com.tordeza.net.response;

public class UserLevelTaskResModel extends BaseModel {

    /**
     * 等级信息
     */
    private String user_grade_info;

    /**
     * 日常任务
     */
    private String daily_task_info;

    /**
     * 积分信息
     */
    private String user_mark_info;

    /**
     * 获取等级信息
     * @return
     */
    public String getUser_grade_info() {
        return user_grade_info;
    }

    /**
     * 设置等级信息
     * @param user_grade_info
     */
    public void setUser_grade_info(String user_grade_info) {
        this.user_grade_info = user_grade_info;
    }

    /**
     * 获取日常任务信息
     * @return
     */
    public String getDaily_task_info() {
        return daily_task_info;
    }

    /**
     * 设置日常任务信息
     * @param daily_task_info
     */
    public void setDaily_task_info(String daily_task_info) {
        this.daily_task_info = daily_task_info;
    }

    /**
     * 获取积分信息
     * @return
     */
    public String getUser_mark_info() {
        return user_mark_info;
    }

    /**
     * 设置积分信息
     * @param user_mark_info
     */
    public void setUser_mark_info(String user_mark_info) {
        this.user_mark_info = user_mark_info;
    }

    @Override
    public String toString() {
        // Builds a one-line dump. Grade and mark info are wrapped in single quotes,
        // daily_task_info is not, and BaseModel's own text follows after the closing brace.
        return "UserLevelTaskResModel{" +
                "user_grade_info='" + user_grade_info + '\'' +
                ", daily_task_info=" + daily_task_info +
                ", user_mark_info='" + user_mark_info + '\'' +
                "} " + super.toString();
    }
}
