/*
 * String message, info and alert channels, plus argument-free confirmations that a reset email was
 * sent and that the password was modified or reset.
 */
package com.tordeza.view2;

public interface ValidateView extends BaseView{
    void showValidateMsg(String message);

    void showResetEmailSent();

    void showValidateInfo(String message);

    void showValidateAlert(String message);

    void showPasswordModified();

    void showPasswordReset();
}
