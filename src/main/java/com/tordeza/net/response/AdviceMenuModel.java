/*
 * Response model holding advice menu entries in two levels: a list of groups, each with an int
 * classify code, a classify_name and its own list of menu items. Each item carries an id, an
 * item_name, two int type fields and an opt_value, and named int codes are declared for opt_value
 * and for the type values. Every class here only stores what its setters receive and hands the
 * same reference back from its getters, with no checks or copies, so a list that was never set
 * reads as null.
 */
package com.tordeza.net.response;

import java.util.List;

public class AdviceMenuModel extends BaseModel {

    /**
     * Top-level list of groups; it stays null until setAdvice_list is called.
     */
    private List<AdviceListModel> advice_list;

    public void setAdvice_list(List<AdviceListModel> advice_list) {
        this.advice_list = advice_list;
    }

    public List<AdviceListModel> getAdvice_list() {
        return advice_list;
    }

    /**
     * One group of menu items: classify and classify_name label the group and adviceMenuDatas
     * holds its items in the order they were set.
     */
    public static class AdviceListModel {
        private int classify;
        private String classify_name;
        private List<AdviceMenuDatasModel> adviceMenuDatas;

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public void setAdviceMenuDatas(List<AdviceMenuDatasModel> adviceMenuDatas) {
            this.adviceMenuDatas = adviceMenuDatas;
        }

        public int getClassify() {
            return classify;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public List<AdviceMenuDatasModel> getAdviceMenuDatas() {
            return adviceMenuDatas;
        }

    }

    /**
     * A single menu item; nothing in this class compares its fields with the constants below, so
     * any such check is left to callers.
     */
    public static class AdviceMenuDatasModel {
        /**
         * Named opt_value codes, 0 through 3.
         */
        public static final int OPT_VALUE_NORMAL = 0;
        public static final int OPT_VALUE_INSCRESE = 1;
        public static final int OPT_VALUE_START = 2;
        public static final int OPT_VALUE_ALL = 3;

        /**
         * Named type codes, 0 through 10; this class does not tie them to either advice_type or
         * advice_type_id.
         */
        public static final int TYPE_ID_SITUATION = 0;
        public static final int TYPE_ID_NORMAL = 1;
        public static final int TYPE_ID_INQUIRY = 2;
        public static final int TYPE_ID_CHECK = 3;
        public static final int TYPE_ID_TEST = 4;
        public static final int TYPE_ID_FOOD = 5;
        public static final int TYPE_ID_OPERATION = 6;
        public static final int TYPE_ID_BLOOD = 7;
        public static final int TYPE_ID_MEDICINE = 8;
        public static final int TYPE_ID_CURE = 9;
        public static final int TYPE_ID_OTHER = 10;

        /**
         * Int fields left unset read as 0, which equals OPT_VALUE_NORMAL and TYPE_ID_SITUATION, so
         * an unset value cannot be told apart from those codes.
         */
        private int id;
        private String item_name;
        private int advice_type_id;
        private int opt_value;
        private int advice_type;

        public void setId(int id) {
            this.id = id;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public void setAdvice_type_id(int advice_type_id) {
            this.advice_type_id = advice_type_id;
        }

        public void setOpt_value(int opt_value) {
            this.opt_value = opt_value;
        }

        public void setAdvice_type(int advice_type) {
            this.advice_type = advice_type;
        }

        public int getId() {
            return id;
        }

        public String getItem_name() {
            return item_name;
        }

        public int getAdvice_type_id() {
            return advice_type_id;
        }

        public int getOpt_value() {
            return opt_value;
        }

        public int getAdvice_type() {
            return advice_type;
        }

    }

}
