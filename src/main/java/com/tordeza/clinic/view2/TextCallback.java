/*
 * Receives one message string for display.
 */
package com.tordeza.clinic.view2;

public interface TextCallback {

    public void showMessage(String message);
}
