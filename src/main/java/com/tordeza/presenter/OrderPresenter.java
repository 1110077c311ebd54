/*
 * Wraps ApiService for order work in two ways. generateOrder, createOrder, prepayOrder and
 * getOrderStatus hand back the model that ApiService returns, while fetchList only starts a
 * request whose reply comes back through success or failure. Only request id 263 is acted on in
 * those callbacks, and it reports to the OrderView.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.GenerateOrderReqModel;
import com.tordeza.model.request.OrderReqModel;
import com.tordeza.model.response.DataModel;
import com.tordeza.model.response.OrderInfoModel;
import com.tordeza.model.response.OrderResModel;
import com.tordeza.model.response.OrderStatusModel;
import com.tordeza.tools.AppHelper;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.OrderView;

public class OrderPresenter implements NetworkUtils.ResponseListener {
    private Context context;
    private OrderView listener;

    private ApiService requester;

    public OrderPresenter(Context context, OrderView listener) {
        this.context = context;
        this.listener = listener;
        requester = new ApiService(context, this);
    }

    /**
     * Leaves listener null, so an instance built this way suits only the methods that return a
     * model; a callback for id 263 would dereference the missing view.
     */
    public OrderPresenter(Context context) {
        this.context = context;
        requester = new ApiService(context, this);
    }

    public DataModel generateOrder(GenerateOrderReqModel model) {
        return requester.generateOrder(model);
    }

    /**
     * Fills the user id, device id and host IP into the caller's model in place, overwriting any
     * values already there, before passing it to createWxPayOrder; prepayOrder does the same
     * before createAliPayOrder.
     */
    public OrderResModel createOrder(OrderReqModel model) {
        model.user_id = MyApplication.getInstance().getCurrentUserId();
        model.device_id = AppHelper.getDeviceId(MyApplication.getInstance());
        model.device_ip = CommUtils.getHostIP();
        return requester.createWxPayOrder(model);
    }

    public OrderResModel prepayOrder(OrderReqModel model) {
        model.user_id = MyApplication.getInstance().getCurrentUserId();
        model.device_id = AppHelper.getDeviceId(MyApplication.getInstance());
        model.device_ip = CommUtils.getHostIP();
        return requester.createAliPayOrder(model);
    }

    public OrderStatusModel getOrderStatus(String code) {
        return requester.queryUserOrderType(code);
    }

    public void fetchList(int page, int size) {
        requester.getMyOrderCases(page, size);
    }

    @Override
    public void success(int requestId, String respStr) {
        // The code is read for every reply, including ids that the switch then ignores.
        String relCode = ApiService.getRequestCode(respStr);
        switch (requestId) {
            case 263:
                if (relCode.equals("0000")) {
                    OrderInfoModel resEntity = JsonUtils.readJson2Entity(respStr,
                            OrderInfoModel.class);
                    listener.showOrder(resEntity.getData());
                } else {
                    listener.showOrderError(relCode);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void failure(int requestId, String msg) {
        switch (requestId) {
            case 263:
                // The transport message goes to the same showOrderError used for server codes, so
                // the view may receive either kind of string.
                listener.showOrderError(msg);
                break;

            default:
                break;
        }
    }
}
