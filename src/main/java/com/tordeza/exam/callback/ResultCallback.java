/*
 * Callback for a raw string response, a flagged failure, or a status code.
 */
package com.tordeza.exam.callback;

public interface ResultCallback {
    void onSuccess(String response);

    void onFailure(int flag, String message);

    void onStatusCode(int code);
}
