package com.tordeza.base.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.tordeza.base.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Common helpers shared by every screen: toasts, sizes, input checks, and the text formats of
 * prices, discounts, grades and durations.
 */
public class CommUtils {

    /** Taps closer together than this count as one. */
    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * -1 without a connected network, otherwise the ConnectivityManager type of the active network
     * (TYPE_MOBILE, TYPE_WIFI, ...).
     */
    public static int getNetworkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    /** True when the previous accepted tap was less than 500 ms ago; such a tap is not recorded. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean verifyPhoneNum(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean verifyEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Prices are held in fen (1/100 yuan): 990 gives "¥9.90". */
    public static String parseRMB(double priceInFen) {
        return "¥" + new DecimalFormat("0.00").format(priceInFen / 100d);
    }

    /** Discounts are held in percent of the full price: 85 gives "8.5折", 80 gives "8折". */
    public static String parseDiscount(double percent) {
        return new DecimalFormat("0.#").format(percent / 10d) + "折";
    }

    /** One decimal place: 4.25 gives "4.3". */
    public static String formatDecimal(double value) {
        return new DecimalFormat("0.0").format(value);
    }

    /** Whole scores without a fraction: 90.0 gives "90", 88.5 gives "88.5". */
    public static String formatScore(double score) {
        return new DecimalFormat("0.#").format(score);
    }

    /** null becomes "", anything else its text. */
    public static String formatString(Object value) {
        return value == null ? "" : value.toString();
    }

    /** Removes spaces, tabs and line breaks, e.g. the line breaks Base64.DEFAULT inserts. */
    public static String replaceBlankEnter(String text) {
        return text == null ? "" : text.replaceAll("\\s*|\t|\r|\n", "");
    }

    /** Colours text[start, end). */
    public static SpannableString formatTextColor(CharSequence text, int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** Draws text[start, end) at sizeDp. */
    public static SpannableString formatTextSize(CharSequence text, int sizeDp, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static String formatTime2(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatTimeWithYMD(long millis, String pattern) {
        return formatTime2(millis, pattern);
    }

    /** "yyyy-MM-dd HH:mm" in the given zone, e.g. "GMT+8". */
    public static String formatTime(long millis, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        return format.format(new Date(millis));
    }

    /** "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd". */
    public static String getMessageDate(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        if (then.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
            return formatTime2(millis, "yyyy-MM-dd");
        }
        int days = today.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return formatTime2(millis, "HH:mm");
        }
        return formatTime2(millis, days == 1 ? "昨天 HH:mm" : "MM-dd HH:mm");
    }

    /** A clinic clock from milliseconds: "mm:ss" (minutes may pass 59); "" for a negative time. */
    public static String formatCureTime(long millis) {
        if (millis < 0) {
            return "";
        }
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Time spent from milliseconds, to the second: "HH:mm:ss". */
    public static String formatCureTimeForSecond(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Exam time used, from milliseconds: "HH:mm:ss". */
    public static String formatExamTime(long millis) {
        return formatCureTimeForSecond(millis);
    }

    /** Player position or length from milliseconds: "mm:ss". */
    public static String formatAudioTime(long millis) {
        return formatCureTime(Math.max(0, millis));
    }

    /** A countdown from seconds: "mm:ss". */
    public static String formatFinishTime(long seconds) {
        return formatCureTime(Math.max(0, seconds) * 1000);
    }

    /** Seconds as "m分s秒", e.g. 125 gives "2分5秒". */
    public static String formatCureTimeToMinuteAndSecondChinese(long seconds) {
        seconds = Math.max(0, seconds);
        return (seconds / 60) + "分" + (seconds % 60) + "秒";
    }

    /** Milliseconds as "m分s秒". */
    public static String formatTimeChinese(long millis) {
        return formatCureTimeToMinuteAndSecondChinese(millis / 1000);
    }

    /** Seconds with days and hours, leading zero units left out: 3725 gives "1小时2分5秒". */
    public static String formatTimeChineseDay(long seconds) {
        seconds = Math.max(0, seconds);
        long days = seconds / 86400;
        long hours = seconds / 3600 % 24;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        return sb.append(formatCureTimeToMinuteAndSecondChinese(seconds % 3600)).toString();
    }

    /**
     * The letter of a grade code: tens digit 1-4 is A-D, 5 is F; units 0 is "+", 1 none, 2 "-"
     * (10 "A+", 21 "B", 32 "C-"). Unknown codes give "F".
     */
    public static String getCaseScore(int grade) {
        int letter = grade / 10;
        if (letter < 1 || letter > 4) {
            return "F";
        }
        String sign = grade % 10 == 0 ? "+" : grade % 10 == 2 ? "-" : "";
        return "ABCD".charAt(letter - 1) + sign;
    }

    /** Shows a grade code as a letter image and a plus/minus image (gold for A, blue otherwise). */
    public static void showCaseScore(int grade, ImageView letterView, ImageView signView) {
        String score = getCaseScore(grade);
        switch (score.charAt(0)) {
            case 'A':
                letterView.setImageResource(R.mipmap.ic_score_grad_a);
                break;
            case 'B':
                letterView.setImageResource(R.mipmap.ic_score_grad_b);
                break;
            case 'C':
                letterView.setImageResource(R.mipmap.ic_score_grad_c);
                break;
            case 'D':
                letterView.setImageResource(R.mipmap.ic_score_grad_d);
                break;
            default:
                letterView.setImageResource(R.mipmap.ic_score_grad_f);
                break;
        }
        boolean gold = score.charAt(0) == 'A';
        if (score.endsWith("+")) {
            signView.setImageResource(gold ? R.mipmap.ic_grad_golden_plus : R.mipmap.ic_grad_blue_plus);
        } else if (score.endsWith("-")) {
            signView.setImageResource(gold ? R.mipmap.ic_grad_golden_sub : R.mipmap.ic_grad_blue_sub);
        } else {
            signView.setImageResource(0);
        }
    }

    /** Decodes a resource with RGB_565, which halves the memory of large backgrounds. */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The first non-loopback IPv4 address of this device, or "" without one. */
    public static String getHostIP() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("CommUtils", "getHostIP: " + e);
        }
        return "";
    }

    /** Base64 of the text XORed with the key, so stored credentials are not plain text. */
    public static String encodeBase64(String text, String key) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return Base64.encodeToString(xor(text.getBytes(), key), Base64.NO_WRAP);
    }

    /** Reverses encodeBase64; "" for empty or damaged input. */
    public static String decodeBase64(String encoded, String key) {
        if (TextUtils.isEmpty(encoded)) {
            return "";
        }
        try {
            return new String(xor(Base64.decode(encoded, Base64.NO_WRAP), key));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static byte[] xor(byte[] data, String key) {
        byte[] k = key.getBytes();
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ k[i % k.length]);
        }
        return out;
    }
}
