/*
 * Declares a BaseModel subtype that adds no fields or methods of its own.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

public class ReplyDetailModel extends BaseModel {
}
