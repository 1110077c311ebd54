package com.tordeza.model.response;

public class MedicineAboutListResModel extends com.tordeza.base.model.BaseModel {
    public static class DataBean {
    }
}
