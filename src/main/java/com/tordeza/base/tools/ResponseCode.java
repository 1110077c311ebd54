/*
 * Maps the server's string result codes to Chinese display texts for the client. Each code is
 * declared as a public String constant next to a matching _MSG text constant, and the static block
 * fills CODE_MAP with the same pairs written again as literals. getMsg(code) passes the code to
 * getMsg(code, "未知错误"). That overload takes its answer from ResponseCodeShow.getMsg and, when the
 * answer is empty, logs the CODE_MAP text for the code and returns the caller's fallback. Both
 * overloads first check the shared static changeQuickRedirect, so an installed Robust patch can
 * replace either method.
 */
package com.tordeza.base.tools;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Codes are held and compared as whole strings, so leading zeros matter: "0001" is a key in
 * CODE_MAP, while "1" matches nothing. Most codes have four characters, but the exam codes such as
 * "10403" have five. A caller comparing a response code with a constant here must use equals,
 * because == compares references and can fail for equal text built at run time.
 */
public class ResponseCode {

    /***************
     *  系统相关   *
     ***************/

    /** 请求成功     */
    public static final String REQUEST_SUCCESS = "0000";
    /**
     * REQUEST_SUCCESS is the only code in this class whose text reports success. Callers that
     * branch on success should test the code, not this text.
     */
    public static final String REQUEST_SUCCESS_MSG = "请求成功";

    /** 服务器错误     */
    public static final String SERVER_ERROR = "1000";
    /**
     * The text is repeated as a literal in CODE_MAP rather than read from this constant, so
     * editing one of the two does not change the other.
     */
    public static final String SERVER_ERROR_MSG = "服务器错误";

    /** 账号或密码输入不正确     */
    public static final String ACCOUNT_PWD_ERROR = "3001";
    /**
     * Account and login failures use codes starting with 30; the text is shown to the user as
     * written, without placeholders.
     */
    public static final String ACCOUNT_PWD_ERROR_MSG = "账号或密码输入不正确";

    /** 注册的邮箱已存在     */
    public static final String EMAIL_EXIST = "3002";
    public static final String EMAIL_EXIST_MSG = "注册的邮箱已存在";

    /** 手机已注册     */
    public static final String PHONE_EXIST = "3003";
    public static final String PHONE_EXIST_MSG = "手机已注册";

    /** 验证码输入错误     */
    public static final String VCODE_ERROR = "3004";
    public static final String VCODE_ERROR_MSG = "验证码输入错误";

    /** 昵称已存在     */
    public static final String USER_NAME_EXIST = "3005";
    public static final String USER_NAME_EXIST_MSG = "昵称已存在";

    /** 未登录无法获取数据     */
    public static final String USER_NOT_LOGIN = "3006";
    /**
     * USER_NOT_LOGIN (3006) and LOGIN_ERROR (3008) both report a missing login with different
     * texts. A caller that needs to react to any missing login has to check both codes, and also
     * 0001, 0003 and 0005.
     */
    public static final String USER_NOT_LOGIN_MSG = "未登录无法获取数据";

    /** 过滤器错误     */
    public static final String FILTER_ERROR = "3007";
    public static final String FILTER_ERROR_MSG = "过滤器错误";

    /** 您还未登录，请先登录再进行操作     */
    public static final String LOGIN_ERROR = "3008";
    public static final String LOGIN_ERROR_MSG = "您还未登录，请先登录再进行操作";

    /** 您当前积分不够，无法收藏     */
    public static final String POINT_NOT_ENOUGH = "3009";
    /**
     * Lack of points appears under several codes with different texts: 3009 here, 4042 and 4045.
     * Which one arrives depends on the server call, so a check for one does not catch the others.
     */
    public static final String POINT_NOT_ENOUGH_MSG = "您当前积分不够，无法收藏";

    /** 该病例已经购买     */
    public static final String ALREADY_BUY_CASE = "3010";
    /**
     * ALREADY_BUY_CASE (3010) and USER_BUY_CASE_ALREADY (4039) carry near-identical texts but are
     * distinct keys.
     */
    public static final String ALREADY_BUY_CASE_MSG = "该病例已经购买";

    /** 该病例已激活病人，请先将病人出院后再尝试激活病例     */
    public static final String CASE_ALREADY_HAVE_PATIENT = "3011";
    public static final String CASE_ALREADY_HAVE_PATIENT_MSG = "该病例已激活病人，请先将病人出院后再尝试激活病例";

    /** 无法添加相同诊断     */
    public static final String ASSERTION_EXIST = "3012";
    public static final String ASSERTION_EXIST_MSG = "无法添加相同诊断";

    /** 请30秒后再发送短信     */
    public static final String SMS_SEND_FAIL = "3013";
    /**
     * The 30 seconds exist only inside the message text. Nothing in this class measures or
     * enforces a wait before another SMS request.
     */
    public static final String SMS_SEND_FAIL_MSG = "请30秒后再发送短信";

    /** 该号码未激活     */
    public static final String PHONE_NOT_ACTIVE = "3014";
    public static final String PHONE_NOT_ACTIVE_MSG = "该号码未激活";

    /** 该号码未注册     */
    public static final String PHONE_NOT_REGISTER = "3015";
    public static final String PHONE_NOT_REGISTER_MSG = "该号码未注册";

    /** 该邮箱未注册不能用于找回密码     */
    public static final String EMAIL_NOT_REGISTER = "3016";
    public static final String EMAIL_NOT_REGISTER_MSG = "该邮箱未注册不能用于找回密码";

    /** 该账号不存在，请先注册     */
    public static final String ACCOUNT_NOT_EXIST = "3017";
    public static final String ACCOUNT_NOT_EXIST_MSG = "该账号不存在，请先注册";

    /** 医嘱未配置，无法获取结果     */
    public static final String ADVICE_NOT_CONFIG = "3018";
    public static final String ADVICE_NOT_CONFIG_MSG = "医嘱未配置，无法获取结果";

    /** 最多只能添加10个诊断     */
    public static final String ASSERTION_NUM_OVER = "3019";
    /**
     * The limit of ten appears only in the text. The same limit is also reported under 0101 with
     * other wording.
     */
    public static final String ASSERTION_NUM_OVER_MSG = "最多只能添加10个诊断";

    /** 该应用未获得接入授权     */
    public static final String ACCESS_ERROR = "3020";
    public static final String ACCESS_ERROR_MSG = "该应用未获得接入授权";

    /** 该应用未获得接入授权     */
    public static final String ACCESS_ERROR2 = "4020";
    /**
     * ACCESS_ERROR2 (4020) has exactly the same text as ACCESS_ERROR (3020). Code that only looks
     * at the shown text cannot tell them apart, so it has to branch on the code.
     */
    public static final String ACCESS_ERROR2_MSG = "该应用未获得接入授权";

    /** 原密码错误     */
    public static final String OLD_PASS_ERROR = "3021";
    public static final String OLD_PASS_ERROR_MSG = "原密码错误";

    /** 激活邮件已发送请请确认     */
    public static final String CHECK_YOU_EMAIL = "3022";
    public static final String CHECK_YOU_EMAIL_MSG = "激活邮件已发送请请确认";

    /** 验证码错误     */
    public static final String AUTHO_CODE_ERROR = "3024";
    /**
     * AUTHO_CODE_ERROR (3024) and VCODE_ERROR (3004) both report a wrong verification code with
     * slightly different wording.
     */
    public static final String AUTHO_CODE_ERROR_MSG = "验证码错误";

    /** 不存在该账号     */
    public static final String ACCOUNT_NOT_EXIST_FIND = "3025";
    /**
     * ACCOUNT_NOT_EXIST_FIND (3025) and ACCOUNT_NOT_EXIST (3017) both report a missing account.
     * Only 3017 asks the user to register first.
     */
    public static final String ACCOUNT_NOT_EXIST_FIND_MSG = "不存在该账号";

    /** 非邮箱地址     */
    public static final String EMAIL_NOT_ADDRESS = "3031";
    public static final String EMAIL_NOT_ADDRESS_MSG = "非邮箱地址";

    /** 无头像文件信息     */
    public static final String AVATAR_NOT_INFORMATION = "3033";
    public static final String AVATAR_NOT_INFORMATION_MSG = "无头像文件信息";

    /** 该手机已经绑定过用户，不允许快速登录     */
    public static final String USER_BIND_PHONE = "3043";
    /**
     * 3043 and 3047 are the last two entries written into CODE_MAP. Their position there has no
     * effect, because a HashMap keeps no order.
     */
    public static final String USER_BIND_PHONE_MSG = "该手机已经绑定过用户，不允许快速登录";

    /** 该账号已绑定其它用户     */
    public static final String ACCOUNT_BIND_OTHER_USER = "3047";
    public static final String ACCOUNT_BIND_OTHER_USER_MSG = "该账号已绑定其它用户";

    /** 请登录     */
    public static final String NO_USER_ID = "0001";
    /**
     * This code starts with 000, not 30. Its leading zeros are part of the key, so parsing it to a
     * number would lose the match.
     */
    public static final String NO_USER_ID_MSG = "请登录";

    /** 系统出错     */
    public static final String GET_USER_INFO_FAIL = "0002";
    public static final String GET_USER_INFO_FAIL_MSG = "系统出错";

    /** 请登录     */
    public static final String GET_POST_INFO_FAIL = "0003";
    /**
     * GET_POST_INFO_FAIL shows the same login prompt as NO_USER_ID, so these codes display
     * identically.
     */
    public static final String GET_POST_INFO_FAIL_MSG = "请登录";

    /** 获取病例信息出错     */
    public static final String GET_CASE_INFO_FAIL = "0004";
    public static final String GET_CASE_INFO_FAIL_MSG = "获取病例信息出错";

    /** 用户没有获取当前用户剩余使用次数     */
    public static final String NO_USER_SESSION_COUNT = "0005";
    /**
     * The text shown for this code is the login prompt shared with 0001 and 0003.
     */
    public static final String NO_USER_SESSION_COUNT_MSG = "请登录";

    /** 该功能已取消     */
    public static final String FUNCTION_ABANDON = "0010";
    public static final String FUNCTION_ABANDON_MSG = "该功能已取消";

    /** 请升级到最新版     */
    public static final String NEED_UPDATE = "0011";
    /**
     * NEED_UPDATE tells the user to install the latest version. This class only supplies the text
     * and takes no further action.
     */
    public static final String NEED_UPDATE_MSG = "请升级到最新版";

    /** 诊断不能超过10条     */
    public static final String ASSERTION_OVER_ERROR = "0101";
    /**
     * 0101 and 0102 report the same diagnosis rules as 3019 and 3012, under other codes and
     * wording.
     */
    public static final String ASSERTION_OVER_ERROR_MSG = "诊断不能超过10条";

    /** 不能对相同病人下相同诊断     */
    public static final String NOT_SAME_ASSERTION_ERROR = "0102";
    public static final String NOT_SAME_ASSERTION_ERROR_MSG = "不能对相同病人下相同诊断";



    /************************
     *   病例库相关     *
     ***********************/

    /** 为病例管理功能获取病例失败     */
    public static final String GET_CASE_FOR_CASE_MANAGER_FAIL = "4001";
    public static final String GET_CASE_FOR_CASE_MANAGER_FAIL_MSG = "为病例管理功能获取病例失败";

    /** 为病例管理功能获取病例时提供的病例状态参数不正确     */
    public static final String GET_CASE_FOR_CASE_MANAGER_STATE_ERROR = "4002";
    /**
     * Case-management failures use the 40xx range. 4001 and 4002 differ only in whether the
     * case-state parameter was rejected.
     */
    public static final String GET_CASE_FOR_CASE_MANAGER_STATE_ERROR_MSG = "为病例管理功能获取病例时提供的病例状态参数不正确";

    /** 病例送审失败     */
    public static final String SENT_CASE_TO_VERIFY_FAIL = "4011";
    public static final String SENT_CASE_TO_VERIFY_FAIL_MSG = "病例送审失败";

    /** 病例状态不支持送审     */
    public static final String CASE_STATE_NOT_SUPPORT_VERIFY = "4012";
    public static final String CASE_STATE_NOT_SUPPORT_VERIFY_MSG = "病例状态不支持送审";

    /** 病例删除失败     */
    public static final String DEL_CASE_FAIL = "4021";
    public static final String DEL_CASE_FAIL_MSG = "病例删除失败";

    /** 病例夹病例获取失败     */
    public static final String GET_CLIP_CASE_ERROR = "4022";
    public static final String GET_CLIP_CASE_ERROR_MSG = "病例夹病例获取失败";

    /** 用户删除病例失败     */
    public static final String DEL_CLIP_CASE_FAIL = "4023";
    public static final String DEL_CLIP_CASE_FAIL_MSG = "用户删除病例失败";

    /** 获取病例库病例信息失败     */
    public static final String GET_STORE_CASE_CASE_INFO_FAIL = "4024";
    public static final String GET_STORE_CASE_CASE_INFO_FAIL_MSG = "获取病例库病例信息失败";

    /** 获取病例库病例总数失败     */
    public static final String GET_STORE_CASE_TOTAL_FAIL = "4025";
    public static final String GET_STORE_CASE_TOTAL_FAIL_MSG = "获取病例库病例总数失败";

    /** 获取病例库数据失败     */
    public static final String GET_STORE_CASE_DATA_FAIL = "4026";
    public static final String GET_STORE_CASE_DATA_FAIL_MSG = "获取病例库数据失败";

    /** 获取病例详情信息失败     */
    public static final String GET_CASE_DETAIL_INFO_FAIL = "4027";
    public static final String GET_CASE_DETAIL_INFO_FAIL_MSG = "获取病例详情信息失败";

    /** 获取病例详情基本信息失败     */
    public static final String GET_CASE_DETAIL_BASIC_INFO_FAIL = "4028";
    public static final String GET_CASE_DETAIL_BASIC_INFO_FAIL_MSG = "获取病例详情基本信息失败";

    /** 写入评论信息出错     */
    public static final String WRITE_COMMENT_INFO_FAIL = "4029";
    public static final String WRITE_COMMENT_INFO_FAIL_MSG = "写入评论信息出错";

    /** 写入评论反馈信息出错     */
    public static final String WRITE_COMMENT_FEEDBACK_INFO_FAIL = "4030";
    public static final String WRITE_COMMENT_FEEDBACK_INFO_FAIL_MSG = "写入评论反馈信息出错";

    /** 用户当前不能对病例进行评论     */
    public static final String USER_CANNOT_COMMENT_CASE = "4031";
    public static final String USER_CANNOT_COMMENT_CASE_MSG = "用户当前不能对病例进行评论";

    /** 评分不正确（应该 >=1,<=5）     */
    public static final String USER_COMMENT_SCORE_ERROR = "4032";
    /**
     * The score range 1 to 5 is written only into the message text. No check of a score happens in
     * this class.
     */
    public static final String USER_COMMENT_SCORE_ERROR_MSG = "评分不正确（应该 >=1,<=5）";

    /** 用户不能对病例评论进行回复     */
    public static final String USER_CANNOT_REPLY_CASE_COMMENT = "4033";
    public static final String USER_CANNOT_REPLY_CASE_COMMENT_MSG = "用户不能对病例评论进行回复";

    /** 用户已经进行过点赞或反对操作     */
    public static final String USER_CANNOT_SUPPORT_OR_OPPOSE_CASE_COMMENT = "4034";
    /**
     * The text says the user has already liked or opposed the comment, so this code means a
     * repeated vote, not a failed save.
     */
    public static final String USER_CANNOT_SUPPORT_OR_OPPOSE_CASE_COMMENT_MSG = "用户已经进行过点赞或反对操作";

    /** 评论不存在     */
    public static final String COMMENT_NOT_EXIST = "4035";
    public static final String COMMENT_NOT_EXIST_MSG = "评论不存在";

    /** 获取反思信息失败     */
    public static final String GET_INTROSPECTION_INFO_FAIL = "4036";
    public static final String GET_INTROSPECTION_INFO_FAIL_MSG = "获取反思信息失败";

    /** 用户没有权限获取反思信息     */
    public static final String CANNOT_GET_INTROSPECTION_INFO = "4037";
    public static final String CANNOT_GET_INTROSPECTION_INFO_MSG = "用户没有权限获取反思信息";

    /** 反思信息不存在     */
    public static final String INTROSPECTION_INFO_NOT_EXIST = "4038";
    public static final String INTROSPECTION_INFO_NOT_EXIST_MSG = "反思信息不存在";

    /** 用户已购买该病例     */
    public static final String USER_BUY_CASE_ALREADY = "4039";
    /**
     * 4039 belongs to the case-library group, while 3010 sits with the account codes; both say the
     * case was already bought.
     */
    public static final String USER_BUY_CASE_ALREADY_MSG = "用户已购买该病例";

    /** 查询积分失败     */
    public static final String QRY_MARK_INFO_FAIL = "4040";
    public static final String QRY_MARK_INFO_FAIL_MSG = "查询积分失败";

    /** 购买失败     */
    public static final String USER_BUY_CASE_FAIL = "4041";
    public static final String USER_BUY_CASE_FAIL_MSG = "购买失败";

    /** 用户积分不够     */
    public static final String USER_DONNOT_HAVE_ENOUGH_MARK = "4042";
    /**
     * 4042 is the plain lack of points when buying a case. 4045 is the same lack when buying a
     * patient answer.
     */
    public static final String USER_DONNOT_HAVE_ENOUGH_MARK_MSG = "用户积分不够";

    /** 获取欲购买病例答案信息出错     */
    public static final String GET_PRE_BUY_CASE_ANSWER_FAIL = "4043";
    public static final String GET_PRE_BUY_CASE_ANSWER_FAIL_MSG = "获取欲购买病例答案信息出错";

    /** 用户已购买过该病人答案     */
    public static final String USER_HAS_PLAY_CASE_ANSWER = "4044";
    public static final String USER_HAS_PLAY_CASE_ANSWER_MSG = "用户已购买过该病人答案";

    /** 用户积分不够，无法购买该病人答案     */
    public static final String USER_DONNOT_HAVE_ENOUGH_MARK_BUY_CASE_ANSWER = "4045";
    public static final String USER_DONNOT_HAVE_ENOUGH_MARK_BUY_CASE_ANSWER_MSG = "用户积分不够，无法购买该病人答案";

    /** 获取欲购买病例答案信息出错     */
    public static final String GET_BUY_CASE_ANSWER_FAIL = "4046";
    /**
     * 4046 has the same text as 4043, so the shown message does not reveal which of the two
     * requests failed.
     */
    public static final String GET_BUY_CASE_ANSWER_FAIL_MSG = "获取欲购买病例答案信息出错";

    public static final String GET_ESTIMATE_FATI = "4047";
    /**
     * The estimate codes 4047 to 4050 have no Javadoc. Their texts report failures while reading
     * patient estimate data and statistics.
     */
    public static final String GET_ESTIMATE_FATI_MSG = "获取评估数据失败";

    public static final String GET_ESTIMATE_PATIENT_INFO_FAIL = "4048";
    public static final String GET_ESTIMATE_PATIENT_INFO_FAIL_MSG = "获取评估病人信息失败";

    public static final String QRY_PATIENT_ESTIMATE_INFO_FAIL = "4049";
    public static final String QRY_PATIENT_ESTIMATE_INFO_FAIL_MSG = "在病人评估表中获取数据失败";

    public static final String GET_ESTIMATE_FATI_STATISTICS = "4050";
    public static final String GET_ESTIMATE_FATI_STATISTICS_MSG = "获取评估病人统计数据失败";

    public static final String CASE_DELETE_ALREADY = "4051";
    /**
     * 4051 and 1415 carry nearly the same deleted-case text under codes from different groups.
     */
    public static final String CASE_DELETE_ALREADY_MSG = "病例已被删除";

    public static final String USER_NOT_BUY_CASE = "4052";
    /**
     * 4052 refuses a delete of a case the user never bought. 1414 reports the same missing
     * purchase without mentioning deletion.
     */
    public static final String USER_NOT_BUY_CASE_MSG = "用户未购买过该病例,不能进行删除操作";


    /***************************
     *   学习与考试相关     *
     ***************************/
    /** 学习中病例数已达上限     */
    public static final String NOT_GRY_STATUS = "1603";
    /**
     * 1603 and 1604 both report the limit on cases being studied. Only 1604 adds the instruction
     * to finish treatment first.
     */
    public static final String NOT_GRY_STATUS_MSG = "学习中病例数已达上限";

    /** 学习中病例数已达上限, 请先结束诊疗后再来学习     */
    public static final String LEARNING_CASE_OUT_OF_RANGE = "1604";
    public static final String LEARNING_CASE_OUT_OF_RANGE_MSG = "学习中病例数已达上限，请先结束诊疗后再来学习";

    /** 获取一级科室列表错误     */
    public static final String QUERY_SPECIALTY_LIST_ERROR = "9001";
    /**
     * The 90xx codes cover department and study-record queries. Their texts are stored in CODE_MAP
     * exactly as here.
     */
    public static final String QUERY_SPECIALTY_LIST_ERROR_MSG = "查询一级科室列表错误";

    /** 查询科室详情信息错误     */
    public static final String QUERY_SPECIALTY_DETAIL_ERROR = "9002";
    public static final String QUERY_SPECIALTY_DETAIL_ERROR_MSG = "查询科室详情信息错误";

    /** 用户学习记录异常     */
    public static final String INSERT_TRAIN_USER_ERROR = "9003";
    public static final String INSERT_TRAIN_USER_ERROR_MSG = "新增用户学习记录异常";

    /** 科室id错误     */
    public static final String NO_SPECIALTY_ID = "9004";
    public static final String NO_SPECIALTY_ID_MSG = "科室id错误";

    /** 查询用户科室学习进度接口     */
    public static final String QUERY_USER_STUDY_PROGRESS = "9005";
    /**
     * The text for 9005 names a query for department study progress and reads as a description
     * rather than an error message; it is returned as written.
     */
    public static final String QUERY_USER_STUDY_PROGRESS_MSG = "查询用户科室学习进度接口";

    /** 诊疗指南id错误     */
    public static final String NO_STUDY_GUIDE_ID = "9006";
    public static final String NO_STUDY_GUIDE_ID_MSG = "诊疗指南id错误";

    /** 病例类型错误     */
    public static final String NO_CASE_TYPE = "9007";
    /**
     * The text is stored exactly as written here, and the same literal is used in CODE_MAP.
     */
    public static final String NO_CASE_TYPE_MSG = "病例类型错误错误";

    /** 病例id错误     */
    public static final String NO_CASE_ID = "9008";
    public static final String NO_CASE_ID_MSG = "病例id错误";

    /** 查询专业指南错误     */
    public static final String QUERY_MAJORINFO_LIST_ERROR = "9009";
    public static final String QUERY_MAJORINFO_LIST_ERROR_MSG = "查询专业指南错误";

    /** 更新用户学习记录失败     */
    public static final String UPDATE_TRAINUSER_ERROR = "9010";
    public static final String UPDATE_TRAINUSER_ERROR_MSG = "更新用户学习记录失败";

    /** 没有查询到学习记录信息     */
    public static final String NO_STUDY_MSG_ERROR = "9011";
    public static final String NO_STUDY_MSG_ERROR_MSG = "没有查询到学习记录信息";

    /** 学习类型错误     */
    public static final String TYPE_ERROR = "9012";
    public static final String TYPE_ERROR_MSG = "学习类型错误";

    /** 没有学习的权限     */
    public static final String HAS_NOT_STUDY_JURISDICTION = "9013";
    public static final String HAS_NOT_STUDY_JURISDICTION_MSG = "没有学习的权限";

    /** 系统不存在以上信息认证     */
    public static final String SYSTEM_NOT_EXIT_ABOVE_IDENTITY_INFO = "10106";
    /**
     * Exam-related codes have five characters, so any handling that assumes four-character codes
     * would not match them.
     */
    public static final String SYSTEM_NOT_EXIT_ABOVE_IDENTITY_INFO_MSG = "系统不存在以上信息认证";

    /** 考试时间已过无法开始考试     */
    public static final String EXAM_TIME_OVER_CAN_NOT_DO = "10408";
    public static final String EXAM_TIME_OVER_CAN_NOT_DO_MSG = "考试时间已过无法开始考试";

    /** 考试报名口令错误     */
    public static final String EXAM_WRONG_CODE = "10403";
    public static final String EXAM_WRONG_CODE_MSG = "考试报名口令错误";

    /** 不在考试中无法获取考试病例信息     */
    public static final String EXAM_NOT_ENTER_WITHOUT_CASES_INFO = "10410";
    /**
     * 10410 and 10411 both refuse exam case data. 10410 is used when the user is not in an exam,
     * 10411 when the exam has ended.
     */
    public static final String EXAM_NOT_ENTER_WITHOUT_CASES_INFO_MSG = "不在考试中无法获取考试病例信息";

    /** 考试已结束无法获取考试病例信息     */
    public static final String EXAM_TIME_OVER_CAN_NOT_GET_CASES_INFO = "10411";
    public static final String EXAM_TIME_OVER_CAN_NOT_GET_CASES_INFO_MSG = "考试已结束无法获取考试病例信息";

    /** 不在考试中无法提交试卷     */
    public static final String EXAM_TIME_OVER_CAN_NOT_HAND_IN = "10412";
    public static final String EXAM_TIME_OVER_CAN_NOT_HAND_IN_MSG = "不在考试中无法提交试卷";

    /** 考试未结束无法获取成绩     */
    public static final String EXAM_CAN_NOT_GET_RESULT_WITHOUT_FINISHED = "10414";
    public static final String EXAM_CAN_NOT_GET_RESULT_WITHOUT_FINISHED_MSG = "考试未结束无法获取成绩";

    /** 报考学院不存在     */
    public static final String EXAM_SCHOOL_NOT_EXISTS = "7001";
    public static final String EXAM_SCHOOL_NOT_EXISTS_MSG = "报考学院不存在";

    /** 报考学院不存在     */
    public static final String EXAM_NULL_OBJECT = "7002";
    /**
     * EXAM_NULL_OBJECT (7002) shows the same text as EXAM_SCHOOL_NOT_EXISTS (7001), so only the
     * code distinguishes them.
     */
    public static final String EXAM_NULL_OBJECT_MSG = "报考学院不存在";

    /***************************
     *   比赛、反馈及行为相关     *
     ***************************/

    /** 查询用户比赛信息出错     */
    public static final String QRY_MATCH_USER_INFO_ERROR = "4072";
    public static final String QRY_MATCH_USER_INFO_ERROR_MSG = "查询用户比赛信息出错";

    /** 比赛错误码     */
    public static final String MATCH_ERROR = "4207";
    /**
     * MATCH_ERROR uses "4207", outside the 4071–4077 run of the other match codes. It is stored
     * under that exact key.
     */
    public static final String MATCH_ERROR_MSG = "比赛错误码";

    /** 获取场次信息错误     */
    public static final String MATCH_SCREEN_LIST_ERROR = "4073";
    public static final String MATCH_SCREEN_LIST_ERROR_MSG = "获取场次信息出错";

    /** 新增比赛用户错误     */
    public static final String MATCH_INSERT_USER_ERROR = "4074";
    public static final String MATCH_INSERT_USER_ERROR_MSG = "新增比赛用户出错";

    /** 获取比赛排名错误     */
    public static final String MATCH_USER_RANK_ERROR = "4075";
    public static final String MATCH_USER_RANK_ERROR_MSG = "获取排名信息出错";

    /** 赛场满员     */
    public static final String MATCH_INSERT_USER_LIMIT_ERROR = "4076";
    public static final String MATCH_INSERT_USER_LIMIT_ERROR_MSG = "比赛赛场满员";

    /** 获取比赛活动列表     */
    public static final String MATCH_LIST_ERROR = "4077";
    /**
     * Unlike its neighbours, this text names the request without a failure word. It is still
     * stored as the text for code 4077.
     */
    public static final String MATCH_LIST_ERROR_MSG = "获取比赛活动列表";

    /** 获取比赛详情 */
    public static final String MATCH_DETAIL_INFO_ERROR = "4071";
    public static final String MATCH_DETAIL_INFO_ERROR_MSG = "获取比赛详情出错";

    /** 意见反馈标题为空 */
    public static final String FEEDBACK_TITLE_ISEMPTY_ERROR = "4081";
    /**
     * The feedback codes 4081 to 4084 separate an empty title, empty content and empty contact
     * from a failed save.
     */
    public static final String FEEDBACK_TITLE_ISEMPTY_ERROR_MSG = "意见反馈标题为空";

    /** 意见反馈内容为空 */
    public static final String FEEDBACK_CONTENT_ISEMPTY_ERROR = "4082";
    public static final String FEEDBACK_CONTENT_ISEMPTY_ERROR_MSG = "意见反馈内容为空";

    /** 意见反馈联系方式为空 */
    public static final String FEEDBACK_CONTACT_ISEMPTY_ERROR = "4083";
    public static final String FEEDBACK_CONTACT_ISEMPTY_ERROR_MSG = "意见反馈联系方式为空";

    /** 新增用户意见反馈出错 */
    public static final String FEEDBACK_SAVE_ERROR = "4084";
    public static final String FEEDBACK_SAVE_ERROR_MSG = "新增用户意见反馈出错";

    /** 用户添加操作行为出错     */
    public static final String BEHAVIOR_SAVE_ERROR = "8001";
    public static final String BEHAVIOR_SAVE_ERROR_MSG = "用户添加操作行为出错";

    public static final String QUERY_USER_TASK_LIST_ERROR = "4095";
    /**
     * The task and experience codes 4091 and 4095 to 4097 have no Javadoc. 4097 means the
     * experience reward was already claimed.
     */
    public static final String QUERY_USER_TASK_LIST_ERROR_MSG = "查询用户列表出错";

    public static final String SAVE_USER_DAULY_TASK_ERROR = "4096";
    public static final String SAVE_USER_DAULY_TASK_ERROR_MSG = "添加用户积分出错";

    public static final String EXPIRENCE_VALUE_OBTAINED_ERROR = "4097";
    public static final String EXPIRENCE_VALUE_OBTAINED_ERROR_MSG = "经验值已领取";

    public static final String USER_RANK_ERROR = "4091";
    public static final String USER_RANK_ERROR_MSG = "获取用户经验值错误";

    /*****************************
     *   病例与版本相关     *
     ****************************/

    public static final String VERSION_EXIST_ALREADY = "1201";
    /**
     * Version codes form the 12xx range and case-structure codes the 11xx range. Each constant is
     * paired directly with its text on the following line.
     */
    public static final String VERSION_EXIST_ALREADY_MSG = "版本已经存在";
    public static final String VERSION_FILL_INFO_FAIL = "1202";
    public static final String VERSION_FILL_INFO_FAIL_MSG = "版本填充基本信息保存失败";
    public static final String VERSION_CREATE_FAIL = "1203";
    public static final String VERSION_CREATE_FAIL_MSG = "版本创建失败";
    public static final String VERSION_CANNOT_FIND_STATUS = "1204";
    public static final String VERSION_CANNOT_FIND_STATUS_MSG = "版本病情未找到";
    public static final String VERSION_UPDATE_FAIL = "1205";
    public static final String VERSION_UPDATE_FAIL_MSG = "版本信息更新失败";
    public static final String VERSION_NOT_FIND = "1206";
    public static final String VERSION_NOT_FIND_MSG = "版本未找到";
    public static final String VERSION_BASIC_STATE_INFO_SAVE_FAIL = "1207";
    public static final String VERSION_BASIC_STATE_INFO_SAVE_FAIL_MSG = "版本基本状态保存失败";
    public static final String VERSION_CREATE_ADVICE_ROUTE_FAIL = "1208";
    public static final String VERSION_CREATE_ADVICE_ROUTE_FAIL_MSG = "版本生成医嘱路由失败";
    public static final String VERSION_SAVE_DIAG_INFO_FAIL = "1209";
    public static final String VERSION_SAVE_DIAG_INFO_FAIL_MSG = "病例诊断信息保存失败";
    public static final String CASE_NOT_FIND = "1101";
    public static final String CASE_NOT_FIND_MSG = "病例未找到";
    public static final String CASE_VERSION_ERROR = "1102";
    public static final String CASE_VERSION_ERROR_MSG = "病例版本不正确";
    public static final String CASE_EXIST_DUMP_STATUS_ID = "1103";
    /**
     * 1103 and 1104 report duplicate IDs inside one case's data. 1105 to 1107 report IDs that
     * point to no existing condition.
     */
    public static final String CASE_EXIST_DUMP_STATUS_ID_MSG = "病例信息中存在重复病情ID";
    public static final String CASE_EXIST_DUMP_EVENT_ID = "1104";
    public static final String CASE_EXIST_DUMP_EVENT_ID_MSG = "病例信息中存在重复诊疗方案ID";
    public static final String CASE_EVENT_INFO_EXIST_INVALID_STATUS_ID = "1105";
    public static final String CASE_EVENT_INFO_EXIST_INVALID_STATUS_ID_MSG = "病例诊疗方案信息中存在非法病情ID";
    public static final String CASE_DIAG_INFO_EXIST_INVALID_STATUS_ID = "1106";
    public static final String CASE_DIAG_INFO_EXIST_INVALID_STATUS_ID_MSG = "病例诊断信息中存在非法病情ID";
    public static final String CASE_DISPOSE_INFO_EXIST_INVALID_STATUS_ID = "1107";
    public static final String CASE_DISPOSE_INFO_EXIST_INVALID_STATUS_ID_MSG = "病例处置信息中存在非法病情ID";
    public static final String CASE_GET_STATUS_STATE_INFO_FAIL = "1108";
    public static final String CASE_GET_STATUS_STATE_INFO_FAIL_MSG = "获取病情状态信息失败";


    /**************************
     *          病人相关   *
     **************************/

    public static final String PATIENT_CANNOT_PERFORM_ADVICE = "1401";
    /**
     * Patient and medical-order execution errors use the 14xx range. These codes come from running
     * a case, not from the case library.
     */
    public static final String PATIENT_CANNOT_PERFORM_ADVICE_MSG = "病人状态无法执行医嘱";

    public static final String PATIENT_CREATE_BY_VERSION_FAIL = "1402";
    public static final String PATIENT_CREATE_BY_VERSION_FAIL_MSG = "通过版本信息创建病人信息时出错";

    public static final String PATIENT_CREATE_FAIL = "1403";
    public static final String PATIENT_CREATE_FAIL_MSG = "病人创建失败";

    public static final String PATIENT_CANNOT_FIND = "1404";
    public static final String PATIENT_CANNOT_FIND_MSG = "病人未找到";

    public static final String PATIENT_ADVICE_INVALID = "1405";
    public static final String PATIENT_ADVICE_INVALID_MSG = "医嘱无效无须执行";

    public static final String PATIENT_ADVICE_PERFORM_FAIL = "1406";
    public static final String PATIENT_ADVICE_PERFORM_FAIL_MSG = "医嘱执行失败";

    public static final String PATIENT_MODEL_ERROR = "1407";
    public static final String PATIENT_MODEL_ERROR_MSG = "医嘱执行时病人模式错误";

    public static final String PATIENT_STATUS_JUMP_FAIL = "1408";
    public static final String PATIENT_STATUS_JUMP_FAIL_MSG = "病情跳转失败";

    public static final String PATIENT_STATE_CANNOT_JUMP = "1409";
    /**
     * 1408 is a failed condition jump, 1409 a state that forbids jumping, and 1410 an order that
     * does not meet the manual-jump conditions.
     */
    public static final String PATIENT_STATE_CANNOT_JUMP_MSG = "病情状态不支持病情跳转";

    public static final String PATIENT_ADVICE_NOT_SUPPORT_JUMP = "1410";
    public static final String PATIENT_ADVICE_NOT_SUPPORT_JUMP_MSG = "医嘱执行不满足手动跳转条件";

    public static final String PATIENT_INFO_GET_FAIL = "1411";
    public static final String PATIENT_INFO_GET_FAIL_MSG = "获取病人信息失败";

    public static final String PATIENT_STATUS_JUMP_INSERT_FAIL = "1412";
    public static final String PATIENT_STATUS_JUMP_INSERT_FAIL_MSG = "病情跳转信息插入失败";

    public static final String PATIENT_STATE_CANNOT_DISCHARGE = "1413";
    public static final String PATIENT_STATE_CANNOT_DISCHARGE_MSG = "病情状态不支持出院操作";

    public static final String USER_NOT_BUY_CASE_NEW = "1414";
    /**
     * 1414 means the case was not bought. USER_NOT_BUY_CASE (4052) covers the same situation when
     * a delete is attempted.
     */
    public static final String USER_NOT_BUY_CASE_NEW_MSG = "您还没有购买此病例";

    public static final String USER_HAS_DELETE_CASE = "1415";
    public static final String USER_HAS_DELETE_CASE_MSG = "该病例已被删除";

    public static final String CASE_LEARNING = "1416";
    /**
     * CASE_LEARNING (1416) reports that the case is still being studied.
     */
    public static final String CASE_LEARNING_MSG = "该病例处在学习中";

    public static final String PATIENT_ESTIMATE_FAIL = "1417";
    public static final String PATIENT_ESTIMATE_FAIL_MSG = "获取病人评估失败";

    /** Robust 热修复补丁入口 */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**********************************
     *   code转化成message    *
     **********************************/

    /** <code,message>  */
    private static Map<String, String> CODE_MAP = new HashMap<String, String>();

    static {
        // Runs once when the class is initialized, so CODE_MAP is full before getMsg can read it.
        // Keys and texts are literals, not the constants above, so adding or changing a code means
        // editing both places. A repeated key would silently replace the earlier text, because
        // HashMap.put overwrites.
        CODE_MAP.put("0000", "请求成功");
        CODE_MAP.put("1000", "服务器错误");
        CODE_MAP.put("3001", "账号或密码输入不正确");
        CODE_MAP.put("3002", "注册的邮箱已存在");
        CODE_MAP.put("3003", "手机已注册");
        CODE_MAP.put("3004", "验证码输入错误");
        CODE_MAP.put("3005", "昵称已存在");
        CODE_MAP.put("3006", "未登录无法获取数据");
        CODE_MAP.put("3007", "过滤器错误");
        CODE_MAP.put("3008", "您还未登录，请先登录再进行操作");
        CODE_MAP.put("3009", "您当前积分不够，无法收藏");
        CODE_MAP.put("3010", "该病例已经购买");
        CODE_MAP.put("3011", "该病例已激活病人，请先将病人出院后再尝试激活病例");
        CODE_MAP.put("3012", "无法添加相同诊断");
        CODE_MAP.put("3013", "请30秒后再发送短信");
        CODE_MAP.put("3014", "该号码未激活");
        CODE_MAP.put("3015", "该号码未注册");
        CODE_MAP.put("3016", "该邮箱未注册不能用于找回密码");
        CODE_MAP.put("3017", "该账号不存在，请先注册");
        CODE_MAP.put("3018", "医嘱未配置，无法获取结果");
        CODE_MAP.put("3019", "最多只能添加10个诊断");
        CODE_MAP.put("3020", "该应用未获得接入授权");
        CODE_MAP.put("3021", "原密码错误");
        CODE_MAP.put("3022", "激活邮件已发送请请确认");
        // 0001, 0003 and 0005 all map to the same login prompt, matching their _MSG constants.
        CODE_MAP.put("0001", "请登录");
        CODE_MAP.put("0002", "系统出错");
        CODE_MAP.put("0003", "请登录");
        CODE_MAP.put("0004", "获取病例信息出错");
        CODE_MAP.put("0005", "请登录");
        CODE_MAP.put("4001", "为病例管理功能获取病例失败");
        CODE_MAP.put("4002", "为病例管理功能获取病例时提供的病例状态参数不正确");
        CODE_MAP.put("4011", "病例送审失败");
        CODE_MAP.put("4012", "病例状态不支持送审");
        CODE_MAP.put("4021", "病例删除失败");
        CODE_MAP.put("4022", "病例夹病例获取失败");
        CODE_MAP.put("4023", "用户删除病例失败");
        CODE_MAP.put("4024", "获取病例库病例信息失败");
        CODE_MAP.put("4025", "获取病例库病例总数失败");
        CODE_MAP.put("4026", "获取病例库数据失败");
        CODE_MAP.put("4027", "获取病例详情信息失败");
        CODE_MAP.put("4028", "获取病例详情基本信息失败");
        CODE_MAP.put("4029", "写入评论信息出错");
        CODE_MAP.put("4030", "写入评论反馈信息出错");
        CODE_MAP.put("4031", "用户当前不能对病例进行评论");
        CODE_MAP.put("4032", "评分不正确（应该 >=1,<=5）");
        CODE_MAP.put("4033", "用户不能对病例评论进行回复");
        CODE_MAP.put("4034", "用户已经进行过点赞或反对操作");
        CODE_MAP.put("4035", "评论不存在");
        CODE_MAP.put("4036", "获取反思信息失败");
        CODE_MAP.put("4037", "用户没有权限获取反思信息");
        CODE_MAP.put("4038", "反思信息不存在");
        CODE_MAP.put("4039", "用户已购买该病例");
        CODE_MAP.put("4040", "查询积分失败");
        CODE_MAP.put("4041", "购买失败");
        CODE_MAP.put("4042", "用户积分不够");
        CODE_MAP.put("4043", "获取欲购买病例答案信息出错");
        CODE_MAP.put("4044", "用户已购买过该病人答案");
        CODE_MAP.put("4045", "用户积分不够，无法购买该病人答案");
        CODE_MAP.put("4046", "获取欲购买病例答案信息出错");
        CODE_MAP.put("4047", "获取评估数据失败");
        CODE_MAP.put("4048", "获取评估病人信息失败");
        CODE_MAP.put("4049", "在病人评估表中获取数据失败");
        CODE_MAP.put("4050", "获取评估病人统计数据失败");
        CODE_MAP.put("4051", "病例已被删除");
        CODE_MAP.put("4052", "用户未购买过该病例,不能进行删除操作");
        // 4020 is placed among the 40xx entries but holds the same access text as 3020.
        CODE_MAP.put("4020", "该应用未获得接入授权");
        CODE_MAP.put("4207", "比赛错误码");
        CODE_MAP.put("4071", "获取比赛详情出错");
        CODE_MAP.put("4072", "查询用户比赛信息出错");
        CODE_MAP.put("4073", "获取场次信息出错");
        CODE_MAP.put("4074", "新增比赛用户出错");
        CODE_MAP.put("4075", "获取排名信息出错");
        CODE_MAP.put("4076", "比赛赛场满员");
        CODE_MAP.put("4077", "获取比赛活动列表");
        CODE_MAP.put("4081", "意见反馈标题为空");
        CODE_MAP.put("4082", "意见反馈内容为空");
        CODE_MAP.put("4083", "意见反馈联系方式为空");
        CODE_MAP.put("4084", "新增用户意见反馈出错");
        // 1604 is entered here and 1603 further down; the HashMap ignores this order.
        CODE_MAP.put("1604", "学习中病例数已达上限，请先结束诊疗后再来学习");
        CODE_MAP.put("0101", "诊断不能超过10条");
        CODE_MAP.put("0102", "不能对相同病人下相同诊断");
        CODE_MAP.put("8001", "用户添加操作行为出错");
        CODE_MAP.put("4091", "获取用户经验值错误");
        CODE_MAP.put("4095", "查询用户列表出错");
        CODE_MAP.put("4096", "添加用户积分出错");
        CODE_MAP.put("4097", "经验值已领取");
        CODE_MAP.put("1101", "病例未找到");
        CODE_MAP.put("1102", "病例版本不正确");
        CODE_MAP.put("1103", "病例信息中存在重复病情ID");
        CODE_MAP.put("1104", "病例信息中存在重复诊疗方案ID");
        CODE_MAP.put("1105", "病例诊疗方案信息中存在非法病情ID");
        CODE_MAP.put("1106", "病例诊断信息中存在非法病情ID");
        CODE_MAP.put("1107", "病例处置信息中存在非法病情ID");
        CODE_MAP.put("1108", "获取病情状态信息失败");
        CODE_MAP.put("1201", "版本已经存在");
        CODE_MAP.put("1202", "版本填充基本信息保存失败");
        CODE_MAP.put("1203", "版本创建失败");
        CODE_MAP.put("1204", "版本病情未找到");
        CODE_MAP.put("1205", "版本信息更新失败");
        CODE_MAP.put("1206", "版本未找到");
        CODE_MAP.put("1207", "版本基本状态保存失败");
        CODE_MAP.put("1208", "版本生成医嘱路由失败");
        CODE_MAP.put("1209", "病例诊断信息保存失败");
        CODE_MAP.put("1401", "病人状态无法执行医嘱");
        CODE_MAP.put("1402", "通过版本信息创建病人信息时出错");
        CODE_MAP.put("1403", "病人创建失败");
        CODE_MAP.put("1404", "病人未找到");
        CODE_MAP.put("1405", "医嘱无效无须执行");
        CODE_MAP.put("1406", "医嘱执行失败");
        CODE_MAP.put("1407", "医嘱执行时病人模式错误");
        CODE_MAP.put("1408", "病情跳转失败");
        CODE_MAP.put("1409", "病情状态不支持病情跳转");
        CODE_MAP.put("1410", "医嘱执行不满足手动跳转条件");
        CODE_MAP.put("1411", "获取病人信息失败");
        CODE_MAP.put("1412", "病情跳转信息插入失败");
        CODE_MAP.put("1413", "病情状态不支持出院操作");
        CODE_MAP.put("1414", "您还没有购买此病例");
        CODE_MAP.put("1415", "该病例已被删除");
        CODE_MAP.put("1416", "该病例处在学习中");
        CODE_MAP.put("1417", "获取病人评估失败");
        // 7001 and 7002 share one text, as their constants do.
        CODE_MAP.put("7001", "报考学院不存在");
        CODE_MAP.put("7002", "报考学院不存在");
        CODE_MAP.put("3031", "非邮箱地址");
        CODE_MAP.put("3033", "无头像文件信息");
        CODE_MAP.put("0010", "该功能已取消");
        CODE_MAP.put("0011", "请升级到最新版");
        CODE_MAP.put("1603", "学习中病例数已达上限");
        CODE_MAP.put("3024", "验证码错误");
        CODE_MAP.put("3025", "不存在该账号");
        CODE_MAP.put("9001", "查询一级科室列表错误");
        CODE_MAP.put("9002", "查询科室详情信息错误");
        CODE_MAP.put("9003", "新增用户学习记录异常");
        CODE_MAP.put("9004", "科室id错误");
        CODE_MAP.put("9005", "查询用户科室学习进度接口");
        CODE_MAP.put("9006", "诊疗指南id错误");
        CODE_MAP.put("9007", "病例类型错误错误");
        CODE_MAP.put("9008", "病例id错误");
        CODE_MAP.put("9009", "查询专业指南错误");
        CODE_MAP.put("9010", "更新用户学习记录失败");
        CODE_MAP.put("9011", "没有查询到学习记录信息");
        CODE_MAP.put("9012", "学习类型错误");
        CODE_MAP.put("9013", "没有学习的权限");
        // The five-character exam keys start here. A lookup only finds them with the exact string,
        // for example "10403".
        CODE_MAP.put("10106", "系统不存在以上信息认证");
        CODE_MAP.put("10403", "考试报名口令错误");
        CODE_MAP.put("10408", "考试时间已过无法开始考试");
        CODE_MAP.put("10410", "不在考试中无法获取考试病例信息");
        CODE_MAP.put("10411", "考试已结束无法获取考试病例信息");
        CODE_MAP.put("10414", "考试未结束无法获取成绩");
        // 10412 comes after 10414 here. This order does not matter for lookups.
        CODE_MAP.put("10412", "不在考试中无法提交试卷");
        CODE_MAP.put("3043", "该手机已经绑定过用户，不允许快速登录");
        CODE_MAP.put("3047", "该账号已绑定其它用户");

    }


    /**********************************
     *   根据code获取message，默认"未知错误"    *
     **********************************/
    public static String getMsg(String code) {
        // With no patch, changeQuickRedirect is null and && stops before PatchProxy is called, so
        // control passes to the two-argument overload with the fixed fallback. When a patch is set
        // and PatchProxy.isSupport accepts the call for index 2114, the patch's result is cast to
        // String and returned instead. The null receiver and the true flag describe a static call
        // with no instance.
        return changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{code}, null, changeQuickRedirect, true, 2114)
                ? (String) PatchProxy.accessDispatch(new Object[]{code}, null, changeQuickRedirect, true, 2114)
                : getMsg(code, "未知错误");
    }


    /**********************************
     *   通过ResponseCodeShow获取message，   *
     *   为空时记录日志并返回msg_null        *
     **********************************/
    public static String getMsg(String code, String msg_null) {
        // Holds either the patched result or the text from ResponseCodeShow, replaced by msg_null
        // when that text is empty.
        String msg;

        // Same patch check as the one-argument overload, but under its own index 2115 and with
        // both arguments, so each overload can be replaced separately.
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{code, msg_null}, null, changeQuickRedirect, true, 2115)) {
            // A patched result bypasses the empty check below, so it is returned even if null or
            // empty.
            msg = (String) PatchProxy.accessDispatch(new Object[]{code, msg_null}, null, changeQuickRedirect, true, 2115);
        } else {
            // The returned text comes from ResponseCodeShow, not from CODE_MAP or the _MSG
            // constants of this class.
            msg = ResponseCodeShow.getMsg(code);

            // TextUtils.isEmpty treats both null and "" as empty. A code ResponseCodeShow does not
            // know, or one it maps to an empty text, therefore takes the fallback.
            if( TextUtils.isEmpty(msg) ){
                // Passes the CODE_MAP text for the same code to LogUtils.e. For code "3001" the
                // message is ResponseCode------>账号或密码输入不正确. For an unmapped code such as "5555",
                // or for null, HashMap.get returns null and the message ends in null.
                LogUtils.e("ResponseCode","ResponseCode------>"+CODE_MAP.get(code));
                // msg_null is returned unchanged, even if it is null or empty. Through the
                // one-argument overload without a patch, it is "未知错误".
                msg = msg_null;
            }
        }
        // Unpatched, getMsg("3001") calls getMsg("3001", "未知错误"). If ResponseCodeShow gives a
        // non-empty text, that text is returned. Otherwise the CODE_MAP text is logged and the
        // caller receives 未知错误.
        return msg;
    }
}
