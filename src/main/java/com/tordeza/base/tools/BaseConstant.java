/*
 * Holds app-wide constants: preference keys, paging and click timing values, case-type and grade
 * codes, and the server and CDN addresses. The server address is resolved lazily: getAddress uses
 * the cached static, then the saved preference, and finally the built-in default, which it
 * persists through setAddress. getCDNPrefix derives the CDN prefix from that resolved address.
 * getFlag looks up per-method flags in a shared protected map that starts empty here.
 */
package com.tordeza.base.tools;

import android.text.TextUtils;

import com.tordeza.base.BaseApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 基本配置常量类
 * 
 * <p>
 */
public class BaseConstant {
    // 常量配置
    /** 整个app的标记，为了与其他app进行区别 */
    public static final String APP_NAME = "medcase";
    public static final String BASE64_EXTRA = "talent";
    
    /** 默认网站地址 */
    protected static final String WEB_ADDRESS = "http://www.medcase.example";
    
    // 共用缓存路径
    public static final String CACHE_DIR = "medcase/";
    /** 每一页的数据量 */
    public static final int PAGE_SIZE = 20;
    
    
    // sharedPreference 常量配置
    /** 分享地址相关 */
    public static final String SHARE_ADDRESS = "SHARE_ADDRESS";
    /** 用户的唯一标识 */
    public static final String USER_ID = "user_id";
    /** 用户的头像地址 */
    public static final String USER_AVATAR = "userAvatar";
    /** 用户的请求码，在每一次api请求中带上 */
    public static final String REQUEST_TOKEN = "request_token";
    
    /** 第一次进入病例题库(刷题) */
    public static final String FIRST_ENTER_EXAM = "firstEnterExam";
    
    /** 服务器地址 */
    private static String ADDRESS;
    /** cdn prefix 七牛云 */
    private static String CDN_QN_PREFIX;
    /** cdn prefix 阿里云 */
    private static String CDN_AL_PREFIX;
    /** 当前CDN路由 */
    public static String CDN_ROUTE_CURRENT = "QN";
    
    /** 能力题库按难度分类（本科生模式） **/
    public static final int CASE_TYPE_UNDERGRADUATE = 0;
    /** 能力题库按难度分类（研究生模式） **/
    public static final int CASE_TYPE_RESIDENT = 1;
    /** 能力题库按难度分类（新本科生模式） */
    public static final int CASE_TYPE_NEW_UNDERGRADUATE = 10;
    /** 能力题库按难度分类（新研究生模式） */
    public static final int CASE_TYPE_NEW_RESIDENT = 11;
    
    /**
     * 这里定义项目中用到的标志性常量
     */
    protected static Map<String, Integer> flagMap = new HashMap<>();
    
    /** 七牛云 */
    public static final String CDN_ROUTE_QILIUYUN = "QN";
    /** 阿里云 */
    public static final String CDN_ROUTE_ALI = "AL";
    
    /**
     * <p>
     * 检查方法有无标志
     */
    public Integer getFlag(String methodName) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{methodName}, this, changeQuickRedirect, false, 1969)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{methodName}, this, changeQuickRedirect, false, 1969);
        }
        // Returns null, not zero, for a name absent from flagMap, so callers must handle a missing
        // entry before unboxing.
        return flagMap.get(methodName);
    }
    
    public static String getAddress() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1970)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1970);
        }
        // Preferences are read only while the static cache is empty, so once ADDRESS is filled, a
        // later setAddress saves the new value without changing what this method returns.
        if (TextUtils.isEmpty(ADDRESS)) {
            ADDRESS = SharedPreferencesUtils.getParam(BaseApplication.sInstance, SHARE_ADDRESS);
        }
        // Nothing was saved yet: fall back to the default address and store it so later reads find
        // it in preferences.
        if (TextUtils.isEmpty(ADDRESS)) {
            ADDRESS = WEB_ADDRESS;
            setAddress(ADDRESS);
        }
        return ADDRESS;
    }
    
    public static void setAddress(String address) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{address}, null, changeQuickRedirect, true, 1971)) {
            PatchProxy.accessDispatchVoid(new Object[]{address}, null, changeQuickRedirect, true, 1971);
            return;
        }
        SharedPreferencesUtils.saveParam(BaseApplication.sInstance, SHARE_ADDRESS, address);
    }
    
    public static String getCDNPrefix() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1972)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1972);
        }
        // Runs on each call while CDN_AL_PREFIX is empty. Each branch compares the resolved server
        // address with a fixed host, two of them marked as internal test hosts. Any address not
        // listed takes the final branch.
        if (TextUtils.isEmpty(CDN_AL_PREFIX)) {
            if (TextUtils.equals("http://192.168.0.122", getAddress())) {
                CDN_QN_PREFIX = "http://resourcetest.medcase.example/";// 七牛云 内测
            } else if (TextUtils.equals("http://192.168.0.112", getAddress())) {
                CDN_QN_PREFIX = "http://resourcetest.medcase.example/";// 七牛云 内测
            } else if (TextUtils.equals("http://203.0.113.28", getAddress())) {
                CDN_QN_PREFIX = "http://cdn.medcase.example/";// 七牛云
            } else if (TextUtils.equals("http://203.0.113.138", getAddress())) {
                CDN_QN_PREFIX = "http://cdn.medcase.example/";// 七牛云
            } else {
                CDN_QN_PREFIX = "http://cdn.medcase.example/";// 七牛云 正式
            }
        }
        return CDN_QN_PREFIX;
    }
    
    public static void setCDNRoute() {
        // Only ever selects the QN route; CDN_ROUTE_CURRENT is public and mutable, so code
        // elsewhere can also assign it directly.
        CDN_ROUTE_CURRENT = CDN_ROUTE_QILIUYUN;
    }
    
    public static String getCDNRoute() {
        return CDN_ROUTE_CURRENT;
    }
    
    /** 点击事件过滤的时间 */
    public static final int CLICK_CHECK = 200;
    /** 动态权限申请 */
    public static final int PERMISSION_REQUEST_CODE = 999;
    /**
     * Grade codes: the tens digit groups the letter (1 for A through 4 for D, 5 for F) and the
     * ones digit picks plus (0), plain (1) or minus (2); for example, GRADE_C_SUBTRACTION is 32.
     */
    public static final int GRADE_A_PLUS = 10;
    public static final int GRADE_A = 11;
    public static final int GRADE_A_SUBTRACTION = 12;
    public static final int GRADE_B_PLUS = 20;
    public static final int GRADE_B = 21;
    public static final int GRADE_B_SUBTRACTION = 22;
    public static final int GRADE_C_PLUS = 30;
    public static final int GRADE_C = 31;
    public static final int GRADE_C_SUBTRACTION = 32;
    public static final int GRADE_D_PLUS = 40;
    public static final int GRADE_D = 41;
    public static final int GRADE_F = 50;
    /**
     * While this is null, each guarded method runs its own body instead of dispatching to
     * PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
