package com.tordeza.model.entry;

public class MajorInfoDataModel {
    public static class ContentModel {
    }
    public static class DataModel {
    }
}
