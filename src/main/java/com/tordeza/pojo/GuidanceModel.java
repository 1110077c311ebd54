/*
 * Stores the three text fields of the model introduction and guidance screen, set through setters
 * and read back through getters. toString prints the learning target first, then the common
 * problems, then the reference, each in single quotes, so an unset field shows as 'null'.
 */
package com.tordeza.pojo;

/**
 * 模型介绍和指导 页面的 实体类
 */
public class GuidanceModel {

    /**
     * 常见误区
     */
    private String common_problem;

    /**
     * 学习目标
     */
    private String learn_target;

    /**
     * 参考文献
     */
    private String reference;


    public void setLearn_target(String learn_target) {
        this.learn_target = learn_target;
    }

    public void setCommon_problem(String common_problem) {
        this.common_problem = common_problem;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getLearn_target() {
        return learn_target;
    }

    public String getCommon_problem() {
        return common_problem;
    }

    public String getReference() {
        return reference;
    }

    @Override
    public String toString() {
        return "GuidanceModel{" +
                "learn_target='" + learn_target + '\'' +
                ", common_problem='" + common_problem + '\'' +
                ", reference='" + reference + '\'' +
                '}';
    }
}
