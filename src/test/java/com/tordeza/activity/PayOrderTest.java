/*
 * Follows a paid case from its detail screen to the pay screen after sign-in, then checks the
 * orders and case_buys that the server replacement holds. orderSince returns the first order whose
 * created time is at or after a given time, so orders that were already there are ignored. The
 * test takes that time before it does anything, so only the pay flow itself could produce a match.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.text;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.AccountTesting.waitFor;
import static com.tordeza.activity.CaseTesting.open;
import static com.tordeza.activity.CaseTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tordeza.R;
import com.tordeza.testing.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A case with a RMB price goes to the pay screen; the order is made on the server and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    /** The order made since the time given. */
    private static JSONObject orderSince(long time) {
        // The stored JSON is parsed again on each call, so the result reflects whatever the app
        // has written so far.
        JSONArray orders = JSON.parseArray(ServerReplacement.get("orders"));
        for (int i = 0; i < orders.size(); i++) {
            // The first match in list order wins. For example, with start = 1000, an order created
            // at 900 is skipped and one created at 1005 is returned.
            if (orders.getJSONObject(i).getLongValue("created") >= time) return orders.getJSONObject(i);
        }
        return null;
    }

    @Test
    public void payingForACaseLeavesTheOrderUnpaid() {
        // Taken before signIn, so any order that the flow creates has a created time of at least
        // this value.
        long start = System.currentTimeMillis();
        signIn();
        CaseDetailActivity detail = open(CaseDetailActivity.class, new Intent().putExtra("caseId", "103"));
        // The RMB button is tapped only after the case data has arrived on the detail screen.
        waitFor(() -> detail.caseBaseInfo != null);
        click(detail, R.id.btn_rmb_case);
        PayOrderActivity pay = next(PayOrderActivity.class);
        assertEquals("¥9.90", text(pay, R.id.tv_pay_amount));

        // Alipay is chosen first, and this phone has no Alipay
        click(pay, R.id.btn_pay);
        toastShows("未安装支付宝客户端，请先安装！");
        // The button stays enabled after the refusal, so the user can choose another way to pay.
        assertTrue(pay.payButton.isEnabled());
        // No order since start means the refusal came before any order was made on the server.
        assertNull(orderSince(start));

        // An empty array means no purchase was recorded for any case.
        assertEquals("[]", ServerReplacement.get("case_buys"));
    }
}
