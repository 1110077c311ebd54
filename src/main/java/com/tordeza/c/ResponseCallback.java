package com.tordeza.c;

/**
 * A screen that shows the logged-in user's lists: receiver/LogoutReceiver calls it when the user
 * logs out.
 */
public interface ResponseCallback {
    void clearData();
}
