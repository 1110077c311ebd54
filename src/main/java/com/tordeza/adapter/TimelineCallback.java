package com.tordeza.adapter;

/**
 * Told which clinic menu a tapped timeline row opens: 0 to 3 are the curtain panels, 4 the
 * patient panel.
 */
public interface TimelineCallback {
    void onMenuSelected(int menuId);
}
