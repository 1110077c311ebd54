package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Answer to asking how the user holds a case (its order type).
 */
public class OrderStatusModel extends BaseModel {
}
