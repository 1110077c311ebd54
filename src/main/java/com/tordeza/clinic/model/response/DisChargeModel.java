/*
 * Adds no fields or methods to BaseModel, only a distinct type name.
 */
package com.tordeza.clinic.model.response;

import com.tordeza.base.model.BaseModel;

public class DisChargeModel extends BaseModel {
}
