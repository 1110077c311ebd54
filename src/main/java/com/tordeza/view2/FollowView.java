package com.tordeza.view2;

/**
 * Only follow errors and a reset; success has no dedicated callback here.
 */
public interface FollowView extends BaseView {
    void showFollowError(String message);

    void resetFollow();
}
