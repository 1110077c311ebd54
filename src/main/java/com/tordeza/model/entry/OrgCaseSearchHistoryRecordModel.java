package com.tordeza.model.entry;

public class OrgCaseSearchHistoryRecordModel {
}
