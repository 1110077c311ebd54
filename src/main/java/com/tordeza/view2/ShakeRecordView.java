/*
 * Receives the whole shake record list response model, tip and error strings, and an argument-free
 * records-removed signal.
 */
package com.tordeza.view2;

import com.tordeza.model.response.UserShakeRecordListResModel;

/**
 * 当前页面显示摇一摇相关记录
 */
public interface ShakeRecordView extends BaseView{
    void showShakeRecords(UserShakeRecordListResModel userShakeRecordListResModel);

    void showShakeTip(String msg);

    void showShakeError(String message);

    void showRecordsRemoved();
}
