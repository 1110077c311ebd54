package com.tordeza.view2;

/**
 * Tip and error messages only, alongside BaseView's status-carrying failure callback.
 */
public interface DetailTextView extends BaseView{
    void showDetailTip(String message);
    void showDetailError(String message);
}
