/*
 * Sets up the process at start-up and holds the state that all screens share. onCreate stores the
 * instance for getInstance and getAppContext, starts analytics with the package channel, registers
 * a connectivity receiver, opens the ACache, and then configures build values, the network stack
 * and the photo picker, in that order. The user's string fields are kept in memory and in
 * SharedPreferences: each string setter writes both, and each getter returns the memory copy
 * unless it is empty, then falls back to the saved value. The rest is in-memory case data, a
 * static login model and boolean marks that one screen sets and another later reads and resets,
 * many of them under several method names.
 */
package com.tordeza.application;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.tordeza.R;
import com.tordeza.base.BaseApplication;
import com.tordeza.base.config.AppBuildConfig;
import com.tordeza.base.network.NetworkManager;
import com.tordeza.base.network.NetworkManagerConfiguration;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.model.entry.CaseDiseaseModel;
import com.tordeza.model.entry.CaseInfoFromCaseClip;
import com.tordeza.model.entry.CaseSpecialtyModel;
import com.tordeza.model.response.ThirdLoginByResModel;
import com.tordeza.net.response.LoginResModel;
import com.tordeza.receiver.NetworkReceiver;
import com.tordeza.support.cookie.AppCookieJar;
import com.tordeza.tools.ACache;
import com.tordeza.tools.TokenStore;
import com.meituan.android.walle.WalleChannelReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Application 类
 */
public class MyApplication extends BaseApplication {

    /**
     * Methods that test this field hand their call to PatchProxy when it is set and reports
     * support, and then return without running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned in onCreate, so getInstance and getAppContext return null before the application
     * has been created.
     */
    private static MyApplication instance = null;
    private boolean appInitialized;
    /**
     * The user string fields below cache SharedPreferences values. A setter stores "" for null or
     * empty input, so the matching getter then falls back to the saved copy.
     */
    private String userName;
    private String realName;
    private String token;
    private String userAvatar;//图片地址
    private String invitationCode;//邀请码
    private String userSign;//个性签名
    private String userBirth;//生日
    private String userPhone;//手机号
    private String userEmail;//用户邮箱
    private String extraData;

    /**
     * All of these marks start false except needRefreshCase, flagS and needReloadMyInfo, which
     * start true.
     */
    private boolean needReloadQuestionBank = false;
    private boolean caseClipRefresh;
    private boolean flagQ = false;
    private boolean needRefreshCase = true;
    private boolean flagS = true;
    private boolean needReloadUserInfo = false;
    private boolean needRelogin = false;
    private boolean flagV = false;
    private boolean flagW = false;
    private boolean needReloadMyInfo = true;
    private boolean needReloadCollection = false;
    private boolean plateFocusChanged = false;
    private boolean moduleChanged = false;
    private boolean inTreatment = false;
    private boolean flagC = false;
    private boolean flagD = false;
    private boolean flagE = false;
    private boolean nicknameUpdated = false;
    private boolean flagG = false;

    public boolean getFlagG() {
        return flagG;
    }

    public void setFlagG(boolean val) {
        this.flagG = val;
    }

    public boolean getFlagE() {
        return flagE;
    }

    public void setFlagE(boolean val) {
        this.flagE = val;
    }


    public boolean getFlagD() {
        return flagD;
    }

    public void setFlagD(boolean val) {
        this.flagD = val;
    }


    public boolean getFlagC() {
        return flagC;
    }

    public void setFlagC(boolean val) {
        this.flagC = val;
    }
    public void setInTreatment(boolean val) {
        this.inTreatment = val;
    }
    public boolean isPlateFocusChanged() {
        return plateFocusChanged;
    }

    public void setPlateFocusChanged(boolean val) {
        this.plateFocusChanged = val;
    }

    public boolean isNeedReloadCollection() {
        return needReloadCollection;
    }

    public void setNeedReloadCollection(boolean val) {
        this.needReloadCollection = val;
    }

    public boolean getFlagW() {
        return flagW;
    }

    public void setFlagW(boolean val) {
        this.flagW = val;
    }


    private NetworkReceiver networkReceiver;

    /**
     * Only filled through their setters, and null until then.
     */
    private ArrayList<CaseSpecialtyModel> specialtyList;
    private HashMap<String, List<CaseDiseaseModel>> diseaseMap;

    /**
     * Opened in onCreate. getCaseList reads through it, so getCaseList must not run before
     * onCreate.
     */
    private ACache cache;

    /**
     * 获取MyApplication
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4814)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4814);
            return;
        }
        super.onCreate();
        // Assigned right after super.onCreate, so code reached from the set-up steps below can
        // already use getInstance.
        instance = this;
        try {
            // The channel read from the installed package is given to analytics directly, together
            // with the UMENG_APPKEY value from the manifest meta-data.
            final String channel = WalleChannelReader.getChannel(getApplicationContext());

            // 读取 meta-data
            final Bundle metaData = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA).metaData;
            final String appKey = (String) metaData.get("UMENG_APPKEY");
            MobclickAgent.UMAnalyticsConfig umAnalyticsConfig = new MobclickAgent.UMAnalyticsConfig(MyApplication.this, appKey, channel);
            MobclickAgent.startWithConfigure(umAnalyticsConfig);
            // The channel is put into the Bundle only after analytics has started, so analytics
            // gets the channel from the config object, not from this entry.
            metaData.putString("UMENG_CHANNEL", channel);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //是否显示Log
        LogUtils.showLog(false);
        // 监听网络状态
        networkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Unregistered again in onTerminate.
        registerReceiver(networkReceiver, filter);
        appInitialized = true;
        cache = ACache.get(this);

        // configureBuildConfig writes constants into AppBuildConfig. initNetwork and
        // initGalleryFinal each hand one finished configuration to a library singleton.
        configureBuildConfig();
        initNetwork();//初始化网络
        initGalleryFinal();//图片处理框架
        // From API 24 up, the VM policy is replaced with one built without any detect calls, so no
        // VM violations are detected or penalised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0 及以上使用默认的 VmPolicy
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{base}, this, changeQuickRedirect, false, 4815)) {
            PatchProxy.accessDispatchVoid(new Object[]{base}, this, changeQuickRedirect, false, 4815);
            return;
        }
        super.attachBaseContext(base);
    }

    /**
     * 配置BuildConfig参数
     */
    private void configureBuildConfig() {
        // These are fixed values. VERSION_NAME repeats the version given to the user agent in
        // initNetwork, so the two have to be changed together.
        AppBuildConfig.DEBUG = false;
        AppBuildConfig.APPLICATION_ID = "com.tordeza";
        AppBuildConfig.VERSION_CODE =48;
        AppBuildConfig.VERSION_NAME = "2.4.0";
    }

    /**
     * Public, so it can be run again. Each call builds a fresh configuration with a new
     * AppCookieJar and replaces what NetworkManager was given before.
     */
    public void initNetwork() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4816)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4816);
            return;
        }
        NetworkManagerConfiguration.Builder networkConfigBuilder = new NetworkManagerConfiguration.Builder();
        networkConfigBuilder.setUserAgent("TordeZa", "2.4.0");
        // The TokenStore singleton is registered as an interceptor in the configuration that
        // NetworkManager receives.
        networkConfigBuilder.addInterceptor(TokenStore.getInstance());
        AppCookieJar cookieJar = new AppCookieJar();
        networkConfigBuilder.cookieJar(cookieJar);
        NetworkManager.getInstance().config(networkConfigBuilder.build());
    }

    /**
     * 图片选择框架
     */
    private void initGalleryFinal() {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4817)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4817);
            return;
        }
        // All three theme colours come from R.color.blue.
        ThemeConfig.Builder themeBuilder = new ThemeConfig.Builder()
                .setTitleBarBgColor(ContextCompat.getColor(this, R.color.blue))
                .setFabNornalColor(ContextCompat.getColor(this, R.color.blue))
                .setCheckSelectedColor(ContextCompat.getColor(this, R.color.blue));

        ThemeConfig coreConfig = themeBuilder.build();


        GalleryImageLoader imageLoader = new GalleryImageLoader();
        // A cache directory named by this relative path. The same folder is passed to both folder
        // setters below.
        File folder = StorageUtils.getOwnCacheDirectory(this, "tordeza/images");
        // Taken photos and edited copies share one folder, and the picker's animations are turned
        // off.
        cn.finalteam.galleryfinal.CoreConfig.Builder configBuilder = new cn.finalteam.galleryfinal.CoreConfig.Builder(this, imageLoader, coreConfig)
                .setTakePhotoFolder(folder)
                .setEditPhotoCacheFolder(folder)
                .setNoAnimcation(true);
        cn.finalteam.galleryfinal.CoreConfig galleryConfig = configBuilder.build();
        GalleryFinal.init(galleryConfig);
    }

    @Override
    public void onTerminate() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4818)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4818);
            return;
        }
        // Balances the registerReceiver call in onCreate.
        unregisterReceiver(networkReceiver);
        super.onTerminate();
    }

    /**
     * 保存用户信息
     *
     * @param info 用户信息
     */
    public void saveLoginInfo(ThirdLoginByResModel.DataBean info) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 4819)) {
            PatchProxy.accessDispatchVoid(new Object[]{info}, this, changeQuickRedirect, false, 4819);
            return;
        }
        // Only a response that carries user info fills the fields. A null info or a null user info
        // falls through to the clearing below.
        if (info != null) {
            if (info.getUser_info() != null) {
                ThirdLoginByResModel.DataBean.UserInfoBean userInfo = info.getUser_info();
                this.setUserId(userInfo.getUser_id());
                this.setUserName(userInfo.getUser_name());
                this.setRealName(userInfo.getUser_realname());
                this.setToken(info.getToken());
                String path = userInfo.getUser_avatar();
                // An empty avatar path, or one that is a single character long, leaves the stored
                // avatar unchanged.
                if (!TextUtils.isEmpty(path) && path.length() > 1) {
                    if (path.startsWith("http") || path.startsWith("https") || path.startsWith("file:")) {
                        this.setUserAvatar(path);
                    } else {
                        this.setUserAvatar("" + path);
                    }
                }
                this.setInvitationCode(userInfo.getInvitation());
                this.setUserSign(userInfo.getUser_sign());
                this.setOfficeCheck(userInfo.getOffice_check());
                this.setUserBirth(userInfo.getUser_birth());
                this.setGender(userInfo.getGender());
                this.setUserPhone(userInfo.getUser_phone());
                this.setUserEmail(userInfo.getUser_email());
                return;
            }
        }
        // Clearing covers only the id, name, token, avatar and invitation code. Real name, sign,
        // birth, phone, email, gender and office check keep their saved values.
        this.setUserId(null);
        this.setUserName((String) null);
        this.setToken(null);
        this.setUserAvatar(null);
        this.setInvitationCode(null);
    }

    /**
     * 获取用户名字
     *
     * @return 名字
     */
    public String getUserName() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4820)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4820);
        }
        // An empty memory copy falls back to the saved "userName" value, for example after the
        // process restarts or after setUserName(null).
        if (!TextUtils.isEmpty(userName)) {
            return userName;
        }

        return SharedPreferencesUtils.getParam(this, "userName");
    }

    /**
     * 设置用户名字
     *
     * @param userName 名字
     */
    public void setUserName(String userName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{userName}, this, changeQuickRedirect, false, 4821)) {
            PatchProxy.accessDispatchVoid(new Object[]{userName}, this, changeQuickRedirect, false, 4821);
            return;
        }
        this.userName = userName;
        // The field becomes "" for null input, but the argument as given, which may be null, is
        // what SharedPreferencesUtils saves.
        if (TextUtils.isEmpty(userName)) this.userName = "";
        SharedPreferencesUtils.saveParam(this, "userName", userName);
    }

    /**
     * 保存真实姓名
     */
    public void setRealName(String realName) {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{realName}, this, changeQuickRedirect, false, 4822)) {
            PatchProxy.accessDispatchVoid(new Object[]{realName}, this, changeQuickRedirect, false, 4822);
            return;
        }
        this.realName = realName;
        if (TextUtils.isEmpty(realName)) this.realName = "";
        // Saved under "realname", the key that getRealName reads back.
        SharedPreferencesUtils.saveParam(this, "realname", realName);
    }

    /**
     * 获取真实姓名
     */
    public String getRealName() {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4823)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4823);
        }
        if (!TextUtils.isEmpty(realName)) {
            return realName;
        }
        return SharedPreferencesUtils.getParam(this, "realname");
    }

    /**
     * 获取用户token
     *
     * @return token
     */
    public String getToken() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4824)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4824);
        }
        // Same order as the other getters: the memory token first, then the one saved under
        // "token".
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        return SharedPreferencesUtils.getParam(this, "token");
    }

    /**
     * 设置用户token
     */
    public void setToken(String token) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, false, 4825)) {
            PatchProxy.accessDispatchVoid(new Object[]{token}, this, changeQuickRedirect, false, 4825);
            return;
        }
        this.token = token;
        if (TextUtils.isEmpty(token)) this.token = "";
        SharedPreferencesUtils.saveParam(this, "token", token);
    }

    /**
     * 获取用户头像
     *
     * @return 头像地址
     */
    public String getUserAvatar() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4826)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4826);
        }
        if (!TextUtils.isEmpty(userAvatar)) {
            return userAvatar;
        }

        return SharedPreferencesUtils.getParam(this, "userAvatar");
    }

    /**
     * 设置用户头像
     *
     * @param userAvatar 地址
     */
    public void setUserAvatar(String userAvatar) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{userAvatar}, this, changeQuickRedirect, false, 4827)) {
            PatchProxy.accessDispatchVoid(new Object[]{userAvatar}, this, changeQuickRedirect, false, 4827);
            return;
        }
        this.userAvatar = userAvatar;
        if (TextUtils.isEmpty(userAvatar)) this.userAvatar = "";
        SharedPreferencesUtils.saveParam(this, "userAvatar", userAvatar);
    }

    /**
     * 获取用户邀请码
     *
     * @return 邀请码
     */
    public String getInvitationCode() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4828)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4828);
        }

        if (!TextUtils.isEmpty(invitationCode)) {
            return invitationCode;
        }

        return SharedPreferencesUtils.getParam(this, "invitationCode");
    }

    /**
     * 保存用户邀请码 input 邀请码
     */
    public void setInvitationCode(String invitationCode) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{invitationCode}, this, changeQuickRedirect, false, 4829)) {
            PatchProxy.accessDispatchVoid(new Object[]{invitationCode}, this, changeQuickRedirect, false, 4829);
            return;
        }
        this.invitationCode = invitationCode;
        if (TextUtils.isEmpty(invitationCode)) this.invitationCode = "";
        SharedPreferencesUtils.saveParam(this, "invitationCode", invitationCode);
    }


    public void setUserSign(String userSign) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{userSign}, this, changeQuickRedirect, false, 4830)) {
            PatchProxy.accessDispatchVoid(new Object[]{userSign}, this, changeQuickRedirect, false, 4830);
            return;
        }
        this.userSign = userSign;
        if (TextUtils.isEmpty(userSign)) this.userSign = "";
        // "user_sign" is the key that getUserSign also reads.
        SharedPreferencesUtils.saveParam(this, "user_sign", userSign);
    }

    public String getUserSign() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4831)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4831);
        }
        if (TextUtils.isEmpty(userSign)) {
            return SharedPreferencesUtils.getParam(this, "user_sign");
        }
        return userSign;
    }

    /**
     * 保存 office_check
     */
    public void setOfficeCheck(int office_check) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(office_check)}, this, changeQuickRedirect, false, 4832)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(office_check)}, this, changeQuickRedirect, false, 4832);
            return;
        }
        // Stored only in preferences, with no memory copy. getOfficeCheck returns 0 when nothing
        // has been saved.
        SharedPreferencesUtils.saveIntParam(this, "office_check", office_check);
    }

    public int getOfficeCheck() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4833)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4833)).intValue();
        }
        return SharedPreferencesUtils.getIntParam(this, "office_check", 0);
    }

    /**
     * 保存生日 input 生日
     */
    public void setUserBirth(String userBirth) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{userBirth}, this, changeQuickRedirect, false, 4834)) {
            PatchProxy.accessDispatchVoid(new Object[]{userBirth}, this, changeQuickRedirect, false, 4834);
            return;
        }
        this.userBirth = userBirth;
        if (TextUtils.isEmpty(userBirth)) this.userBirth = "";
        SharedPreferencesUtils.saveParam(this, "user_birth", userBirth);
    }

    /**
     * 获取生日
     */
    public String getUserBirth() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4835)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4835);
        }
        if (TextUtils.isEmpty(userBirth)) {
            return SharedPreferencesUtils.getParam(this, "user_birth");
        }
        return userBirth;
    }

    public void setGender(int gender) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(gender)}, this, changeQuickRedirect, false, 4836)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(gender)}, this, changeQuickRedirect, false, 4836);
        } else {
            // Kept only in preferences as well; getGender returns 0 when nothing has been saved.
            SharedPreferencesUtils.saveIntParam(this, "gender", gender);
        }
    }

    public int getGender() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4837)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4837)).intValue();
        }
        return SharedPreferencesUtils.getIntParam(this, "gender", 0);
    }

    /**
     * 保存手机号 input 手机号
     */
    public void setUserPhone(String userPhone) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{userPhone}, this, changeQuickRedirect, false, 4838)) {
            PatchProxy.accessDispatchVoid(new Object[]{userPhone}, this, changeQuickRedirect, false, 4838);
            return;
        }
        this.userPhone = userPhone;
        if (TextUtils.isEmpty(userPhone)) this.userPhone = "";
        SharedPreferencesUtils.saveParam(this, "userPhone", userPhone);
    }

    /**
     * 获取手机号
     */
    public String getUserPhone() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4839)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4839);
        }
        if (TextUtils.isEmpty(userPhone)) {
            return SharedPreferencesUtils.getParam(this, "userPhone");
        }
        return userPhone;
    }

    /**
     * 保存邮箱 input 邮箱
     */
    public void setUserEmail(String userEmail) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{userEmail}, this, changeQuickRedirect, false, 4840)) {
            PatchProxy.accessDispatchVoid(new Object[]{userEmail}, this, changeQuickRedirect, false, 4840);
            return;
        }
        this.userEmail = userEmail;
        if (TextUtils.isEmpty(userEmail)) this.userEmail = "";
        SharedPreferencesUtils.saveParam(this, "userEmail", userEmail);
    }

    /**
     * 获取邮箱
     */
    public String getUserEmail() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4841)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4841);
        }
        if (TextUtils.isEmpty(userEmail)) {
            return SharedPreferencesUtils.getParam(this, "userEmail");
        }
        return userEmail;
    }

    public void setExtraData(String data) {
        // extraData is only written here.
        extraData = data;
    }

    public boolean isNeedReloadQuestionBank() {
        return needReloadQuestionBank;
    }

    public void setNeedReloadQuestionBank(boolean val) {
        this.needReloadQuestionBank = val;
    }

    public ArrayList<CaseSpecialtyModel> getSpecialtyList() {
        return specialtyList;
    }

    public void setSpecialtyList(ArrayList<CaseSpecialtyModel> list) {
        this.specialtyList = list;
    }

    public HashMap<String, List<CaseDiseaseModel>> getDiseaseMap() {
        return diseaseMap;
    }

    public void setDiseaseMap(HashMap<String, List<CaseDiseaseModel>> map) {
        this.diseaseMap = map;
    }

    public boolean getFlagQ() {
        return flagQ;
    }

    public void setFlagQ(boolean val) {
        this.flagQ = val;
    }


    public boolean isNeedRefreshCase() {
        return needRefreshCase;
    }


    public boolean isNeedReloadUserInfo() {
        return needReloadUserInfo;
    }

    public void setNeedReloadUserInfo(boolean val) {
        this.needReloadUserInfo = val;
    }

    public boolean isNeedRelogin() {
        return needRelogin;
    }

    public void setNeedRelogin(boolean val) {
        this.needRelogin = val;
    }


    public List<CaseInfoFromCaseClip> getCaseList() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4842)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4842);
        }
        // Parses the JSON saved in ACache under "caseList" on the first call only. Later calls
        // return the same list object until setCaseList replaces it.
        if (caseList == null) {
            caseList = JsonUtils.readJson2Array(cache.getAsString("caseList"), CaseInfoFromCaseClip.class);
        }
        return caseList;
    }

    public void setCaseList(List<CaseInfoFromCaseClip> list) {
        // Only replaces the memory list and leaves the ACache entry as it was, so a new process
        // reads the older JSON again.
        this.caseList = list;
    }

    private List<CaseInfoFromCaseClip> caseList;

    /*
     * The names the screens use for the user fields and flags above. Most are one-shot "reload
     * when you come back" marks: one screen sets a mark under one name, another reads and clears
     * it under another, so the names of one mark share one field.
     */

    /** Logged-in user of the older screens; null when logged out. Not persisted. */
    private static LoginResModel loginModel;
    /**
     * Static, like loginModel, and only written in this class.
     */
    private static boolean needComment;
    /**
     * Each of these marks belongs to the setter names further down. Several of them have a setter
     * but no getter here.
     */
    private boolean taskRefresh;
    private boolean avatarUpdated;
    private boolean profileUpdated;
    private boolean backToSelfTest;
    private boolean caseChanged;
    private boolean thirdBound;
    private boolean bound;
    private boolean caseBought;
    private boolean answerBought;
    private boolean caseFinished;
    private boolean enterFromCase;
    private boolean clinicOpened;
    private boolean jumpedOut;
    private boolean financeInfoLoaded;
    private boolean myInfoLoaded;

    /**
     * The application as a Context, for code without an activity at hand. Null until onCreate.
     */
    public static Context getAppContext() {
        return instance;
    }

    /**
     * getLoginModel, getLoginUser and getUserInfo all return the same static model.
     */
    public static LoginResModel getLoginModel() {
        return loginModel;
    }

    public static void setLoginModel(LoginResModel model) {
        loginModel = model;
    }

    public static LoginResModel getLoginUser() {
        return loginModel;
    }

    public static LoginResModel getUserInfo() {
        return loginModel;
    }

    public static void setNeedComment(boolean val) {
        needComment = val;
    }

    /**
     * Finishes every activity on ActivityStack.
     */
    public void exit() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4843)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4843);
            return;
        }
        ActivityStack.getInstance().finishAll();
    }

    /**
     * Display options with the given loading and failure images, cached in memory and on disk.
     * A radius above 0 rounds the corners by that many pixels.
     */
    public DisplayImageOptions getDisplayImageOptions(int loadingImage, int errorImage, int radius) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(loadingImage), new Integer(errorImage), new Integer(radius)}, this, changeQuickRedirect, false, 4844)) {
            return (DisplayImageOptions) PatchProxy.accessDispatch(new Object[]{new Integer(loadingImage), new Integer(errorImage), new Integer(radius)}, this, changeQuickRedirect, false, 4844);
        }
        // RGB_565 stores two bytes per pixel, and IN_SAMPLE_INT shrinks large images by a
        // whole-number sample size while decoding.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImage)
                .showImageForEmptyUri(errorImage)
                .showImageOnFail(errorImage)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT);
        // For example, radius 10 gives 10-pixel round corners, while 0 or a negative radius keeps
        // the default displayer.
        if (radius > 0) {
            builder.displayer(new RoundedBitmapDisplayer(radius));
        }
        return builder.build();
    }

    public DisplayImageOptions getImageOptions(int loadingImage, int errorImage, int radius) {
        // Returns the same options under another name.
        return getDisplayImageOptions(loadingImage, errorImage, radius);
    }

    /** The hasNetwork state that NetworkReceiver keeps. */
    public boolean isNetworkAvailable() {
        return isHasNetwork();
    }

    public String getAvatarUrl() {
        return getUserAvatar();
    }

    public String getInviteCode() {
        return getInvitationCode();
    }

    public void setPhone(String phone) {
        setUserPhone(phone);
    }

    public void setEmail(String email) {
        setUserEmail(email);
    }

    /** The identity status is the office_check value (UserInfoActivity reads it back from there). */
    public void setIdentityStatus(int status) {
        setOfficeCheck(status);
    }

    /** inTreatment: set by SelfTestActivity while a timed reception runs. */
    public boolean isInTreatment() {
        return inTreatment;
    }

    /** needReloadQuestionBank: the question bank reloads its history. Set on login. */
    public void setLoggedIn(boolean val) {
        // setLoggedIn and setLoginStateChanged both write needReloadQuestionBank, which
        // isNeedReloadQuestionBank reads back.
        this.needReloadQuestionBank = val;
    }

    public void setLoginStateChanged(boolean val) {
        this.needReloadQuestionBank = val;
    }

    /**
     * caseClipRefresh: the home tab reloads the case clip. Set on login and on entering a clinic.
     */
    public boolean isCaseClipRefresh() {
        return caseClipRefresh;
    }

    public void setCaseClipRefresh(boolean val) {
        // setCaseClipRefresh, setNeedRefresh, setNeedRefreshAfterLogin and setNeedRefreshTabs all
        // write this one mark, so any of them makes isCaseClipRefresh return true.
        this.caseClipRefresh = val;
    }

    public void setNeedRefresh(boolean val) {
        this.caseClipRefresh = val;
    }

    public void setNeedRefreshAfterLogin(boolean val) {
        this.caseClipRefresh = val;
    }

    public void setNeedRefreshTabs(boolean val) {
        this.caseClipRefresh = val;
    }

    /** needRefreshCase: my-case lists reload. */
    public void setNeedRefreshCase(boolean val) {
        this.needRefreshCase = val;
    }

    /**
     * needReloadMyInfo: the Me tab reloads points and organisation info. True at start, so the
     * tab's first showing loads too.
     */
    public boolean isNeedReloadMyInfo() {
        return needReloadMyInfo;
    }

    public void setNeedReloadMyInfo(boolean val) {
        this.needReloadMyInfo = val;
    }

    /**
     * setScoreRefresh and setPointsChanged raise the same needReloadMyInfo mark.
     */
    public void setScoreRefresh(boolean val) {
        this.needReloadMyInfo = val;
    }

    public void setPointsChanged(boolean val) {
        this.needReloadMyInfo = val;
    }

    /** nicknameUpdated: the nickname was changed in UserInfoActivity. */
    public boolean isNicknameUpdated() {
        return nicknameUpdated;
    }

    public void setNicknameUpdated(boolean val) {
        this.nicknameUpdated = val;
    }

    /** moduleChanged: the followed discussion plates changed. */
    public boolean isModuleChanged() {
        return moduleChanged;
    }

    public void setModuleChanged(boolean val) {
        this.moduleChanged = val;
    }

    /** needRelogin: LoginActivity logs in again with the saved account and password. */
    public void setUserInfoChanged(boolean val) {
        // The mark is read back through isNeedRelogin.
        this.needRelogin = val;
    }

    /** needReloadUserInfo: UserInfoActivity reloads when it comes back. */
    public void setRealNameApplied(boolean val) {
        this.needReloadUserInfo = val;
    }

    /** The home tab reloads its missions. */
    public boolean isTaskRefresh() {
        return taskRefresh;
    }

    public void setTaskRefresh(boolean val) {
        this.taskRefresh = val;
    }

    /**
     * Writes the same mark as setTaskRefresh.
     */
    public void setTaskStateChanged(boolean val) {
        this.taskRefresh = val;
    }

    public boolean isAvatarUpdated() {
        return avatarUpdated;
    }

    public void setAvatarUpdated(boolean val) {
        this.avatarUpdated = val;
    }

    /**
     * Writes the same mark as setAvatarUpdated.
     */
    public void setAvatarChanged(boolean val) {
        this.avatarUpdated = val;
    }

    /** The Me tab redraws its header (the bound phone changed). */
    public boolean isProfileUpdated() {
        return profileUpdated;
    }

    public void setProfileUpdated(boolean val) {
        this.profileUpdated = val;
    }

    /**
     * Writes the same mark as setProfileUpdated.
     */
    public void setPhoneBound(boolean val) {
        this.profileUpdated = val;
    }

    /**
     * Set when the waiting room sends a self-test patient to the clinic; the report then goes back
     * to SelfTestActivity.
     */
    public void setToClinic(boolean val) {
        // setToClinic, setBackToSelfTest and setFromSelfTest all write backToSelfTest, and both
        // isBackToSelfTest and isFromSelfTest read it.
        this.backToSelfTest = val;
    }

    public boolean isBackToSelfTest() {
        return backToSelfTest;
    }

    public void setBackToSelfTest(boolean val) {
        this.backToSelfTest = val;
    }

    public boolean isFromSelfTest() {
        return backToSelfTest;
    }

    public void setFromSelfTest(boolean val) {
        this.backToSelfTest = val;
    }

    public boolean isCaseChanged() {
        return caseChanged;
    }

    public void setCaseChanged(boolean val) {
        this.caseChanged = val;
    }

    /**
     * The marks set from here down are written but never read in this class.
     */
    public void setThirdBound(boolean val) {
        this.thirdBound = val;
    }

    public void setBound(boolean val) {
        this.bound = val;
    }

    public void setCaseBought(boolean val) {
        this.caseBought = val;
    }

    public void setAnswerBought(boolean val) {
        this.answerBought = val;
    }

    public void setCaseFinished(boolean val) {
        this.caseFinished = val;
    }

    public void setEnterFromCase(boolean val) {
        this.enterFromCase = val;
    }

    public void setClinicOpened(boolean val) {
        this.clinicOpened = val;
    }

    public void setJumpedOut(boolean val) {
        this.jumpedOut = val;
    }

    public void setFinanceInfoLoaded(boolean val) {
        this.financeInfoLoaded = val;
    }

    public void setMyInfoLoaded(boolean val) {
        this.myInfoLoaded = val;
    }

    /**
     * Adapter that lets the photo picker draw its images through Universal Image Loader.
     */
    static class GalleryImageLoader implements cn.finalteam.galleryfinal.ImageLoader {
        private Bitmap.Config bitmapConfig;

        public static ChangeQuickRedirect changeQuickRedirect;

        // 构造函数
        public GalleryImageLoader() {
            // Defaults to RGB_565, which uses half the memory of ARGB_8888.
            this(Bitmap.Config.RGB_565);
        }

        // 构造函数
        public GalleryImageLoader(Bitmap.Config bitmapConfig) {
            this.bitmapConfig = bitmapConfig;
        }

        @Override
        public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity, path, imageView, defaultDrawable, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 4813)) {
                PatchProxy.accessDispatchVoid(new Object[]{activity, path, imageView, defaultDrawable, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 4813);
                return;
            }
            // No memory or disk cache is used, and images are decoded at the width and height the
            // picker asks for.
            DisplayImageOptions options
                    = new DisplayImageOptions.Builder()
                    .cacheOnDisk(false)
                    .cacheInMemory(false)
                    .bitmapConfig(bitmapConfig)
                    .build();
            ImageSize imageSize = new ImageSize(width, height);
            ImageLoader.getInstance().displayImage("file://" + path, new ImageViewAware(imageView), options, imageSize, null, null);
        }

        /**
         * Nothing to clear, because displayImage never caches in memory.
         */
        @Override
        public void clearMemoryCache() {
        }
    }
}
