/*
 * Holds one advice entry that createAdviceContent parses from InfoFlowModel's content: an id, a
 * value, an operation type and an advice type. The class only stores and returns what the parser
 * or the setters put in.
 */
package com.tordeza.pojo;

public class ContentModel {
    /**
     * The operation codes are strings, not ints, so compare them with equals rather than ==.
     */
    public static final String START = "0";
    public static final String INCREASE = "1";
    public static final String DECREASE = "2";
    public static final String STOP = "3";

    private String advice_id;
    private String value;
    private String opt_type;
    private int advice_type;


    public void setAdvice_id(String advice_id) {
        this.advice_id = advice_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setOpt_type(String opt_type) {
        this.opt_type = opt_type;
    }

    public void setAdvice_type(int advice_type) {
        this.advice_type = advice_type;
    }

    public String getAdvice_id() {
        return advice_id;
    }

    public String getValue() {
        return value;
    }

    public String getOpt_type() {
        return opt_type;
    }

    public int getAdvice_type() {
        return advice_type;
    }
}
