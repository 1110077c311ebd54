package com.tordeza.tools;

import android.content.Context;

import com.tordeza.base.tools.SharedPreferencesUtils;

/**
 * Helpers of the older register and virtual-clinic screens.
 */
public class TimeFormatter {

    /** Stores the account and password the way SharedPreferencesUtils keeps them. */
    public static void saveLoginInfo(Context context, String account, String password) {
        SharedPreferencesUtils.saveAccountPwd(context, account, password);
    }

    /** An age in years as text, e.g. 35 gives "35岁". */
    public static String formatAge(int age) {
        return age + "岁";
    }
}
