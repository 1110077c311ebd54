package com.tordeza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.RXTags;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.request.OrderReqModel;
import com.tordeza.model.response.OrderStatusModel;
import com.tordeza.pay.PayManager;
import com.tordeza.presenter.OrderPresenter;

/**
 * Pays for a case in RMB: the order, a choice of Alipay or WeChat Pay, and the pay button
 * (PayOrderClickListener). The pay result comes back on RxBus: after ORDER_AFTER_PAY the server is
 * asked for the order's status (up to three times a second apart, counted in pollCount), and only
 * its yes is followed by ORDER_AFTER_PAY_SUCCESS for the case screens, else its answer is shown;
 * ORDER_AFTER_PAY_FAIL shows the reason.
 */
public class PayOrderActivity extends BaseActivity {
    private static final String EXTRA_ORDER = "order";
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    Button payButton;
    RadioButton alipayRadio;
    RadioButton wechatRadio;
    int pollCount;
    private OrderReqModel order;

    public static void start(Context context, OrderReqModel model) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra(EXTRA_ORDER, model);
        context.startActivity(intent);
    }

    public static void launch(Activity activity, OrderReqModel model) {
        start(activity, model);
    }

    static boolean isAlipayInstalled(Context context) {
        return isInstalled(context, ALIPAY_PACKAGE);
    }

    static boolean isWechatInstalled(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_pay_order);
        RxBus.get().register(this);
    }

    @Override
    protected void initView() {
        order = (OrderReqModel) getIntent().getSerializableExtra(EXTRA_ORDER);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.pay_order_title);
        ((TextView) findViewById(R.id.tv_goods_remark)).setText(order.goods_remark);
        ((TextView) findViewById(R.id.tv_pay_amount)).setText(CommUtils.parseRMB(order.pay_amount));
        alipayRadio = (RadioButton) findViewById(R.id.rb_alipay);
        wechatRadio = (RadioButton) findViewById(R.id.rb_wechat);
        payButton = (Button) findViewById(R.id.btn_pay);
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_alipay).setOnClickListener(new FirstPayMethodListener(this));
        findViewById(R.id.ll_wechat).setOnClickListener(new SecondPayMethodListener(this));
        payButton.setOnClickListener(new PayOrderClickListener(this));
    }

    @Override
    protected void initData() {
    }

    /** Runs on the worker thread that PaymentRunnable starts. */
    void startPayment() {
        if (wechatRadio.isChecked()) {
            PayManager.getInstance().payWeChat(order, this);
        } else {
            PayManager.getInstance().payAlipay(order, this);
        }
    }

    @Subscribe(tags = {@Tag(RXTags.HIDE_LOADING)}, thread = EventThread.MAIN_THREAD)
    public void onHideLoading(String ignored) {
        hideLoading();
    }

    @Subscribe(tags = {@Tag(RXTags.ORDER_AFTER_PAY)}, thread = EventThread.MAIN_THREAD)
    public void onPaid(String ignored) {
        showLoading();
        new Thread(this::queryOrderStatus).start();
    }

    /** Runs on a worker thread: the server's status of the order, shown on the main thread. */
    void queryOrderStatus() {
        OrderStatusModel status = new OrderPresenter(this).getOrderStatus(order.case_id);
        runOnUiThread(() -> showOrderStatus(status));
    }

    /** The server may hear of the payment a moment after the app does, so it is asked three times. */
    private void showOrderStatus(OrderStatusModel status) {
        if (status != null && ResponseCode.REQUEST_SUCCESS.equals(status.getMessage())) {
            RxBus.get().post(RXTags.ORDER_AFTER_PAY_SUCCESS, order.case_id == null ? "" : order.case_id);
            finish();
        } else if (++pollCount < 3) {
            payButton.postDelayed(() -> new Thread(this::queryOrderStatus).start(), 1000);
        } else {
            hideLoading();
            CommUtils.showToast(this, ResponseCode.getMsg(status == null ? null : status.getMessage()));
        }
    }

    @Subscribe(tags = {@Tag(RXTags.ORDER_AFTER_PAY_FAIL)}, thread = EventThread.MAIN_THREAD)
    public void onPayFailed(String reason) {
        hideLoading();
        CommUtils.showToast(this, reason == null || reason.isEmpty() ? getString(R.string.pay_exception) : reason);
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
