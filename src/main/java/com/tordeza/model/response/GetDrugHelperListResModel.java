package com.tordeza.model.response;

public class GetDrugHelperListResModel extends com.tordeza.base.model.BaseModel {
    public static class DataBean {
    }
}
