/*
 * Response model holding a flat list of selected advice entries, each an AdvicelistModel with an
 * id, an item_name, an advice_type and an opt_value. Unlike AdviceMenuModel, the entries are not
 * grouped by classify. The list and its entries are plain holders whose getters return what the
 * setters stored.
 */
package com.tordeza.net.response;

import java.util.List;

public class AdviceSelectedModel extends BaseModel {
    /**
     * Null until setAdvicelist is called.
     */
    private List<AdvicelistModel> advicelist;

    public void setAdvicelist(List<AdvicelistModel> advicelist) {
        this.advicelist = advicelist;
    }

    public List<AdvicelistModel> getAdvicelist() {
        return advicelist;
    }

    /**
     * This entry carries id, item_name, advice_type and opt_value like
     * AdviceMenuModel.AdviceMenuDatasModel. It has no advice_type_id field.
     */
    public static class AdvicelistModel {
        /**
         * Unset int fields read back as 0 and an unset item_name as null.
         */
        private int id;
        private String item_name;
        private int advice_type;
        private int opt_value;

        public void setId(int id) {
            this.id = id;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public void setAdvice_type(int advice_type) {
            this.advice_type = advice_type;
        }

        public void setOpt_value(int opt_value) {
            this.opt_value = opt_value;
        }

        public int getId() {
            return id;
        }

        public String getItem_name() {
            return item_name;
        }

        public int getAdvice_type() {
            return advice_type;
        }

        public int getOpt_value() {
            return opt_value;
        }

    }
}
