/*
 * Constant string tags for RxBus events, so that code posting an event and code subscribing to it
 * match on the same value.
 */
package com.tordeza.base.tools;

/**
 * Rxbus标签
 */
public class RXTags {
    /**
     * The value differs from the constant's name, so subscribers must compare against this
     * constant rather than a literal "CASE_REFRESH".
     */
    public static final String CASE_REFRESH = "CASE_RE_REFRESH";

    public static final String SET_READED = "SET_READED";

    /**
     * The three upload tags have distinct values, so avatar, discussion and rant uploads can be
     * told apart by tag alone.
     */
    public static final String CDN_UPLOAD_AVATAR = "CDN_UPLOAD_AVATAR";
    public static final String CDN_UPLOAD_DISCUSS = "CDN_UPLOAD_DISCUSS";
    public static final String CDN_UPLOAD_RANT = "CDN_UPLOAD_RANT";
    //帖子评论计数
    public static final String STUDY_COMMENT_COUNT = "STUDY_COMMENT_COUNT";
    public static final String STUDY_COMMENT_ADD = "STUDY_COMMENT_ADD";

    //消息计数
    public static final String UNREAD_COUNT_ADD = "UNREAD_COUNT_ADD";
    public static final String SET_UNREAD_COUNT = "SET_UNREAD_COUNT";

    //订单支付后回传
    public static final String ORDER_AFTER_PAY = "ORDER_AFTER_PAY";
    public static final String ORDER_AFTER_PAY_SUCCESS = "ORDER_AFTER_PAY_SUCCESS";
    public static final String ORDER_AFTER_PAY_FAIL = "ORDER_AFTER_PAY_FAIL";

    //防刷打开按钮
    public static final String PREVENT_CHEAT_DE_BLOCK = "PREVENT_CHEAT_DE_BLOCK";

    //身份状态刷新
    public static final String IDENTITY_STATE_REFRESH = "IDENTITY_STATE_REFRESH";

    //药品说明书下载
    public static final String MEDICINE_GUIDE_DOWN = "MEDICINE_GUIDE_DOWN";

    //加载框显示/隐藏
    public static final String SHOW_LOADING="SHOW_LOADING";
    public static final String HIDE_LOADING="HIDE_LOADING";
}
