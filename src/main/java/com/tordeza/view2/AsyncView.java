/*
 * Extends BaseView with async error, tip, reset, clear and hide callbacks, plus a boolean state
 * setter.
 */
package com.tordeza.view2;

public interface AsyncView extends BaseView {
    void showAsyncError(String message);

    void resetAsync();


    void setAsyncState(boolean b);

    void clearAsync();

    void showAsyncTip(String message);

    void hideAsync();
}
