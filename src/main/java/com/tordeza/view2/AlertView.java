/*
 * Adds a text error message and an argument-free text reset to BaseView's callbacks.
 */
package com.tordeza.view2;

public interface AlertView extends BaseView {
    void showTextError(String message);

    void resetText();
}
