/*
 * Static pass-throughs to CommUtils, and to TextUtils for isEmpty. Each method returns exactly
 * what its target returns, so any change in behaviour belongs in CommUtils.
 */
package com.tordeza.tools;

import android.content.Context;
import android.text.TextUtils;

import com.tordeza.base.tools.CommUtils;

/**
 * The older screens' names for the common helpers in CommUtils.
 */
public class CommonUtils {

    public static void showToast(Context context, CharSequence text) {
        CommUtils.showToast(context, text);
    }

    public static void showToast(Context context, int resId) {
        CommUtils.showToast(context, resId);
    }

    /** -1 without a connected network, otherwise the active network's type. */
    public static int getNetworkType(Context context) {
        return CommUtils.getNetworkStatus(context);
    }

    public static int getScreenWidth(Context context) {
        return CommUtils.getWindowWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return CommUtils.getWindowHeight(context);
    }

    /**
     * Both the conversion and the rounding to whole pixels are left to CommUtils.dp2px.
     */
    public static int dpToPx(Context context, float dp) {
        return CommUtils.dp2px(context, dp);
    }

    /**
     * True for null as well as for zero-length text.
     */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmail(String text) {
        return CommUtils.verifyEmail(text);
    }
}
