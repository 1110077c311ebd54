package com.tordeza.base.network;

/**
 * One request header: a name and its value, as the Api classes pass them (e.g. user_id).
 */
public class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
