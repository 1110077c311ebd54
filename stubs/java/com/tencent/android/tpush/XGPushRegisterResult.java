/*
 * Stand-in for XGPushRegisterResult of Tencent XG push (com.tencent.android.tpush, served by no
 * registry): the account and device token of a registration; the app only logs it.
 */
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String account;
    private final String token;

    XGPushRegisterResult(String account, String token) {
        this.account = account;
        this.token = token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [account=" + account + ", token=" + token + "]";
    }
}
