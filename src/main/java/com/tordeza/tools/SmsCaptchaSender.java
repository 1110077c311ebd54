package com.tordeza.tools;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS inbox while a register or find-password screen waits for its captcha: when a
 * message arrives, the first run of 4 to 6 digits in the newest one goes to the captcha listener,
 * which fills it in.
 */
public class SmsCaptchaSender extends ContentObserver {
    private static final Uri INBOX = Uri.parse("content://sms/inbox");
    private static final Pattern CAPTCHA = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");
    private final Context context;
    private ResponseListener2 listener;

    public SmsCaptchaSender(Context context) {
        super(new Handler(Looper.getMainLooper()));
        this.context = context;
        context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, this);
    }

    public void setCaptchaListener(ResponseListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        Cursor cursor = context.getContentResolver().query(INBOX, new String[]{"body"}, null, null, "date desc");
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst() && listener != null) {
                Matcher matcher = CAPTCHA.matcher(String.valueOf(cursor.getString(0)));
                if (matcher.find()) {
                    listener.onCaptchaReceived(matcher.group());
                }
            }
        } finally {
            cursor.close();
        }
    }
}
