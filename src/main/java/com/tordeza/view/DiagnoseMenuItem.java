package com.tordeza.view;

/**
 * One disease of the diagnose menu; picked once the user has asserted it.
 */
public class DiagnoseMenuItem {
    private final int id;
    private final String name;
    private boolean picked;

    public DiagnoseMenuItem(int id, String name, boolean picked) {
        this.id = id;
        this.name = name;
        this.picked = picked;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isPicked() {
        return picked;
    }

    public void setPicked(boolean picked) {
        this.picked = picked;
    }
}
