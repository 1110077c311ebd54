/*
 * AlipayRequestBuilder builds the object, then pay() starts the payment on a new thread. The
 * result comes back through handler, which runs on the main looper, so onResult can use the
 * activity. onResult pulls resultStatus and memo out of the result string with field and posts
 * either ORDER_AFTER_PAY or ORDER_AFTER_PAY_FAIL on RxBus. Each PayContext carries one order
 * string.
 */
package com.tordeza.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.tordeza.R;
import com.tordeza.base.tools.RXTags;
import com.tordeza.model.response.OrderResModel;

/**
 * One Alipay payment: AlipayRunnable runs PayTask off the main thread and hands its result string
 * to {@link #handler} as message 1; resultStatus 9000 is paid, anything else is not.
 */
public class PayContext {
    private static final String PAID = "9000";

    final Activity activity;
    final Handler handler;
    private final String orderInfo;

    private PayContext(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        // Bound to the main looper, so a result posted from the worker thread is handled on the UI
        // thread, whatever thread built this object.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Messages with any other what value are ignored.
                if (msg.what == 1) {
                    onResult((String) msg.obj);
                }
            }
        };
    }

    /** The order string Alipay is started with, as the server signed it. */
    public static String getOrderInfo(OrderResModel.Data data) {
        // Returns the server's signed order string unchanged; nothing is parsed here.
        return data.sign;
    }

    public void pay() {
        new Thread(new AlipayRunnable(this, orderInfo)).start();
    }

    private void onResult(String result) {
        // Example: "resultStatus={9000};memo={};result={...}" gives "9000" and posts success. A
        // null result gives null, which fails the equals and takes the failure branch.
        if (PAID.equals(field(result, "resultStatus"))) {
            RxBus.get().post(RXTags.ORDER_AFTER_PAY, "");
        } else {
            String memo = field(result, "memo");
            // An empty memo, as in memo={}, or a missing one falls back to the app's pay_exception
            // text, so the failure event still carries a message.
            RxBus.get().post(RXTags.ORDER_AFTER_PAY_FAIL, memo == null || memo.isEmpty() ? activity.getString(R.string.pay_exception) : memo);
        }
    }

    /** Reads key={value} out of Alipay's "resultStatus={..};memo={..};result={..}". */
    private static String field(String result, String key) {
        if (result == null) {
            return null;
        }
        for (String part : result.split(";")) {
            // Both the "key={" prefix and the closing brace are required; a part missing either is
            // skipped, and the first match wins.
            if (part.startsWith(key + "={") && part.endsWith("}")) {
                // Skips the key plus "={": for resultStatus that is 12 + 2 = 14, so
                // "resultStatus={9000}" yields the characters from 14 up to the final brace,
                // "9000".
                return part.substring(key.length() + 2, part.length() - 1);
            }
        }
        return null;
    }

    public static class AlipayRequestBuilder {
        private Activity activity;
        private String orderInfo;

        public AlipayRequestBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public AlipayRequestBuilder setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        /**
         * Fields that were never set stay null and go into the PayContext as they are; build does
         * not check them.
         */
        public PayContext build() {
            return new PayContext(activity, orderInfo);
        }
    }
}
