/*
 * Holds the exam service base URL and endpoint paths, and registers each path with a numeric flag
 * in the inherited flagMap when the class is loaded. ExamPresenter branches on 1, 5, 12, 18, 19
 * and 20, the values registered here for the old list, cancel, begin, new list, add-user-name and
 * feedback paths.
 */
package com.tordeza.exam.data;

import com.tordeza.base.tools.BaseConstant;

/**
 * All members are static, so baseUrl is computed once at class load from getAddress() plus
 * /organization, and later address changes do not reach it.
 */
public class ExamConstants extends BaseConstant {
    // 考试接口地址
    public static final String baseUrl = getAddress() + "/organization";

    // 查询考试或练习列表
    public static final String QUERY_MY_EXAM_LIST = "/exam/qryMyExamList";
    // 我的历史考试列表
    public static final String MY_HISTORY_EXAM_LIST = "/exam/qryMyHistoryExamList";
    // 通过口令查询考试或练习
    public static final String QUERY_BY_PASSWORD = "/exam/qryMyExamByPassword";
    // 通过口令提交报名
    public static final String SIGN_UP_PASSWORD = "/exam/signUpByPassword";
    // 取消报名考试或练习
    public static final String CANCEL_EXAM = "/exam/cancel";
    // 查询考试用户信息
    public static final String QUERY_USER_INFO = "/exam/qryUserExamInfo";
    // 提交考卷
    public static final String HAND_IN = "/exam/handin";
    // 查询成绩
    public static final String QUERY_ACHIEVEMENT = "/exam/qryAchievement";
    // 删除报名的考试或练习
    public static final String QUERY_DEL_EXAM = "/exam/delExam";
    // 查询历史考试列表(fix)
    public static final String QUERY_HISTORY_FIX = "/exam/qryMyHistoryExamListForFix";
    // 查询详情信息
    public static final String QUERY_FIX_DETAIL = "/info/show";
    // 开始考试
    public static final String BEGIN_EXAM = "/exam/beginExam";
    // 查询考试详情
    public static final String QUERY_EXAM_INFO = "/exam/qryExamInfo";
    // 查询结算详情
    public static final String QUERY_SETTLEMENT = "/exam/getSettlementInfo";
    // 查询用户认证信息
    public static final String QUERY_ORGANIZATION_INFO = "/academy/user/isCheck";
    // 获取成绩单
    public static final String GET_APP_ACHIEVEMENT_REPORT = "/exam/getAppAchievementReport";
    // 获取某一张试卷成绩单
    public static final String GET_SINGLE_APP_ACHIEVEMENT_REPORT = "/exam/getSingleAppAchievementReport";
    // 查询我的考试或练习列表(新)
    public static final String MY_EXAM_LIST = "/exam/qryNewMyExamList";
    // 添加用户名
    public static final String ADD_USER_NAME = "/exam/addUserName";
    // 考试/练习反馈
    public static final String EXAM_FEEDBACK = "/exam/feedback";
    // 创建考试病人
    public static final String CREATE_PATIENT ="/exam/createExamPatient";
    //获取防作弊类型
    public static final String GET_SCREEN_ANTI = "/newExam/getAntiCheatType";


    static {
        // Every path constant above is registered here; these numbers must stay in step with the
        // flag checks in ExamPresenter.
        flagMap.put(QUERY_MY_EXAM_LIST, 1);
        flagMap.put(MY_HISTORY_EXAM_LIST, 2);
        flagMap.put(QUERY_BY_PASSWORD, 3);
        flagMap.put(SIGN_UP_PASSWORD, 4);
        flagMap.put(CANCEL_EXAM, 5);
        flagMap.put(QUERY_USER_INFO, 6);
        flagMap.put(HAND_IN, 7);
        flagMap.put(QUERY_ACHIEVEMENT, 8);
        flagMap.put(QUERY_DEL_EXAM, 9);
        flagMap.put(QUERY_HISTORY_FIX, 10);
        flagMap.put(QUERY_FIX_DETAIL, 11);
        flagMap.put(BEGIN_EXAM, 12);
        flagMap.put(QUERY_EXAM_INFO, 13);
        flagMap.put(QUERY_SETTLEMENT, 14);
        flagMap.put(QUERY_ORGANIZATION_INFO, 15);
        flagMap.put(GET_APP_ACHIEVEMENT_REPORT, 16);
        flagMap.put(GET_SINGLE_APP_ACHIEVEMENT_REPORT, 17);
        // 18 is the flag for MY_EXAM_LIST, which queryMyExamList sends; 1 belongs to the older
        // list path.
        flagMap.put(MY_EXAM_LIST, 18);
        flagMap.put(ADD_USER_NAME, 19);
        flagMap.put(EXAM_FEEDBACK, 20);
        flagMap.put(CREATE_PATIENT, 4);
        // 21 marks the anti-cheat type lookup sent by getAntiCheatType.
        flagMap.put(GET_SCREEN_ANTI, 21);
    }

}
