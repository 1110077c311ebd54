/*
 * Lazily creates one shared payment coordinator and routes an order request to WeChat Pay or
 * Alipay. The two public pay methods stamp pay_type on the request. requestPayment then asks the
 * OrderPresenter for a created order (WeChat) or a prepaid order (Alipay). The matching start
 * method either launches the SDK request or posts ORDER_AFTER_PAY_FAIL on the RxBus. Every method
 * first hands the call to PatchProxy when a redirect is installed and supports it, skipping its
 * own body.
 */
package com.tordeza.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.model.request.OrderReqModel;
import com.tordeza.model.response.OrderResModel;
import com.tordeza.presenter.OrderPresenter;
import com.hwangjr.rxbus.RxBus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PayManager {
    public static ChangeQuickRedirect quickRedirect;
    private static final Object lock = new Object();
    /**
     * Volatile, so the unlocked read in getInstance only ever sees a manager whose repository was
     * set before it was published.
     */
    private static volatile PayManager instance = null;
    private OrderPresenter repository;

    public static PayManager getInstance() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 5487)) {
            return (PayManager) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 5487);
        } else if (instance != null) {
            return instance;
        } else {
            synchronized (lock) {
                // This second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (instance == null) {
                    PayManager manager = new PayManager();
                    // The repository is assigned before instance is published, so no caller gets a
                    // manager with a null repository.
                    manager.repository = new OrderPresenter(MyApplication.getInstance());
                    instance = manager;
                }
            }
            return instance;
        }
    }

    public void payWeChat(OrderReqModel model, Activity activity) {
        if (quickRedirect == null || !PatchProxy.isSupport(new Object[]{model, activity}, this, quickRedirect, false, 5488)) {
            // The request is changed in place; requestPayment reads pay_type to pick its branch,
            // so this value must be set first.
            model.pay_type = 1;
            requestPayment(model, activity);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{model, activity}, this, quickRedirect, false, 5488);
    }

    public void payAlipay(OrderReqModel model, Activity activity) {
        if (quickRedirect == null || !PatchProxy.isSupport(new Object[]{model, activity}, this, quickRedirect, false, 5489)) {
            // Value 2 sends the request down the Alipay branch; any value other than 1 would do
            // the same.
            model.pay_type = 2;
            requestPayment(model, activity);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{model, activity}, this, quickRedirect, false, 5489);
    }

    private void requestPayment(OrderReqModel model, Activity activity) {
        if (quickRedirect == null || !PatchProxy.isSupport(new Object[]{model, activity}, this, quickRedirect, false, 5490)) {
            // pay_type 1 is WeChat Pay, anything else goes to Alipay
            if (model.pay_type == 1) {
                startWeChatPay(activity, this.repository.createOrder(model));
            } else {
                startAlipayPay(activity, this.repository.prepayOrder(model));
            }
            // Posted after either branch, including after a start method has posted a failure, so
            // the loading state is cleared on success and error alike.
            RxBus.get().post("HIDE_LOADING", "");
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{model, activity}, this, quickRedirect, false, 5490);
    }

    private void startWeChatPay(Activity activity, OrderResModel orderResModel) {
        if (quickRedirect == null || !PatchProxy.isSupport(new Object[]{activity, orderResModel}, this, quickRedirect, false, 5491)) {
            // "0000" marks a successful order response
            if (orderResModel == null || !TextUtils.equals(orderResModel.getMessage(), "0000")) {
                // A null response or any message other than "0000" stops here, with the failure
                // event carrying the localized error text.
                RxBus.get().post("ORDER_AFTER_PAY_FAIL", activity.getString(R.string.pay_exception));
                return;
            }
            OrderResModel.Data payReq = orderResModel.data;
            // The prepay id, nonce, timestamp and signature from the response data go unchanged
            // into the WeChat request, which is built and sent in one chain.
            new WeChatPay.WeChatRequestBuilder().setActivity(activity).setPrepayId(payReq.pre_pay_id).setNonceStr(payReq.noncestr).setTimestamp(payReq.timestamp).setSign(payReq.sign).build().pay();
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{activity, orderResModel}, this, quickRedirect, false, 5491);
    }

    private void startAlipayPay(Activity activity, OrderResModel orderResModel) {
        if (quickRedirect == null || !PatchProxy.isSupport(new Object[]{activity, orderResModel}, this, quickRedirect, false, 5492)) {
            // Uses the same success test as the WeChat path: a null response or a message other
            // than "0000" fails.
            if (orderResModel == null || !TextUtils.equals(orderResModel.getMessage(), "0000")) {
                RxBus.get().post("ORDER_AFTER_PAY_FAIL", activity.getString(R.string.pay_exception));
                return;
            }
            // PayContext turns the response data into the Alipay order string; that string is
            // logged and then handed to the builder, whose pay call starts the payment.
            String payReq = PayContext.getOrderInfo(orderResModel.data);
            Log.d("PayManager", "Alipay  rawAliOrderInfo = " + payReq);
            new PayContext.AlipayRequestBuilder().setActivity(activity).setOrderInfo(payReq).build().pay();
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{activity, orderResModel}, this, quickRedirect, false, 5492);
    }
}
