/*
 * Prompt show, error, hide and reset callbacks; it does not extend BaseView.
 */
package com.tordeza.view2;

public interface PromptView {

    void hidePrompt();

    void resetPrompt();

    void showPrompt(String msg);

    void showPromptError(String msg);

}
