package com.tordeza.view;

/**
 * One entry of a curtain panel's category or item list: an id and the name shown.
 */
public class CheckupItem {
    private final int id;
    private final String name;

    public CheckupItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
