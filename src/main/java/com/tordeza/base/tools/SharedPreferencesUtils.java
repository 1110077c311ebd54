/*
 * Reads and writes typed values in a single private preferences file named by SHARED_PREF. Integer
 * collections are packed into colon-joined strings, boolean arrays into JSON array text, and
 * account and password strings are run through CommUtils.encodeBase64 with a fixed second
 * argument. Every method first offers the call to the Robust patch hook and returns the patch's
 * result when it is supported. All writers use commit(), which writes synchronously and blocks the
 * calling thread until the write finishes. Each reader only understands the format written by its
 * matching writer, so a key must be written and read with the same helper pair.
 */
package com.tordeza.base.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

public class SharedPreferencesUtils {
    /**
     * Every method opens this file name, so changing it makes previously stored values
     * unreachable.
     */
    public static final String SHARED_PREF = "TordeZa";

    /**
     * Written by both saveAccountPwd and saveUserAccount, so whichever runs last decides what
     * getAccount returns.
     */
    public static final String ACCOUNT = "account_name";

    public static final String PASSWORD = "password";

    public static final String REALNAME = "realname";
    public static final String CDN_ROUTE = "cdn_route";

    public static final String CDN_TOKEN_ALI = "cdn_token_ali";
    public static final String CDN_TOKEN_QILIUYUN = "cdn_token_qiliuyun";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The boolean returned by commit() is ignored, so a failed write goes unnoticed by the caller.
     */
    public static void saveParam(Context context, String key, String value) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, key, value}, null, changeQuickRedirect, true, 2135)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, key, value}, null, changeQuickRedirect, true, 2135);
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit();

        editor.putString(key, value);

        editor.commit();
    }

    /**
     * putLong takes a primitive, so a null value unboxes and throws NullPointerException before
     * anything is written.
     */
    public static void saveLongParam(Context context, String key, Long value) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, key, value}, null, changeQuickRedirect, true, 2136)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, key, value}, null, changeQuickRedirect, true, 2136);
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit();

        editor.putLong(key, value);

        editor.commit();
    }

    public static void saveIntParam(Context context, String key, int value) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, key, new Integer(value)}, null, changeQuickRedirect, true, 2137)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, key, new Integer(value)}, null, changeQuickRedirect, true, 2137);
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit();

        editor.putInt(key, value);

        editor.commit();
    }


    /**
     * Serializes the collection in iteration order as colon-separated decimals, for example [3,
     * 10, 7] becomes "3:10:7" and an empty collection becomes "". A null element is appended as
     * "null", which getIntsParam later fails to parse.
     */
    public static void saveIntsParam(Context context, String key, Collection<Integer> values) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, key, values}, null, changeQuickRedirect, true, 2138)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, key, values}, null, changeQuickRedirect, true, 2138);
            return;
        }

        StringBuilder builder = new StringBuilder();

        for (Integer val : values) {
            builder.append(val).append(':');
        }

        // Drops the trailing colon left by the loop; the length check keeps an empty collection
        // from indexing position -1.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit().putString(key, builder.toString()).commit();
    }


    public static List<Integer> getIntsParam(Context context, String key) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, key}, null, changeQuickRedirect, true, 2139)) {
            return (List<Integer>) PatchProxy.accessDispatch(new Object[]{context, key}, null, changeQuickRedirect, true, 2139);
        }

        List<Integer> ret = new ArrayList<Integer>();

        // A missing key reads as "", which the length check turns into an empty list instead of a
        // list holding one unparsable entry.
        String str = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).getString(key, "");

        if (str.length() > 0) {
            // Example: "3:10:7" splits into three parts and yields [3, 10, 7]; any non-numeric
            // part throws NumberFormatException, which is not caught here.
            for (String split : str.split(":")) {
                ret.add(Integer.valueOf(split));
            }
        }

        return ret;
    }


    public static void saveBoolsParam(Context context, String key, Boolean[] values) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, key, values}, null, changeQuickRedirect, true, 2140)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, key, values}, null, changeQuickRedirect, true, 2140);
            return;
        }

        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);

        JSONArray ja = new JSONArray();

        // The cast unboxes each element, so a null entry throws NullPointerException; the stored
        // text looks like "[true,false]".
        for (Boolean value : values) {
            ja.put((boolean) value);
        }

        preferences.edit().putString(key, ja.toString()).commit();
    }

    /**
     * Returns an array of exactly length entries, prefilled with TRUE and then overwritten from
     * the stored JSON in order. Example: length 3 with stored "[false]" gives [false, true, true].
     * If more entries are stored than length, the write past the end throws inside the try, and
     * the first length entries are kept. Malformed JSON leaves every entry TRUE.
     */
    public static Boolean[] getBoolsParam(Context context, int length, String key) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(length), key}, null, changeQuickRedirect, true, 2141)) {
            return (Boolean[]) PatchProxy.accessDispatch(new Object[]{context, new Integer(length), key}, null, changeQuickRedirect, true, 2141);
        }

        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);

        Boolean[] ret = new Boolean[length];
        Arrays.fill(ret, Boolean.TRUE);

        try {
            // The default "[]" makes a missing key parse as an empty array, so the result stays
            // all TRUE.
            JSONArray ja = new JSONArray(preferences.getString(key, "[]"));

            for (int i = 0; i < ja.length(); i++) {
                ret[i] = ja.getBoolean(i);
            }
        } catch (Exception e) {
            // Any parse or index error is only printed, and the partly filled array is still
            // returned.
            e.printStackTrace();
        }

        return ret;
    }

    public static void saveBooleanParam(Context context, String key, boolean value) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, key, new Boolean(value)}, null, changeQuickRedirect, true, 2142)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, key, new Boolean(value)}, null, changeQuickRedirect, true, 2142);
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit();

        editor.putBoolean(key, value);

        editor.commit();
    }

    public static void saveFloatParam(Context context, String key, float value) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, key, new Float(value)}, null, changeQuickRedirect, true, 2143)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, key, new Float(value)}, null, changeQuickRedirect, true, 2143);
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit();

        editor.putFloat(key, value);

        editor.commit();
    }

    public static String getParam(Context context, String key) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, key}, null, changeQuickRedirect, true, 2144)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, key}, null, changeQuickRedirect, true, 2144);
        }

        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);

        // A missing key yields ""; stored values come back with leading and trailing whitespace
        // removed, so a value saved with spaces does not round-trip exactly.
        String value = preferences.getString(key, "").trim();

        return value;
    }

    public static Long getLongParam(Context context, String key, Long def) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, key, def}, null, changeQuickRedirect, true, 2145)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{context, key, def}, null, changeQuickRedirect, true, 2145);
        }

        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);

        // getLong takes a primitive default, so a null def throws NullPointerException; a key
        // stored with another type throws ClassCastException.
        Long value = preferences.getLong(key, def);

        return value;
    }

    /**
     * The same ClassCastException applies here, as in getBooleanParam and getFloatParam, when the
     * key holds a different type.
     */
    public static int getIntParam(Context context, String key, int def) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, key, new Integer(def)}, null, changeQuickRedirect, true, 2146)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context, key, new Integer(def)}, null, changeQuickRedirect, true, 2146);
        }

        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);

        return preferences.getInt(key, def);
    }

    public static boolean getBooleanParam(Context context, String key, boolean def) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, key, new Boolean(def)}, null, changeQuickRedirect, true, 2147)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, key, new Boolean(def)}, null, changeQuickRedirect, true, 2147);
        }

        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);

        return preferences.getBoolean(key, def);

    }

    public static float getFloatParam(Context context, String key, float def) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, key, new Float(def)}, null, changeQuickRedirect, true, 2148)) {
            return (float) PatchProxy.accessDispatch(new Object[]{context, key, new Float(def)}, null, changeQuickRedirect, true, 2148);
        }

        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);

        return preferences.getFloat(key, def);
    }

    /**
     * Account and password are saved by two separate commits, so a failure between them can leave
     * only the account updated.
     */
    public static void saveAccountPwd(Context context, String account, String pwd) {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, account, pwd}, null, changeQuickRedirect, true, 2149)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, account, pwd}, null, changeQuickRedirect, true, 2149);
            return;
        }

        // The stored text is CommUtils.encodeBase64 output, so reads must go through getAccount
        // and getPassword to get the original string back.
        SharedPreferencesUtils.saveParam(context, ACCOUNT, CommUtils.encodeBase64(account, "talent"));
        SharedPreferencesUtils.saveParam(context, PASSWORD, CommUtils.encodeBase64(pwd, "talent"));
    }

    public static String getAccount(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 2150)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 2150);
        }

        // getParam trims the stored text before decoding, and a missing key passes "" to
        // decodeBase64.
        return CommUtils.decodeBase64(getParam(context, ACCOUNT), "talent");
    }


    public static void saveUserAccount(Context context, String userId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, userId}, null, changeQuickRedirect, true, 2151)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, userId}, null, changeQuickRedirect, true, 2151);
            return;
        }

        // Overwrites the same ACCOUNT entry that saveAccountPwd writes, using the same encoding,
        // and leaves the password untouched.
        SharedPreferencesUtils.saveParam(context, ACCOUNT, CommUtils.encodeBase64(userId, "talent"));
    }

    public static String getPassword(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 2152)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 2152);
        }

        return CommUtils.decodeBase64(getParam(context, PASSWORD), "talent");
    }

    /**
     * Removes only the named key from the shared file; other entries, including the account and
     * password, stay in place.
     */
    public static void clearSpData(Context context, String key) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, key}, null, changeQuickRedirect, true, 2153)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, key}, null, changeQuickRedirect, true, 2153);
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }

}
