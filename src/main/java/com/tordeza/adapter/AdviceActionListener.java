package com.tordeza.adapter;

/**
 * Told when the user removes an advice not yet submitted from the advice panel's timeline.
 */
public interface AdviceActionListener {
    void removeItem(int position, AdviceItem item);
}
