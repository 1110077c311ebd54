/*
 * Two argument-free callbacks, one to show loading and one to hide it.
 */
package com.tordeza.callback;

public interface LoadingView{

    void showLoading();
    void hideLoading();
}
