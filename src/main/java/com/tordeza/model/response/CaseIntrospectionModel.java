/*
 * Response model that wraps a nested IntrospectionModel holding a content string and two int
 * flags. The constants on the outer class give the expected values of those flags. Callers read
 * getIntrospection() and compare each flag with its own constant pair.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

public class CaseIntrospectionModel extends BaseModel {
    /**
     * Both constant pairs use the values 1 and 0, so a number alone does not say which flag it
     * came from; compare each field only with its own pair.
     */
    public static final int HAS_INFO = 1;

    public static final int NO_INFO = 0;

    public static final int HAS_JURISDICTION = 1;

    public static final int NO_JURISDICTION = 0;

    private IntrospectionModel introspection;

    public IntrospectionModel getIntrospection() {
        return introspection;
    }

    public void setIntrospection(IntrospectionModel introspection) {
        this.introspection = introspection;
    }

    public static class IntrospectionModel {
        /**
         * Defaults to 0, which equals NO_INFO, so an unset value reads as no info; jurisdiction
         * likewise defaults to NO_JURISDICTION.
         */
        private int if_has_info;

        private String content;

        private int jurisdiction;

        public int getIf_has_info() {
            return if_has_info;
        }

        public void setIf_has_info(int if_has_info) {
            this.if_has_info = if_has_info;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getJurisdiction() {
            return jurisdiction;
        }

        public void setJurisdiction(int jurisdiction) {
            this.jurisdiction = jurisdiction;
        }
    }
}
