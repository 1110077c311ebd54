package com.tordeza.view2;

/**
 * A tip message and the registered user id, alongside BaseView's status-carrying failure callback.
 */
public interface DetailTextView extends BaseView{
    void showDetailTip(String message);
    void showRegistered(String userId);
}
