package com.tordeza.model.response;

public class SearchDiseaseResModel extends com.tordeza.base.model.BaseModel {
    public static class InfolistBean {
    }
}
