package com.tordeza.tools;

import android.content.Context;
import android.util.Base64;

import com.tordeza.model.request.CaseStoreModel;
import com.tordeza.model.request.EmailFindPwdReqModel;
import com.tordeza.net.request.CheckPhoneCaptchaModel;
import com.tordeza.net.request.EmailLoginReqModel;
import com.tordeza.net.request.PhoneRegReqModel;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import org.json.JSONObject;

/**
 * The older screens' request facade (activity/BaseActivity, MainActivity's fragments and the older
 * account screens): each call is one request on the loopj NetworkUtils, whose answers reach the
 * ResponseListener under the request code ApiConfig gives the path.
 */
public class ApiRequest {
    private final NetworkUtils utils;

    public ApiRequest(Context context, ResponseListener listener) {
        utils = new NetworkUtils(context);
        utils.setListener(listener);
    }

    /** The reply's result code, the "message" field ("" when there is none). */
    public static String getCode(JSONObject response) {
        return response == null ? "" : response.optString("message");
    }

    public static String getStatusCode(JSONObject response) {
        return getCode(response);
    }

    public static String getResultCode(JSONObject response) {
        return getCode(response);
    }

    public static String getResCode(JSONObject response) {
        return getCode(response);
    }

    public void cancelAll() {
        utils.cancelAllRequests();
    }

    public void cancelRequests() {
        utils.cancelAllRequests();
    }

    public void requestStoreCases(int pageNum, int pageSize) {
        searchStoreCases(pageNum, pageSize, null, 0, 0);
    }

    /** freeFilter 0 is every case; subjectId 0 is every subject. */
    public void searchStoreCases(int pageNum, int pageSize, String keyword, int freeFilter, int subjectId) {
        CaseStoreModel model = new CaseStoreModel();
        model.setPage_num(pageNum);
        model.setPage_size(pageSize);
        model.setKey_word(keyword);
        model.setIf_with_statistics(1);
        model.setMark_type(freeFilter);
        model.setSpecialty_classify_type(subjectId == 0 ? null : String.valueOf(subjectId));
        utils.post(ApiEndpoints.medicalCaseUrl, "/casestore/getStoreCase", model);
    }

    public void requestMyCases(int sortType, int pageNum, int pageSize, int type, String userId) {
        utils.get(ApiEndpoints.medicalCaseUrl, "/caseclip/getCaseClipData",
                "/" + pageNum + "/" + pageSize + "/" + sortType + "/" + type, null, userHeader(userId));
    }

    public void requestUserInfo(String userId) {
        utils.get(ApiEndpoints.userCenterUrl, "/userinfo", null, null, userHeader(userId));
    }

    /** path is the captcha service of the flow: register or find password. */
    public void sendCaptcha(String phone, String path) {
        CheckPhoneCaptchaModel model = new CheckPhoneCaptchaModel();
        model.setPhone_num(phone);
        utils.post(ApiEndpoints.userSafetyUrl, path, model);
    }

    public void checkFindPasswordCaptcha(String phone, String captcha) {
        CheckPhoneCaptchaModel model = new CheckPhoneCaptchaModel();
        model.setPhone_num(phone);
        model.setVercode(captcha);
        utils.post(ApiEndpoints.userSafetyUrl, "/userinfo/check/password", model);
    }

    public void register(String phone, String captcha, String password, String nickname) {
        PhoneRegReqModel model = new PhoneRegReqModel();
        model.setPhone_num(phone);
        model.setVercode(captcha);
        model.setUser_pwd(Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));
        model.setUser_name(nickname);
        utils.post(ApiEndpoints.userSafetyUrl, "/user/register/phone/userinfo", model);
    }

    public void login(String account, String password) {
        EmailLoginReqModel model = new EmailLoginReqModel();
        model.setAccount(account);
        model.setPassword(Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));
        utils.post(ApiEndpoints.userSafetyUrl, "/user/login", model);
    }

    public void findPwdByEmail(String email) {
        EmailFindPwdReqModel model = new EmailFindPwdReqModel();
        model.setAccount(email);
        utils.post(ApiEndpoints.userSafetyUrl, "/userinfo/send/email", model);
    }

    private static Header[] userHeader(String userId) {
        return new Header[]{new BasicHeader("user_id", userId)};
    }
}
