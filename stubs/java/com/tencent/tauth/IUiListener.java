/*
 * Stand-in for IUiListener of the QQ Open SDK (com.tencent.tauth, served by no registry): the
 * callback of login and share, written from the app's implementations.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
