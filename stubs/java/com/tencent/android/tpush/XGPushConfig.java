/*
 * Stand-in for XGPushConfig of Tencent XG push (com.tencent.android.tpush, served by no registry):
 * the debug switch, which makes the XGPushManager stand-in log what it does.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static boolean debug;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }
}
