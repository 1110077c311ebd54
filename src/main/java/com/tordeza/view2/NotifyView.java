/*
 * Shows a notify message string; hideNotify takes no arguments.
 */
package com.tordeza.view2;

public interface NotifyView extends BaseView{
    void showNotifyMessage(String message);

    void hideNotify();
}
