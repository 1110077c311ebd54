package com.tordeza.model.entry;

public class CaseBaseInfoModel {
}
