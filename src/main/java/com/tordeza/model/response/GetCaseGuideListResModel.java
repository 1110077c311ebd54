package com.tordeza.model.response;

public class GetCaseGuideListResModel extends com.tordeza.base.model.BaseModel {
    public static class DataBean {
    }
}
