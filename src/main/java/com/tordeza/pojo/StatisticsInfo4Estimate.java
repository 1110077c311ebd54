/*
 * Carries four operation counts: diagnoses that reached the mark, diagnoses that did not, taboo
 * operations and ordinary operations. Each counter is an int with a getter and a setter and no
 * checks, so nothing ties the counts together or keeps them non-negative.
 */
package com.tordeza.pojo;

public class StatisticsInfo4Estimate {

    /**
     * 诊断到位次数
     */
    private int reach_dispose_count;

    /**
     * 诊断不到位次数
     */
    private int not_reach_dispose_count;

    /**
     * 禁忌操作次数
     */
    private int taboo_dispose_count;

    /**
     * 普通操作次数
     */
    private int normal_dispose_count;
    public int getReach_dispose_count() {
        return reach_dispose_count;
    }

    public void setReach_dispose_count(int reach_dispose_count) {
        this.reach_dispose_count = reach_dispose_count;
    }

    public int getNot_reach_dispose_count() {
        return not_reach_dispose_count;
    }

    public void setNot_reach_dispose_count(int not_reach_dispose_count) {
        this.not_reach_dispose_count = not_reach_dispose_count;
    }

    public int getTaboo_dispose_count() {
        return taboo_dispose_count;
    }

    public void setTaboo_dispose_count(int taboo_dispose_count) {
        this.taboo_dispose_count = taboo_dispose_count;
    }

    public int getNormal_dispose_count() {
        return normal_dispose_count;
    }

    public void setNormal_dispose_count(int normal_dispose_count) {
        this.normal_dispose_count = normal_dispose_count;
    }

    /**
     * Prints the four counts in declaration order as bare numbers; a counter that was never set
     * prints as 0.
     */
    @Override
    public String toString() {
        return "StatisticsInfo4Estimate{" +
                "reach_dispose_count=" + reach_dispose_count +
                ", not_reach_dispose_count=" + not_reach_dispose_count +
                ", taboo_dispose_count=" + taboo_dispose_count +
                ", normal_dispose_count=" + normal_dispose_count +
                '}';
    }
}
