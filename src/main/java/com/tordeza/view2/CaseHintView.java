/*
 * A single callback that passes a topic-count message as a string; it does not extend BaseView.
 */
package com.tordeza.view2;

public interface CaseHintView {
    void showTopicCount(String message);
}
