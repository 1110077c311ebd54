package com.tordeza.net.response;

/**
 * The older response models' name for the reply envelope; the one class is
 * com.tordeza.base.model.BaseModel.
 */
public class BaseModel extends com.tordeza.base.model.BaseModel {
}
