/*
 * Toggle error and tip strings, a boolean setter, and clear and reset callbacks.
 */
package com.tordeza.view2;

public interface ToggleView extends BaseView {
    void showToggleError(String message);

    void clearToggle();

    void setToggle(boolean choose);

    void resetToggle();

    void showToggleTip(String message);
}
