package com.tordeza.view2;

public interface CheckView extends BaseView {
    /**
     * Only a reset and an error; this view has no data callback.
     */
    void resetCheck();

    void showCheckError(String s);
}
