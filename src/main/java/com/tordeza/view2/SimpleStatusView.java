package com.tordeza.view2;

public interface SimpleStatusView extends BaseView{
    /**
     * Adds an error and the logged-out callback on top of the inherited BaseView callbacks.
     */
    void showSimpleStatusError(String message);

    void showLoggedOut();
}
