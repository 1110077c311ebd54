/*
 * Models a treatment-performance summary: the BaseModel subclass holds one DataBean with a
 * last-update time, two participation counts and five averaged factors. Nothing is computed here;
 * each average arrives already computed and is returned as stored, so any total or ranking across
 * factors is done by callers.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

public class GetTreatPerformanceResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData runs, so readers must check it before calling any DataBean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Kept as a raw String; nothing here parses it, so showing it in another format requires
         * parsing first.
         */
        private String last_update_time;//末次更新时间
        /**
         * Two int counts that default to 0; total_use_case and total_use_case_person_time are set
         * independently, and nothing keeps one no larger than the other.
         */
        private int total_use_case;//参与病例
        private int total_use_case_person_time;//参与总人次
        /**
         * The five factor averages are floats, so a value such as 0.7f is not exact; round before
         * display, and take care when combining them, since they are not summed or weighted in
         * this class.
         */
        private float total_correct_factor_avg;//总价值观
        private float total_logic_factor_avg;//总逻辑观
        private float total_system_factor_avg;//总问诊系统
        private float total_quick_factor_avg;//总操作速度
        private float total_consume_factor_avg;//总费用控制

        public String getLast_update_time() {
            return last_update_time;
        }

        public void setLast_update_time(String last_update_time) {
            this.last_update_time = last_update_time;
        }

        public int getTotal_use_case() {
            return total_use_case;
        }

        public void setTotal_use_case(int total_use_case) {
            this.total_use_case = total_use_case;
        }

        public int getTotal_use_case_person_time() {
            return total_use_case_person_time;
        }

        public void setTotal_use_case_person_time(int total_use_case_person_time) {
            this.total_use_case_person_time = total_use_case_person_time;
        }

        public float getTotal_correct_factor_avg() {
            return total_correct_factor_avg;
        }

        public void setTotal_correct_factor_avg(float total_correct_factor_avg) {
            this.total_correct_factor_avg = total_correct_factor_avg;
        }

        public float getTotal_logic_factor_avg() {
            return total_logic_factor_avg;
        }

        public void setTotal_logic_factor_avg(float total_logic_factor_avg) {
            this.total_logic_factor_avg = total_logic_factor_avg;
        }

        public float getTotal_system_factor_avg() {
            return total_system_factor_avg;
        }

        public void setTotal_system_factor_avg(float total_system_factor_avg) {
            this.total_system_factor_avg = total_system_factor_avg;
        }

        public float getTotal_quick_factor_avg() {
            return total_quick_factor_avg;
        }

        public void setTotal_quick_factor_avg(float total_quick_factor_avg) {
            this.total_quick_factor_avg = total_quick_factor_avg;
        }

        public float getTotal_consume_factor_avg() {
            return total_consume_factor_avg;
        }

        public void setTotal_consume_factor_avg(float total_consume_factor_avg) {
            this.total_consume_factor_avg = total_consume_factor_avg;
        }
    }
}
