/*
 * Carries four independent counts, named reach, not-reach, taboo and normal dispose counts, each
 * set and read on its own with no total or check tying them together. Each is an int that starts
 * at 0, so a count never set reads back as 0. toString dumps all four after giving an installed
 * Robust patch the first chance to answer.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StatisticsInfo4Estimate {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int reach_dispose_count;
    private int not_reach_dispose_count;
    private int taboo_dispose_count;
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

    @Override
    public String toString() {
        // When changeQuickRedirect is null the check short-circuits and PatchProxy is not called
        // at all; otherwise a supported patch replaces the whole method.
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5418)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5418);
        }
        // Example: counts 3, 1, 0 and 2 give StatisticsInfo4Estimate{reach_dispose_count=3,
        // not_reach_dispose_count=1, taboo_dispose_count=0, normal_dispose_count=2}.
        return "StatisticsInfo4Estimate{" +
                "reach_dispose_count=" + reach_dispose_count +
                ", not_reach_dispose_count=" + not_reach_dispose_count +
                ", taboo_dispose_count=" + taboo_dispose_count +
                ", normal_dispose_count=" + normal_dispose_count +
                '}';
    }
}
