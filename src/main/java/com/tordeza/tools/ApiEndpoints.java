/*
 * Collects the server URLs the app calls and gives each request path a number. The URL constants
 * are built once, when the class is initialized, from the address and CDN prefix that BaseConstant
 * supplies. Most service URLs sit under baseUrl; the rest are attached directly to the address.
 * The static block then fills the inherited flagMap with path-to-number pairs, grouped loosely by
 * feature. The fields are computed at initialization, so a later change to what getAddress()
 * returns does not reach them.
 */
package com.tordeza.tools;

import com.tordeza.base.tools.BaseConstant;

/**
 * getAddress(), getCDNPrefix() and flagMap are not declared here; they reach this class through
 * its superclass BaseConstant.
 */
public class ApiEndpoints extends BaseConstant {
    /**
     * Shared prefix for the "/tordeza/tordeza" services. It must stay declared above every field
     * that appends to it, because Java rejects a forward reference by simple name in a static
     * initializer. With an address A, userSafetyUrl becomes A + "/tordeza/tordeza/usersafety".
     */
    public static final String baseUrl = getAddress() + "/tordeza/tordeza";
    /**
     * These four fields, and userCenterUrl and caseTestUrl below, append to baseUrl. They all
     * share the "/tordeza/tordeza" segment and move with it if baseUrl changes.
     */
    public static final String userSafetyUrl = baseUrl + "/usersafety";
    public static final String bindingUrl = baseUrl + "/binding";
    public static final String newsUrl = baseUrl + "/news";
    public static final String senseUrl = baseUrl + "/sense";

    public static final String userCenterUrl = baseUrl + "/usercenter";
    /**
     * From here the services are built on getAddress() itself rather than on baseUrl, so they
     * carry no "/tordeza/tordeza" segment. With address A, academyUrl is A +
     * "/organization/academy" and patientUrl is A + "/consultingroom/patient".
     */
    public static final String academyUrl = getAddress() + "/organization/academy";
    public static final String patientUrl = getAddress() + "/consultingroom/patient";
    public static final String orgStatisticsUrl = getAddress() + "/orgstatistics";
    public static final String topicContentUrl = getAddress() + "/topic/topicContent";
    public static final String topicUserRelationUrl = getAddress() + "/topic/topicUserrelation";
    public static final String qrcodeOuterUrl = getAddress() + "/qrcode/outer";

    /**
     * Built on the bare address like the fields above it; with address A this gives A +
     * "/organization/exam".
     */
    public static final String examUrl = getAddress() + "/organization/exam";

    /**
     * Back on baseUrl, so for address A this is A + "/tordeza/tordeza/casetest".
     */
    public static final String caseTestUrl = baseUrl + "/casetest";

    /**
     * Built directly on the address again, as are topicPlateUrl and checkUpdateUrl below.
     */
    public static final String medicalCaseUrl = getAddress() + "/medicalcase";
    public static final String topicPlateUrl = getAddress() + "/topic/plate";
    /**
     * 补丁包版本控制
     */
    public static final String patchUrl = baseUrl + "/app/patch";

    /**
     * No service segment at all: with address A this is simply A + "/checkUpdate".
     */
    public static final String checkUpdateUrl = getAddress() + "/checkUpdate";
    /**
     * No separator is added here, so the prefix from getCDNPrefix() has to end with a slash. A
     * prefix P yields P + "android/tordeza.apk".
     */
    public static final String apkDownloadUrl = getCDNPrefix() + "android/tordeza.apk";

    static {
        // Runs once, after every static field above has been set, when ApiEndpoints is
        // initialized. A static field is initialized through the class that declares it, so
        // reading flagMap, even written as ApiEndpoints.flagMap, does not by itself run this
        // block. Touching a field declared here, such as baseUrl, or creating an instance does.
        // Both logout paths map to 1.
        flagMap.put("/user/logout", 1);//注销
        flagMap.put("/cfgateway/logout", 1);//注销
        flagMap.put("/user/register/pcEmail", 2);//重置密码
        flagMap.put("/userinfo/send/email", 3);
        // Numbers are not assigned in line order: 60 to 62 sit between 3 and 4. Scan the whole
        // block before picking a number for a new path.
        flagMap.put("/userinfo/check/password", 60);//输入原密码
        flagMap.put("/userinfo/submit/password", 61);
        flagMap.put("/userinfo/findpassword", 62);
        flagMap.put("/usercenter/updatepass", 4);//提交原密码
        flagMap.put("/userinfo/upload", 5);//用户信息
        flagMap.put("/userinfo/userdetail", 6);
        flagMap.put("/userinfo/userlv", 9);
        // 54 and 55 are used again further down by the easyRegister send-vercode and info-binding
        // paths, so each of those register steps shares its number with the phone one.
        flagMap.put("/user/register/phone/vercode", 54);
        flagMap.put("/user/register/phone/userinfo", 55);

        // Case-store, case-clip, case-detail and match paths take a mostly consecutive run from 10
        // to 29, with 22 to 24 skipped.
        flagMap.put("/casestore/getStoreCase", 10);
        flagMap.put("/caseclip/getCaseClipData", 11);
        flagMap.put("/caseclip/getUserInfo", 12);
        flagMap.put("/casedetail/getCaseDetailForPhone", 13);
        flagMap.put("/casedetail/preBuyCase", 14);
        flagMap.put("/casedetail/sureBuyCase", 15);
        flagMap.put("/casedetail/delCase", 16);
        flagMap.put("/casedetail/getIntrospection", 17);
        flagMap.put("/casedetail/commentCase", 18);
        flagMap.put("/casedetail/feedbackCaseComment", 19);
        flagMap.put("/casedetail/shareCase", 20);
        flagMap.put("/casemanager/getCase", 21);
        flagMap.put("/match/getMatchList", 25);
        flagMap.put("/match/getMatchDetail", 26);
        flagMap.put("/match/getScreenInfo", 27);
        flagMap.put("/match/signUp", 28);
        flagMap.put("/match/getRankInfo", 29);
        flagMap.put("/feedback/saveFeedback", 30);
        flagMap.put("/hot/medical", 31);
        flagMap.put("/hot/comment", 32);
        flagMap.put("/organization/infolist", 33);
        flagMap.put("/organization/detailed", 34);
        flagMap.put("/organization/specialist", 35);
        flagMap.put("/organization/organizationmedical", 36);

        // These two keys are single segments. "/userinfo" is also the start of longer keys such as
        // "/userinfo/upload", and each of those stays a separate entry.
        flagMap.put("/userinfo", 58);
        flagMap.put("/updateinfo", 59);

        flagMap.put("/version/qryVersionInfo", 63);
        flagMap.put("/systemanalyze/behavior/saveBehavior", 64);//埋点
        flagMap.put("/message/ci_getMsg", 66);
        flagMap.put("/dailyTask/dailyMobileTaskList", 67);//每日任务
        flagMap.put("/dailyTask/finishDailyTask", 68);

        // The five "/accessory/mqb" paths take 69 to 73 in line order.
        flagMap.put("/accessory/mqb/history", 69);//错题本
        flagMap.put("/accessory/mqb/addup", 70);
        flagMap.put("/accessory/mqb/questions", 71);
        flagMap.put("/accessory/mqb/errors", 72);
        flagMap.put("/accessory/mqb/schools", 73);

        flagMap.put("/updateIdentityInfo", 74);//更新证件号提示
        flagMap.put("/updateIdentityInfo/recheck", 75);

        flagMap.put("/userinfo/organizaion", 76);//修改所属机构（创建机构，加入机构）

        flagMap.put("/accountBindInfo", 77);//账号绑定信息展示

        flagMap.put("/user/check/phone", 78);//检查手机号是否占用
        flagMap.put("/bindPhoneMessage", 79);//微信绑定手机号
        flagMap.put("/cfgateway/login/userBindingPhone", 80);//微信绑定手机号
        flagMap.put("/send/email/authcode", 81);//微信绑定邮箱
        flagMap.put("/email", 82);//微信绑定邮箱
        flagMap.put("/avatar/clipping", 83);//上传头像裁剪
        flagMap.put("/send/authcode", 84);//手机绑定或更换发送验证码
        flagMap.put("/validate/account", 85);
        flagMap.put("/kaptcha/image", 86);//获取验证码图片
        flagMap.put("/validate/authcode", 87);//验证码校验
        flagMap.put("/cfgateway/login/phoneResetPassword", 88);//手机重置密码

        // The news and sense pairs are interleaved: the list paths get 89 and 91, the detail paths
        // 90 and 92.
        flagMap.put("/queryNewsList", 89);//资讯
        flagMap.put("/querySenseList", 91);//感悟
        flagMap.put("/queryNewsInfo", 90);//资讯
        flagMap.put("/querySenseInfo", 92);//感悟

        flagMap.put("/dailyTask/weeklyInviteRank", 93);//周榜
        flagMap.put("/dailyTask/userShare", 94);//分享
        flagMap.put("/report/getInfo", 95);//被答复警示卡
        flagMap.put("/report/preBuyAnswerByStatus", 96);
        flagMap.put("/report/sureBuyAnswerByStatus", 97);
        flagMap.put("/report/getStandardGuide", 98);//答复标准
        flagMap.put("/ad/appRollAd", 99);//横滚
        flagMap.put("/ad/appAdList", 100);//专业领域领域
        flagMap.put("/casedetail/caseRadarAndRank", 101);//专业领域领域，个性化雷达图

        flagMap.put("/hot/free", 102);

        // Disease-related paths take 103 to 109 in line order, including the casestore entry at
        // 107 that sits among them.
        flagMap.put("/disease/querySpecialtyList", 103);//查询专业领域康复学科列表
        flagMap.put("/disease/queryDiseaseList", 104);//查询专业领域疾病列表
        flagMap.put("/disease/queryMajorById", 105);//查询专业详情信息
        flagMap.put("/disease/querySpecialtyDiseaseList", 106);//查询专业领域疾病的案例
        flagMap.put("/casestore/queryCaseDisesaseList", 107);//查询案例在哪个专业下越有
        flagMap.put("/disease/queryGuideInfo", 108);//查询指南
        flagMap.put("/disease/majorInfo", 109);//专业信息

        flagMap.put("/user/validate", 110);//用户名校验
        // Both login paths carry 111, so the number alone does not tell them apart. The
        // access-login path on the next line has its own number.
        flagMap.put("/user/login", 111);//登录
        flagMap.put("/cfgateway/login", 111);//登录
        flagMap.put("/cfgateway/access/login", 114);//免登
        flagMap.put("/msg/qryUserMessages", 112);//消息列表
        flagMap.put("/msg/delMessages", 113);//消息删除
        flagMap.put("/msg/updateUserMsgAlreadyRead", 114);//消息读取

        //社区
        flagMap.put("/getIfHaveRefresh", 115);
        // The community paths here are single-segment keys without a service prefix. They run from
        // 115 to 141 in line order, one number each.
        flagMap.put("/getTopicList", 116);
        flagMap.put("/getTopicListByKeyword", 117);
        flagMap.put("/getTopicDetail", 118);
        flagMap.put("/createTopic", 119);
        flagMap.put("/getDiscusDetail", 120);
        flagMap.put("/getReplyDetail", 121);
        flagMap.put("/likeContent", 122);
        flagMap.put("/focusContent", 123);
        flagMap.put("/reportContent", 124);
        flagMap.put("/deleteContent", 125);
        flagMap.put("/applyEssence", 126);
        flagMap.put("/createDiscus", 127);
        flagMap.put("/createReply", 128);
        flagMap.put("/inviteUserToDiscus", 129);
        flagMap.put("/inviteUserToReply", 130);
        flagMap.put("/searchTopicByCaseInfo", 131);
        flagMap.put("/getUserTopicList", 132);
        flagMap.put("/getUserRelatedContent", 133);
        flagMap.put("/getUserFocusList", 134);
        flagMap.put("/getLatestSearchRecord", 135);
        flagMap.put("/deleteLatestSearchRecord", 136);
        flagMap.put("/getLatestInvitedRecord", 137);
        flagMap.put("/deleteLatestInvitedRecord", 138);
        flagMap.put("/getCaseReflectTopic", 139);
        flagMap.put("/getUserByKeyWord", 140);
        flagMap.put("/updateTopicContent", 141);

        flagMap.put("/testStatistics/disposeAndDisease", 142);
        flagMap.put("/casetest/queryUserNotFinishedPatient", 143);//查询患者列表（未完成）
        flagMap.put("/casetest/createTestPatient", 144);//创建答辩
        flagMap.put("/casetest/queryTestHistoryRecord", 145);//查询答辩历史记录列表
        //新注册
        flagMap.put("/user/validate/info", 214);//检查用户信息
        flagMap.put("/validQrcode", 147);//验证教授口令
        flagMap.put("/useQrcode", 148);
        flagMap.put("/user/register/easyRegister", 149);
        flagMap.put("/user/register/easyRegisterSendVercode", 54);
        flagMap.put("/user/register/easyRegisterInfoBinding", 55);
        flagMap.put("/disease/queryCaseSpecialList", 150);

        flagMap.put("/disease/getCaseSpecialDetail", 151);

        flagMap.put("/hot/getHotCaseList", 152);

        flagMap.put("/casedetail/getCaseCommentList", 153);

        // The query string "?device_type=1" is part of the key text, so this is a different key
        // from "/cfgateway/login/phoneRegister" on its own.
        flagMap.put("/cfgateway/login/phoneRegister?device_type=1", 154);
        flagMap.put("/user/register/phone/password", 155);

        flagMap.put("/user/register/phone/identity", 156);

        flagMap.put("/user/register/one/key", 157);

        flagMap.put("/user/check/isbinding", 158);

        flagMap.put("/user/account/binding", 159);
        flagMap.put("/caseclip/getMyCaseList", 160);

        flagMap.put("/getExamRollList", 161);
        flagMap.put("/clickExamInfo", 162);
        flagMap.put("/casecollection/getUserCount", 163);
        flagMap.put("/paycase/queryPayCaseLease", 164);
        flagMap.put("/casecollection/getMyCases", 165);
        flagMap.put("/casecollection/qryMyCases", 166);
        // This key ends in a slash, as several "/study/" keys below do. That makes it a different
        // string from the same path without the slash.
        flagMap.put("/casecollection/deleteMyCase/", 167);
        flagMap.put("/casecollection/collectionCases", 168);
        flagMap.put("/queryArticleList", 169);
        flagMap.put("/shareArticle", 170);
        flagMap.put("/caseclip/getMyCaseInfo", 171);
        flagMap.put("/casedetail/getIfCanComment", 172);
        flagMap.put("/qryTopicListByCase", 173);
        flagMap.put("/getLearnCaseList", 174);
        flagMap.put("/getTestSettlementInfo", 175);
        flagMap.put("/getUserAchievementInfo", 176);
        flagMap.put("/casetest/insertSymptomList", 177);
        // Both casetest paths here carry 177, and 178 is skipped before the report entries.
        flagMap.put("/casetest/getUserTestInfo", 177);

        flagMap.put("/patient/getStudyAchievementReport", 179);
        flagMap.put("/casetest/getTestAchievementReport", 180);
        flagMap.put("/activity/getActivityEntrance", 181);
        flagMap.put("/activity/createActivityPatient", 182);
        flagMap.put("/activity/getAchievement", 183);
        flagMap.put("/activity/getLearnTyrants", 184);
        flagMap.put("/activity/getLearnTyrantsHis", 185);
        flagMap.put("/activity/shareActivity", 186);
        flagMap.put("/user/register/phone/send/authcode", 187);
        flagMap.put("/activity/checkChallengeTimes", 188);

        flagMap.put("/getPatientDiagSituation", 191);
        flagMap.put("/treatmentRecord", 192);

        // The plate numbers 189 and 190 are lower than the patient entries' 191 and 192 but come
        // after them here. 193 to 196 continue the plate group.
        flagMap.put("/getPlateInfo", 189);
        flagMap.put("/focusPlate", 190);
        flagMap.put("/cancleFocus", 193);
        flagMap.put("/getTopicListByPlateId", 194);
        flagMap.put("/createTalkTopic", 195);
        flagMap.put("/focusSinglePlate", 196);

        flagMap.put("/patient/buyAnswer", 197);

        flagMap.put("/userinfo/queryUserMarkInfo", 198);
        flagMap.put("/user/addRealNameInfo", 199);
        flagMap.put("/user/getRealNameInfo", 200);
        flagMap.put("/kaptcha/validate", 201);
        flagMap.put("/sendPhoneVcode", 202);
        flagMap.put("/getUserByPhoneOrEMail", 203);
        flagMap.put("/cfgateway/login/phoneValidCodeLogin", 204);

        flagMap.put("/casetest/querySymptomList", 205);
        flagMap.put("/cfgateway/upload/token", 206);
        flagMap.put("/avatar/newClipping", 207);
        flagMap.put("/newCreateTopic", 208);
        flagMap.put("/newCreateTalkTopic", 209);
        flagMap.put("/feedback/newSaveFeedback", 210);
        flagMap.put("/casetest/queryRankList", 206);//排行榜
        flagMap.put("/casetest/queryUserInfoList", 207);//用户榜单

        flagMap.put("/shake/shakeInfo", 208);//摇一摇信息
        flagMap.put("/shake/userShakeRecordList", 209);//摇一摇记录列表
        flagMap.put("/shake/receiveIntegral", 211);//领取券
        flagMap.put("/shake/removeShakeRecord", 217);
        flagMap.put("/new/send/authcode", 210);
        flagMap.put("/getDefaultPlate", 212);//主页版块顶部默认数据
        flagMap.put("/casetest/createTestPatient", 213);//创建答辩

        flagMap.put("/discover/queryDiscoverInfos", 220);//发现精品案例
        flagMap.put("/discover/queryOrgSpecialityCaseInfos", 222);//发现特色精品案例
        flagMap.put("/discover/querySavantBoutiqueHotCaseInfos", 218);//大咖精品案例
        flagMap.put("/discover/qryTopicListByCaseList", 219);//主页即将过期的精品案例的评论
        flagMap.put("/discover/newGuessYouLike", 221);//猜你喜欢
        flagMap.put("/discover/queryOrgSpecialityinfo", 223);//特色专业
        flagMap.put("/msg/getHomeMsg", 224);//首页消息提示
        flagMap.put("/msg/updateMsgRead", 225);//消息读取
        flagMap.put("/msg/getMyUnReadCount", 216);//获取未读消息量
        flagMap.put("/msg/getMyMsgList", 215);//消息列表
        flagMap.put("/exchange/buildAutoLogin", 228);//外部跳转授权码
        flagMap.put("/caseclip/queryCaseInfo", 229);//案例库列表
        flagMap.put("/caseclip/queryDiseaseInfo", 230);//案例库疾病信息
        flagMap.put("/third/loginByCode", 231);//第三方登录，根据code
        flagMap.put("/third/loginByAccesstoken", 232);//第三方登录，根据第三方授权access_token  （微博、微信登录）
        flagMap.put("/third/userPhoneBindingForThird", 233);//微博、微信绑定手机号
        flagMap.put("/login/loginByAccount", 234);//用户账号登录接口

        flagMap.put("/curefunfinance/getUserFinanceInfo", 235);

        flagMap.put("/login/userUnbindingPhone", 236);
        // The study paths are listed out of numeric order (237, 238, 241, 240, 239, 243, 242, 244
        // …), so line order says nothing about their numbers.
        flagMap.put("/study/queryStudyInfo/", 237);//课程信息
        flagMap.put("/study/queryStudyRecordInfo", 238);
        flagMap.put("/study/saveDiscussInfo", 241);//保存讨论信息
        flagMap.put("/study/studyFabulousInfo/", 240);//学习中心点赞接口
        flagMap.put("/study/sharePlanInfo/", 239);//课程分享
        flagMap.put("/study/studyCaseInfo/", 243);
        flagMap.put("/study/saveSubmissionInfo", 242);
        flagMap.put("/study/planDiscussInfos", 244);//课程所有讨论信息
        flagMap.put("/study/updateUserStudyTime/", 245);
        flagMap.put("/study/readStudyPlanInfo/", 246);//查询课程学习状态
        flagMap.put("/modify/password", 247);//更新用户密码（登录后）
        flagMap.put("/sendResetPswEmail", 248);//发送重置密码链接到用户邮箱



        flagMap.put("/curefunfinance/getUserFinanceRecord", 249);//查询用户支付记录

        flagMap.put("/consultingroom/patient/patientHealthGuidanceRecord", 261);

        flagMap.put("/course/queryCourseIntroduceInfo",250);//课程信息
        flagMap.put("/course/queryTeacherCourseInfos",251);//主讲教授信息
        flagMap.put("/course/queryCourseDetailInfo",252);//课程详情
        flagMap.put("/course/myCourseInfos",253);//我的课程
        flagMap.put("/course/shareCourse",254);//分享课程
        flagMap.put("/course/getStudyAchievementReport", 255);//查询研究成绩单信息

        flagMap.put("/curefunfinance/pay/createAliPayOrder",256);//支付宝创建订单
        flagMap.put("/casedetail/queryUserOrderType",257);//查询用户购买类型
        flagMap.put("/curefunfinance/pay/getOrderListByUserId",258);
        flagMap.put("/pay/generateSign",259);
        flagMap.put("/curefunfinance/pay/createWxPayOrder",260);
        flagMap.put("/discover/querySpecialitySymptomInfo", 261);//查询特色疾病列表
        flagMap.put("/casedetail/generateOrder", 262);//订单生成
        flagMap.put("/casedetail/myOrderCaseInfos", 263);//查询已购自选问诊的案例

        flagMap.put("/course/shareCourse",254);//分享课程
        flagMap.put("/course/getStudyAchievementReport", 255);//查询研究成绩单信息

        flagMap.put("/curefunfinance/pay/createAliPayOrder",256);//支付宝创建订单
        flagMap.put("/casedetail/queryUserOrderType",257);//查询用户购买类型
        flagMap.put("/curefunfinance/pay/getOrderListByUserId",258);
        flagMap.put("/pay/generateSign",259);
        flagMap.put("/curefunfinance/pay/createWxPayOrder",260);
        flagMap.put("/createSign",267);//二维码颁发通知
        flagMap.put("/caseknowledge/getCaseDepartment", 262);//获取科研手册
        flagMap.put("/caseknowledge/getCaseDrugs", 263);//获取药品库
        flagMap.put("/caseknowledge/getCaseKnowledgeList", 264);//获取科研知识
        flagMap.put("/caseknowledge/getDrugHelperList", 265);//获取药品库助手
        flagMap.put("/caseknowledge/getCaseGuideList", 266);//查询

        // A trailing-slash key, like the deleteMyCase and study entries above.
        flagMap.put("/statistics/channel/", 267);//二维码渠道数据统计

        flagMap.put("/organization/info/getOrgUserInfo", 268);//机构信息上报
        flagMap.put("/course/getCourseComments", 273);//查询课程评论
        flagMap.put("/course/saveCourseComments", 274);//保持课程评论
        flagMap.put("/getTreatPerformanceByUserId", 269);//本月的用户数据
        flagMap.put("/getExamScoreTrendByUserId", 270);//用户答辩数据
        flagMap.put("/getUserLogInfoByUserId", 271);//获取用户登录信息（大屏使用）
        flagMap.put("/discover/queryOrganizationCase", 272);

        // These two entries, 275 and 276, carry the highest numbers in the block.
        flagMap.put("/userrecommend/guessYouLike", 275);
        flagMap.put("/userrecommend/usercaseview", 276);

    }
}
