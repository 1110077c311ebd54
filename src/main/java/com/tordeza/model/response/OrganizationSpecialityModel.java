package com.tordeza.model.response;

public class OrganizationSpecialityModel extends com.tordeza.base.model.BaseModel {
    public static class SpecialityModel {
    }
}
