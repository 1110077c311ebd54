/*
 * Stand-in for QQToken of the QQ Open SDK (com.tencent.connect.auth, served by no registry): the
 * session that Tencent.getQQToken() hands out. The app only checks it for null.
 */
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private final String accessToken;
    private final String openId;

    public QQToken(String appId, String accessToken, String openId) {
        this.appId = appId;
        this.accessToken = accessToken;
        this.openId = openId;
    }
}
