/*
 * Passes a hint title and body as separate strings; it does not extend BaseView.
 */
package com.tordeza.view2;

public interface HintView {
    void showHintTitle(String title);

    void showHintBody(String body);
}
