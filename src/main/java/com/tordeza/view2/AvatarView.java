/*
 * Avatar callbacks: raw image bytes, a registered user id, tip and result strings, plus clear and
 * reset.
 */
package com.tordeza.view2;

public interface AvatarView extends BaseView {
    void showAvatarData(byte[] bytes);

    void showRegistered(String userId);

    void clearAvatar();

    void showAvatarTip(String message);

    void resetAvatar();

    void showAvatarResult(String message);
}
