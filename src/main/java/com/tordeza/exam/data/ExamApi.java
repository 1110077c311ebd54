/*
 * Builds the exam service requests: each method turns its arguments into a path suffix or a JSON
 * body and hands them to the shared NetworkUtils with the base URL and an endpoint path from
 * ExamConstants. Results come back through the ResponseListener given to the constructor, and
 * ExamPresenter tells them apart by the flag numbers ExamConstants registers for each path.
 */
package com.tordeza.exam.data;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tordeza.base.tools.BaseApi;
import com.tordeza.base.tools.NetworkUtils;

public class ExamApi extends BaseApi {

    /**
     * utils is inherited from BaseApi; creating an ExamConstants loads that class, which fills the
     * path-to-flag map before any request is sent.
     */
    public ExamApi(Context context, NetworkUtils.ResponseListener listener) {
        utils = new NetworkUtils(context, new ExamConstants());
        utils.setListener(listener);
    }

    // 查询我的考试或练习列表
    public void queryMyExamList(int pageNo, int pageSize) {
        // Uses the newer list path MY_EXAM_LIST, flag 18, with size before number: pageNo 2 and
        // pageSize 20 give the suffix /20/2.
        utils.post(ExamConstants.baseUrl, ExamConstants.MY_EXAM_LIST, "/" + pageSize + "/" + pageNo, null);
    }

    // 通过口令查询考试或练习
    public void queryExamByPassword(String password) {
        JSONObject paramJson = new JSONObject();
        paramJson.put("password", password);
        // The password travels in a JSON body such as {"password":"abc"}, not in the path.
        utils.post(ExamConstants.baseUrl, ExamConstants.QUERY_BY_PASSWORD, null, paramJson.toJSONString());
    }

    // 通过口令提交报名
    public void signUpByPassword(String password) {
        JSONObject paramJson = new JSONObject();
        paramJson.put("password", password);
        utils.post(ExamConstants.baseUrl, ExamConstants.SIGN_UP_PASSWORD, null, paramJson.toJSONString());
    }

    // 取消报名的考试或练习
    public void cancelExam(String examId) {
        // The exam id goes into the path, giving /exam/cancel/42 after the base URL for id 42;
        // cancel is a POST with no body.
        utils.post(ExamConstants.baseUrl, ExamConstants.CANCEL_EXAM, "/" + examId, null);
    }

    // 查询考试用户信息
    public void queryUserExamInfo(String examId) {
        utils.get(ExamConstants.baseUrl, ExamConstants.QUERY_USER_INFO, "/" + examId, null);
    }

    // 提交考卷
    public void handInExam(String examId) {
        utils.get(ExamConstants.baseUrl, ExamConstants.HAND_IN, "/" + examId, null);
    }

    // 查询成绩
    public void queryAchievement(String userExamId) {
        utils.get(ExamConstants.baseUrl, ExamConstants.QUERY_ACHIEVEMENT, "/" + userExamId, null);
    }

    // 开始考试
    public void beginExam(String examId) {
        utils.get(ExamConstants.baseUrl, ExamConstants.BEGIN_EXAM, "/" + examId, null);
    }

    // 通过考试编号查询考试详情
    public void queryExamInfo(String examId) {
        utils.get(ExamConstants.baseUrl, ExamConstants.QUERY_EXAM_INFO, "/" + examId, null);
    }

    // 获取成绩单
    public void getAppAchievementReport(String userId, String userExamId) {
        // This call uses the three-argument get with no body; both ids go into the path, user id
        // first.
        utils.get(ExamConstants.baseUrl, ExamConstants.GET_APP_ACHIEVEMENT_REPORT, "/" + userId + "/" + userExamId);
    }

    // 获取某一张试卷成绩单
    public void getSingleAppAchievementReport(String userExamId) {
        utils.get(ExamConstants.baseUrl, ExamConstants.GET_SINGLE_APP_ACHIEVEMENT_REPORT, "/" + userExamId);
    }

    // 添加用户名
    public void addUserName(String examId, String userName) {
        JSONObject paramJson = new JSONObject();
        paramJson.put("exam_id", examId);
        paramJson.put("user_name", userName);
        // exam_id and user_name are the JSON keys the add-user-name endpoint receives.
        utils.post(ExamConstants.baseUrl, ExamConstants.ADD_USER_NAME, null, paramJson.toJSONString());
    }

    // 考试/练习反馈
    public void submitFeedback(String examId, String content) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("exam_id", examId);
        jsonObject.put("feedback_content", content);
        utils.post(ExamConstants.baseUrl, ExamConstants.EXAM_FEEDBACK, null, jsonObject.toJSONString());
    }

    // 创建考试病人
    public void createExamPatient(String examId, String caseId) {
        utils.get(ExamConstants.baseUrl, ExamConstants.CREATE_PATIENT, "/" + examId + "/" + caseId);
    }

    //获取防作弊类型
    public void getAntiCheatType(String examId) {
        utils.get(ExamConstants.baseUrl, ExamConstants.GET_SCREEN_ANTI, "/" + examId);
    }
}
