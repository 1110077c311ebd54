/*
 * Opens the order list from the me tab and checks its title, both seeded order numbers, their
 * states and a payment line with its amount.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.showing;
import static com.tordeza.activity.AccountTesting.text;
import static com.tordeza.activity.MeTesting.fromMe;
import static com.tordeza.activity.MeTesting.main;
import static org.junit.Assert.assertEquals;

import com.tordeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My orders from the me tab lists the user's orders, newest first, with their state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class OrderListTest {

    @Test
    public void myOrdersShowTheirCaseAndState() {
        OrderListActivity orders = fromMe(main(), OrderListActivity.class);
        assertEquals(orders.getString(R.string.my_order), text(orders, R.id.tv_title));
        android.view.View list = orders.findViewById(R.id.rv_recycler);
        showing(list, "订单号 : 20240302001");
        showing(list, "订单号 : 20240301001");
        showing(list, orders.getString(R.string.order_problem));
        showing(list, orders.getString(R.string.order_aftertime));
        // order_pay_1 takes the amount as its argument, here 9.90 with the yuan sign.
        showing(list, orders.getString(R.string.order_pay_1, "¥9.90"));
    }
}
