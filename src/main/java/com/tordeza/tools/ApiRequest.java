/*
 * Each call packs its values into one of three places: a request model posted as the body,
 * RequestParams, or path segments appended after the service path. The base URL is the case, user
 * center or user safety service from ApiEndpoints, and user-scoped calls add a user_id header.
 * Nothing is returned: replies reach the listener given to the constructor, so callers tell them
 * apart by request code. The cancel methods work through this instance's own NetworkUtils.
 */
package com.tordeza.tools;

import android.content.Context;
import android.util.Base64;

import com.tordeza.model.request.CaseStoreModel;
import com.tordeza.model.request.EmailFindPwdReqModel;
import com.tordeza.net.request.AdviceAddModel;
import com.tordeza.net.request.AssertionOperateModel;
import com.tordeza.net.request.CheckPhoneCaptchaModel;
import com.tordeza.net.request.EmailLoginReqModel;
import com.tordeza.net.request.PhoneRegReqModel;
import com.tordeza.net.request.RecordJumpStatusModel;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The older screens' request facade (activity/BaseActivity, MainActivity's fragments and the older
 * account screens): each call is one request on the loopj NetworkUtils, whose answers reach the
 * ResponseListener under the request code ApiConfig gives the path.
 */
public class ApiRequest {
    private final NetworkUtils utils;

    /**
     * Each ApiRequest builds its own NetworkUtils and sets the listener on it before any request
     * can be sent through it.
     */
    public ApiRequest(Context context, ResponseListener listener) {
        utils = new NetworkUtils(context);
        utils.setListener(listener);
    }

    /** The reply's result code, the "message" field ("" when there is none). */
    public static String getCode(JSONObject response) {
        // optString also yields "" when the reply has no "message" key, so callers can compare the
        // result without a null check.
        return response == null ? "" : response.optString("message");
    }

    /**
     * getStatusCode, getResultCode and getResCode all return exactly what getCode returns for the
     * same reply.
     */
    public static String getStatusCode(JSONObject response) {
        return getCode(response);
    }

    public static String getResultCode(JSONObject response) {
        return getCode(response);
    }

    public static String getResCode(JSONObject response) {
        return getCode(response);
    }

    /**
     * cancelAll and cancelRequests do the same thing: both call cancelAllRequests on this
     * instance's NetworkUtils.
     */
    public void cancelAll() {
        utils.cancelAllRequests();
    }

    public void cancelRequests() {
        utils.cancelAllRequests();
    }

    public void requestStoreCases(int pageNum, int pageSize) {
        // A plain listing with no keyword, freeFilter 0 and subjectId 0, which means every case of
        // every subject.
        searchStoreCases(pageNum, pageSize, null, 0, 0);
    }

    /** freeFilter 0 is every case; subjectId 0 is every subject. */
    public void searchStoreCases(int pageNum, int pageSize, String keyword, int freeFilter, int subjectId) {
        CaseStoreModel model = new CaseStoreModel();
        model.setPage_num(pageNum);
        model.setPage_size(pageSize);
        model.setKey_word(keyword);
        // Statistics are requested with every store case search, whatever the filters.
        model.setIf_with_statistics(1);
        model.setMark_type(freeFilter);
        // Subject 0 is sent as null rather than "0". Any other id goes as its decimal string, so
        // subjectId 12 becomes "12".
        model.setSpecialty_classify_type(subjectId == 0 ? null : String.valueOf(subjectId));
        utils.post(ApiEndpoints.medicalCaseUrl, "/casestore/getStoreCase", model);
    }

    public void requestMyCases(int sortType, int pageNum, int pageSize, int type, String userId) {
        // Paging rides in the path in this fixed order: sortType 1, page 2, size 20 and type 0
        // give the suffix "/1/2/20/0".
        utils.get(ApiEndpoints.medicalCaseUrl, "/caseclip/getCaseClipData",
                "/" + sortType + "/" + pageNum + "/" + pageSize + "/" + type, null, userHeader(userId));
    }

    public void requestUserInfo(String userId) {
        // No suffix and no params: the user is picked only by the user_id header.
        utils.get(ApiEndpoints.userCenterUrl, "/userinfo", null, null, userHeader(userId));
    }

    /** path is the captcha service of the flow: register or find password. */
    public void sendCaptcha(String phone, String path) {
        CheckPhoneCaptchaModel model = new CheckPhoneCaptchaModel();
        // Only the phone number is set here; the captcha check below uses the same model with the
        // code added.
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
        // The password is sent Base64-encoded with NO_WRAP, so no line break is added; "abc"
        // becomes "YWJj". getBytes uses the platform's default charset.
        model.setUser_pwd(Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));
        model.setUser_name(nickname);
        utils.post(ApiEndpoints.userSafetyUrl, "/user/register/phone/userinfo", model);
    }

    public void login(String account, String password) {
        EmailLoginReqModel model = new EmailLoginReqModel();
        model.setAccount(account);
        // Encoded the same way as in register, so both calls send a given password in the same
        // form.
        model.setPassword(Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));
        utils.post(ApiEndpoints.userSafetyUrl, "/user/login", model);
    }

    public void findPwdByEmail(String email) {
        EmailFindPwdReqModel model = new EmailFindPwdReqModel();
        // The email travels in the model's account field.
        model.setAccount(email);
        utils.post(ApiEndpoints.userSafetyUrl, "/userinfo/send/email", model);
    }

    // The older virtual clinic (activity/VirtualClinicActivity) and its estimate page.

    public void createPatient(int caseId, int modeType, String userId) {
        // The suffix is "/caseId/modeType": caseId 5 and modeType 2 give "/5/2".
        utils.get(ApiEndpoints.medicalCaseUrl, "/patient/createPatient", "/" + caseId + "/" + modeType, null, userHeader(userId));
    }

    public void requestPatientInfo(int patientId, String userId) {
        utils.get(ApiEndpoints.medicalCaseUrl, "/patient/getPatientInfo", "/" + patientId, null, userHeader(userId));
    }

    public void requestCheckupList(int patientId) {
        // This and the menu and result requests below send no user header, only the patient id in
        // the path.
        utils.get(ApiEndpoints.medicalCaseUrl, "/patient/getCheckupList", "/" + patientId, null);
    }

    public void requestInquiryQuestions(int patientId) {
        utils.get(ApiEndpoints.medicalCaseUrl, "/patient/getInquiryMenu", "/" + patientId, null);
    }

    public void requestAdviceMenu(int patientId) {
        utils.get(ApiEndpoints.medicalCaseUrl, "/patient/getAdviceMenu", "/" + patientId, null);
    }

    public void requestDiagnoseMenu(int patientId) {
        utils.get(ApiEndpoints.medicalCaseUrl, "/patient/getDiagnoseMenu", "/" + patientId, null);
    }

    public void requestAdviceResults(int patientId) {
        utils.get(ApiEndpoints.medicalCaseUrl, "/patient/getAdviceResult", "/" + patientId, null);
    }

    public void requestAdviceSelected(int patientId, String userId) {
        utils.get(ApiEndpoints.medicalCaseUrl, "/patient/getAdviceSelected", "/" + patientId, null, userHeader(userId));
    }

    public void requestInquiryAnswer(int patientId, int askId, int infoId, String content) {
        RequestParams params = new RequestParams();
        // The free-text answer goes as the "content" request parameter, not in the path. The three
        // ids form the suffix in the order patient, ask, info.
        params.put("content", content);
        utils.get(ApiEndpoints.medicalCaseUrl, "/patient/inquiry", "/" + patientId + "/" + askId + "/" + infoId, params);
    }

    public void requestExaminationResult(int patientId, int checkupId, int infoId) {
        utils.get(ApiEndpoints.medicalCaseUrl, "/patient/checkup", "/" + patientId + "/" + checkupId + "/" + infoId, null);
    }

    public void selectDiagnose(int patientId, int infoId, String diseaseId) {
        // diseaseId is appended exactly as given, after patientId and infoId.
        utils.get(ApiEndpoints.medicalCaseUrl, "/patient/diagnose", "/" + patientId + "/" + infoId + "/" + diseaseId, null);
    }

    public void operateAssertion(int patientId, int infoId, AssertionOperateModel model) {
        // A post with both a path suffix and a model body. The headers argument is null here,
        // where the user-scoped calls pass userHeader.
        utils.post(ApiEndpoints.medicalCaseUrl, "/patient/operateAssertion", "/" + patientId + "/" + infoId, model, null);
    }

    /** infoIds are the advices' info ids joined by "-", in the order of the advices. */
    public void addAdvices(int patientId, String infoIds, ArrayList<AdviceAddModel> advices) {
        // Patient 15 with advices whose info ids are 3 and 7 posts to the suffix "/15/3-7", with
        // the two models as the body.
        utils.post(ApiEndpoints.medicalCaseUrl, "/patient/addAdvices", "/" + patientId + "/" + infoIds, advices, null);
    }

    public void requestJumpStatus(int patientId, String userId) {
        utils.get(ApiEndpoints.medicalCaseUrl, "/patient/jumpStatus", "/" + patientId, null, userHeader(userId));
    }

    public void recordJumpStatus(int patientId, RecordJumpStatusModel model) {
        utils.post(ApiEndpoints.medicalCaseUrl, "/patient/recordJumpStatus", "/" + patientId, model, null);
    }

    public void finishCure(int patientId, String userId) {
        utils.get(ApiEndpoints.medicalCaseUrl, "/patient/finishCure", "/" + patientId, null, userHeader(userId));
    }

    /** dataVersion 1 asks for the estimate with its info flow. */
    public void getEstimateInfo(String userId, int patientId, int dataVersion) {
        // The suffix is patientId, then dataVersion: patient 15 with version 1 gives "/15/1".
        utils.get(ApiEndpoints.medicalCaseUrl, "/estimate/getEstimateInfo", "/" + patientId + "/" + dataVersion, null, userHeader(userId));
    }

    /**
     * preBuyAnswer and buyAnswer take the same arguments and differ only in their service path.
     */
    public void preBuyAnswer(String userId, int patientId) {
        utils.get(ApiEndpoints.medicalCaseUrl, "/estimate/preBuyAnswer", "/" + patientId, null, userHeader(userId));
    }

    public void buyAnswer(String userId, int patientId) {
        utils.get(ApiEndpoints.medicalCaseUrl, "/estimate/sureBuyAnswer", "/" + patientId, null, userHeader(userId));
    }

    public void requestExperienceAward(String userId, int patientId) {
        utils.get(ApiEndpoints.medicalCaseUrl, "/estimate/experienceAward", "/" + patientId, null, userHeader(userId));
    }

    public void getUserLevelTask(String userId) {
        utils.get(ApiEndpoints.userCenterUrl, "/userLevelTask", null, null, userHeader(userId));
    }

    /**
     * A one-element array that carries the caller's user id as "user_id". Each user-scoped call
     * here builds a fresh one.
     */
    private static Header[] userHeader(String userId) {
        return new Header[]{new BasicHeader("user_id", userId)};
    }
}
