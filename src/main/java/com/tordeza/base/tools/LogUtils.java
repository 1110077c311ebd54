/*
 * Static logging helpers that pass a tag and message to android.util.Log at info, debug, verbose,
 * warning or error level, all gated by one shared isDebug switch. Each method first asks Robust's
 * PatchProxy whether the installed changeQuickRedirect takes over the call. If it does, the same
 * arguments are dispatched there and nothing is logged here; otherwise the message is written only
 * while isDebug is true.
 */
package com.tordeza.base.tools;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Log工具类
 */
public class LogUtils {
    /**
     * Stays null until a Robust patch assigns it; while null, every method skips PatchProxy and
     * goes straight to the isDebug check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts true, so all five levels log until showLog(false) is called.
     */
    private static boolean isDebug = true;

    public static void i(String tag, String s) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{tag, s}, null, changeQuickRedirect, true, 2080)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, s}, null, changeQuickRedirect, true, 2080);
        } else if (isDebug) {
            Log.i(tag, s);
        }
    }

    public static void d(String tag, String s) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{tag, s}, null, changeQuickRedirect, true, 2081)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, s}, null, changeQuickRedirect, true, 2081);
        } else if (isDebug) {
            Log.d(tag, s);
        }
    }

    public static void v(String tag, String s) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{tag, s}, null, changeQuickRedirect, true, 2082)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, s}, null, changeQuickRedirect, true, 2082);
        } else if (isDebug) {
            Log.v(tag, s);
        }
    }

    public static void w(String tag, String s) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{tag, s}, null, changeQuickRedirect, true, 2083)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, s}, null, changeQuickRedirect, true, 2083);
        } else if (isDebug) {
            Log.w(tag, s);
        }
    }

    public static void e(String tag, String s) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{tag, s}, null, changeQuickRedirect, true, 2084)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, s}, null, changeQuickRedirect, true, 2084);
        } else if (isDebug) {
            Log.e(tag, s);
        }
    }

    /**
     * Flips the shared switch for every level at once; methods currently redirected by a patch
     * ignore it.
     */
    public static void showLog(boolean isDebug) {
        LogUtils.isDebug = isDebug;
    }
}
