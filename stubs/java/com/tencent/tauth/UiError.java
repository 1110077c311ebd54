/*
 * Stand-in for UiError of the QQ Open SDK (com.tencent.tauth, served by no registry): the error
 * that the Tencent stand-in hands to IUiListener.onError.
 */
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
