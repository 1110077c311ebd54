/*
 * A status error message and an argument-free reset.
 */
package com.tordeza.view2;

public interface StatusView extends BaseView {
    void showStatusError(String message);

    void resetStatus();
}
