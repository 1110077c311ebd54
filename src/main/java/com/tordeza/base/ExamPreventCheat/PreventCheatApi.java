/*
 * Builds the two proctoring GET requests against the organization server, appending the arguments
 * as extra path segments. Replies go to the ResponseListener given to the constructor, and the
 * PreventConstant instance handed to NetworkUtils is the class whose static block maps each path
 * to its reply flag.
 */
package com.tordeza.base.ExamPreventCheat;

import android.content.Context;

import com.tordeza.base.tools.BaseApi;
import com.tordeza.base.tools.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreventCheatApi extends BaseApi {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so only classes in this package, such as PreventCheatBusiness, create it;
     * utils is the field inherited from BaseApi.
     */
    PreventCheatApi(Context context, NetworkUtils.ResponseListener listener) {
        utils = new NetworkUtils(context, new PreventConstant());
        utils.setListener(listener);
    }

    /**
     * 考试监考，提交作弊行为
     */
    public void addAbnormalTimes(String excuse) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{excuse}, this, changeQuickRedirect, false, 1859)) {
            PatchProxy.accessDispatchVoid(new Object[]{excuse}, this, changeQuickRedirect, false, 1859);
            return;
        }
        // Example: excuse "x" passes the organization base, the path "/newExam/addAbnormalTimes"
        // and the suffix "/x" to utils.get.
        utils.get(PreventConstant.SERVER_ORGANIZATION_URL, "/newExam/addAbnormalTimes", "/" + excuse);
    }

    /**
     * 解锁考试
     */
    public void unlockExam(String exam_id, String user_code) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{exam_id, user_code}, this, changeQuickRedirect, false, 1860)) {
            PatchProxy.accessDispatchVoid(new Object[]{exam_id, user_code}, this, changeQuickRedirect, false, 1860);
            return;
        }
        // The path equals the NEW_EXAM_UN_LOCK_EXAM key that PreventConstant maps to flag 2;
        // exam_id and user_code become two path segments in that order.
        utils.get(PreventConstant.SERVER_ORGANIZATION_URL, "/newExam/unlockExam", "/" + exam_id + "/" + user_code);
    }
}
