package com.tordeza.clinic.view2;

/**
 * Receives a record's text, position and type, plus a title.
 */
public interface ActionCallback {

    public void showLoading8();

    public void selectPosition(int position);

    public void showRecord(String text, int positions, int type);

    public void showTitle(int type, String title);

    public void hideLoading7();

    public void showEmpty();

    public void setEnabled(Boolean enabled);
}
