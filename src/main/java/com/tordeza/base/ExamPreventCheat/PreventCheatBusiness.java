/*
 * Sits between a screen and PreventCheatApi: callers ask it to report an abnormal event or unlock
 * an exam, it forwards the call to the API with itself as the response listener, and then turns
 * the raw reply into PreventCheatListener callbacks. Replies are told apart by their integer flag,
 * matched against the flags PreventConstant registers for each path. A reply with result code
 * "0000" leads to a success callback; for the unlock request any other code is passed to
 * unlockExamFail. Every failure callback, whatever its flag, becomes queryFailure.
 */
package com.tordeza.base.ExamPreventCheat;

import android.content.Context;

import com.tordeza.base.tools.BaseApi;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreventCheatBusiness implements NetworkUtils.ResponseListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private PreventCheatApi preventCheatApi;
    private PreventCheatListener listener;

    public PreventCheatBusiness(Context context, PreventCheatListener listener) {
        // Passing this makes the API's replies arrive in success and failure below.
        preventCheatApi = new PreventCheatApi(context, this);
        this.listener = listener;
    }

    /**
     * 考试监考，提交作弊行为
     */
    public void addAbnormalTimes(String excuse) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{excuse}, this, changeQuickRedirect, false, 1861)) {
            PatchProxy.accessDispatchVoid(new Object[]{excuse}, this, changeQuickRedirect, false, 1861);
            return;
        }
        preventCheatApi.addAbnormalTimes(excuse);
    }

    /**
     * 解锁考试
     */
    public void unlockExam(String exam_id, String user_code) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{exam_id, user_code}, this, changeQuickRedirect, false, 1862)) {
            PatchProxy.accessDispatchVoid(new Object[]{exam_id, user_code}, this, changeQuickRedirect, false, 1862);
            return;
        }
        preventCheatApi.unlockExam(exam_id, user_code);
    }

    @Override
    public void success(int flag, String str) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{flag, str}, this, changeQuickRedirect, false, 1863)) {
            PatchProxy.accessDispatchVoid(new Object[]{flag, str}, this, changeQuickRedirect, false, 1863);
            return;
        }
        // Read once before the switch; both branches compare it with "0000".
        String code = BaseApi.getRequestCode(str);
        // Flags other than 1 and 2 reach no case and produce no callback.
        switch (flag) {
            case PreventConstant.NEW_EXAM_ADD_ABNORMAL_TIMES_FLAG:
                // A reply with any other code is dropped without a callback, and so is one that
                // parses to null or has no data object.
                if (code.equals("0000")) {
                    AddAbnormalTimesResModel resModel = JsonUtils.readJson2Entity(str, AddAbnormalTimesResModel.class);
                    if (resModel != null && resModel.getData() != null) {
                        listener.addAbnormalTimesSuccess(resModel.getData());
                    }
                }
                break;
            case PreventConstant.NEW_EXAM_UN_LOCK_EXAM_FLAG:
                if (code.equals("0000")) {
                    listener.unlockExamSuccess();
                } else {
                    // Example: a reply whose code is "1001" leads to unlockExamFail("1001").
                    listener.unlockExamFail(code);
                }
                break;
        }
    }

    @Override
    public void failure(int flag, String str) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{flag, str}, this, changeQuickRedirect, false, 1864)) {
            PatchProxy.accessDispatchVoid(new Object[]{flag, str}, this, changeQuickRedirect, false, 1864);
            return;
        }
        // The flag is ignored, so the listener cannot tell which request failed.
        listener.queryFailure();
    }

}
