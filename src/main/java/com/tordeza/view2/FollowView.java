package com.tordeza.view2;

/**
 * Only a password update error and its success; there is no data callback here.
 */
public interface FollowView extends BaseView {
    void showPasswordUpdateError(String message);

    void showPasswordUpdated();
}
