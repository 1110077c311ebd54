/*
 * Stand-in for WeiboException of the old Sina Weibo SDK 3.x (com.sina.weibo.sdk.exception, not
 * served): the error a WeiboAuthListener or RequestListener receives.
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
