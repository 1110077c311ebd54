package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Answer to generating an order.
 */
public class DataModel extends BaseModel {
}
