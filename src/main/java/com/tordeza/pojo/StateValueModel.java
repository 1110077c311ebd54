/*
 * Holds one state value as text, together with a compare string and a value_type code that tells
 * how the text is to be read.
 */
package com.tordeza.pojo;

public class StateValueModel {
    /**
     * The constants are declared out of numeric order. Only these three codes are named, and the
     * setter accepts any int.
     */
    public static final int TYPE_MEDIA = 3; // value_type 3：媒体（多个媒体用‘||’分割）
    public static final int TYPE_NUMBER = 1;    // value_type 1：数字
    public static final int TYPE_TEXT = 2;  // value_type 2：文本

    private String compare;
    /**
     * value中的数值、文本或带单位文本
     */
    private String value;
    /**
     * value_type 1：数字
     * value_type 2：文本
     * value_type 3：媒体（多个媒体用‘||’分割）
     */
    private int value_type;

    public void setCompare(String compare) {
        this.compare = compare;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValue_type(int value_type) {
        this.value_type = value_type;
    }

    public String getCompare() {
        return compare;
    }

    public String getValue() {
        return value;
    }

    public int getValue_type() {
        return value_type;
    }
}
