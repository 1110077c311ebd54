/*
 * A retry message string and an argument-free retryLoad callback.
 */
package com.tordeza.view2;

public interface RetryView extends BaseView {
    void showRetryMessage(String message);

    void retryLoad();
}
