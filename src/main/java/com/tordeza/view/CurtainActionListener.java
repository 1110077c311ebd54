package com.tordeza.view;

/**
 * What a curtain panel asks of its curtain: show another panel, or pull the curtain for a panel.
 */
public interface CurtainActionListener {
    void selectTab(int tabIndex);

    void openTab(int tabIndex);
}
