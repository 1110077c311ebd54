package com.tordeza.view2;

public interface SimpleStatusView extends BaseView{
    /**
     * Adds an error and a reset on top of the inherited BaseView callbacks.
     */
    void showSimpleStatusError(String message);

    void resetSimpleStatus();
}
