/*
 * Base contract extended by many view interfaces: hide progress, and report a failure with an int
 * status and a message.
 */
package com.tordeza.view2;

public interface BaseView {
    void hideProgress();
    void showFailure(int status,String msg);
}
