/*
 * Delivers order info Data or an error message; it does not extend BaseView.
 */
package com.tordeza.view2;

import com.tordeza.model.response.OrderInfoModel;

public interface OrderView {
    void showOrder(OrderInfoModel.Data data);

    void showOrderError(String message);
}
