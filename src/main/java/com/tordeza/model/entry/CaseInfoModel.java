package com.tordeza.model.entry;

public class CaseInfoModel {
    public static class AuthorModel {
    }
}
