/*
 * Adds one string error message callback to BaseView's status-carrying showFailure.
 */
package com.tordeza.view2;

public interface ErrorView extends BaseView{
    void showErrorMessage(String message);
}
