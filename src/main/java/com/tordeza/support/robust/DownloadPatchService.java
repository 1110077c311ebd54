/*
 * Runs in the background to fetch a Robust hot-fix patch for the installed version code and hand
 * it to PatchExecutor. onHandleIntent drives the whole flow. It allows at most one attempt per
 * three hours and gets a patch description from the server through downloadDescription, or else
 * from the copy cached in SharedPreferences. It then filters by the Walle channel, downloads the
 * jar with downloadPatch unless it is already on disk, and verifies it with MD5Util. The
 * description is written back to preferences only after that check passes, and Callback only logs
 * what the executor reports.
 */
package com.tordeza.support.robust;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.finalteam.toolsfinal.io.IOUtils;

import com.alibaba.fastjson.JSON;
import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.tools.ApiEndpoints;
import com.tordeza.tools.TokenStore;
import com.meituan.android.walle.WalleChannelReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustCallBack;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;

/**
 * The system creates instances when startRobustPatch sends its intent, and onHandleIntent runs on
 * the IntentService worker thread, so the blocking network and file I/O below stays off the main
 * thread.
 */
public class DownloadPatchService extends IntentService {
    public static final String TAG = "DownloadPatchService";
    /**
     * Stays null unless a loaded Robust patch sets it; each method below first asks PatchProxy
     * whether the patch replaces it and, if so, returns the patch's result instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Evaluated once when the class loads, so MyApplication.getInstance() must already return the
     * application by the time this class is first used.
     */
    public static final String sDownloadPatchDir = MyApplication.getInstance()
            .getCacheDir() + "/patch/";
    /**
     * Preference key holding the wall-clock millis of the last attempt, read and written only by
     * onHandleIntent for the three-hour throttle.
     */
    private static final String SHARE_LAST_DOWN_TIME = "SHARE_LAST_DOWN_TIME";
    /**
     * Preference key holding the JSON of the last description whose jar passed the MD5 check;
     * getDescriptionFromShare reads it back when the network request fails.
     */
    private static final String SHARE_ROBUST_DESCRIPTION =
            "SHARE_ROBUST_DESCRIPTION";

    public DownloadPatchService() {
        super("DownloadPatchService");
    }

    /**
     * Callers use this entry point; the work happens asynchronously in onHandleIntent, and
     * frequent calls cost little because of the throttle there.
     */
    public static void startRobustPatch(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 5868)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, null, changeQuickRedirect, true, 5868);
            return;
        }
        context.startService(new Intent(context, DownloadPatchService.class));
    }

    /**
     * downloadPatch writes to this path and onHandleIntent checks it, so both rely on this method
     * to agree on the same file.
     */
    private String getTargetPath(int apkVersion, int patchVersion) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(apkVersion), new Integer(patchVersion)}, this, changeQuickRedirect, false, 5869)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(apkVersion), new Integer(patchVersion)}, this, changeQuickRedirect, false, 5869);
        }
        return sDownloadPatchDir + getTargetName(apkVersion, patchVersion);
    }

    private String getTargetName(int apkVersion, int patchVersion) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(apkVersion), new Integer(patchVersion)}, this, changeQuickRedirect, false, 5870)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(apkVersion), new Integer(patchVersion)}, this, changeQuickRedirect, false, 5870);
        }
        // For apkVersion 120 and patchVersion 3 this yields "120.3_patch.jar", so a new
        // patchVersion for the same build gets a new file name and is downloaded rather than
        // reusing the old jar.
        return String.format("%s.%s_patch.jar", apkVersion, patchVersion);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 5871)) {
            PatchProxy.accessDispatchVoid(new Object[]{intent}, this, changeQuickRedirect, false, 5871);
            return;
        }
        // Defaults to 0 when nothing is stored, so the first run passes the throttle.
        long lastDownTime = SharedPreferencesUtils.getLongParam(MyApplication.getInstance(), SHARE_LAST_DOWN_TIME, 0L);
        // Example: a last attempt 2.5 hours ago is under the 10,800,000 ms window, so the method
        // returns without contacting the server.
        long currentTime = new Date().getTime();
        // 3个小时 1 * 3600 * 3 * 1000 即两次请求的最小间隔时间
        if ((currentTime - lastDownTime) < 1 * 3600 * 3 * 1000) {
            LogUtils.d(TAG, "robust请求距离上次请求在3小时以内 不在发请求");
            return;
        }
        // The timestamp is stored before any network work, so a failed fetch or download also
        // counts as an attempt for the next three hours.
        SharedPreferencesUtils.saveLongParam(MyApplication.getInstance(), SHARE_LAST_DOWN_TIME, new Date().getTime());

        // 创建保存Patch的文件夹
        File patchesDir = new File(sDownloadPatchDir);
        // mkdir creates only the last path element, which is enough here because getCacheDir()
        // returns an existing directory.
        if (!patchesDir.exists()) {
            patchesDir.mkdir();
        }
        PatchDescriptionBean patchDescription;
        // Network first: any HTTP error, non-"0000" message, version mismatch or exception makes
        // downloadDescription return null, and the cached description is tried instead.
        patchDescription = downloadDescription();
        if (patchDescription == null) {
            LogUtils.d(TAG, "http获取Robust 修复补丁描述信息失败");
            patchDescription = getDescriptionFromShare();
            if (patchDescription == null) {
                return;
            }
        }

        // 检查当前渠道是否在允许升级补丁的渠道内，渠道为空时视为全渠道
        String channel = WalleChannelReader.getChannel(getApplicationContext(), "");
        // allowChannel is split on runs of characters other than letters, digits, underscore, dot
        // or hyphen, so "huawei, xiaomi;oppo" gives huawei, xiaomi and oppo, and the channel must
        // equal one entry exactly.
        boolean channelAllowed = Arrays.asList(patchDescription.allowChannel.split("[^\\w.-]+")).contains(channel);
        // A build without a Walle channel reads as the empty default; forcing ALL_CHANNEL here
        // makes the next check pass for it whatever the server listed.
        if (TextUtils.isEmpty(channel)) {
            patchDescription.allowChannel = PatchDescriptionBean.ALL_CHANNEL;
        }
        // Continues when the description covers every channel or lists this one; for example
        // "all_channel" passes any channel, while "a,b" rejects channel "c".
        if (!TextUtils.equals(patchDescription.allowChannel, PatchDescriptionBean.ALL_CHANNEL) && !channelAllowed) {
            LogUtils.d(TAG, "不允许当前渠道版本升级此补丁");
            return;
        }

        String targetPath = getTargetPath(patchDescription.apkVersion, patchDescription.patchVersion);
        boolean downPatchSuccess = true;
        //检查本地是否下载了新的补丁，如果没有下载，则下载补丁
        File patch = new File(targetPath);
        // An existing file at this path is reused without downloading, but it still goes through
        // the MD5 check below, where a bad jar is deleted so a later run fetches it again.
        if (!patch.exists()) {
            // 下载不成功则删除文件重新下载
            downPatchSuccess = downloadPatch(patchDescription);
            if (!downPatchSuccess) {
                LogUtils.d(TAG, "下载" + patch.getAbsolutePath() + "失败");
                // Removes any partial file downloadPatch left behind, so the exists() check above
                // will not treat it as complete next time.
                deletePatchFile(patch.getAbsolutePath());
                return;
            }
        }

        // 如果下载成功则进行MD5校验
        // 校验不成功则删除本地文件，本次放弃功能修复，下次重新进行下载
        if (!MD5Util.isValidate(patch, patchDescription.md5)) {
            LogUtils.d(TAG, patch.getAbsolutePath() + " MD5校验失败");
            deletePatchFile(patch.getAbsolutePath());
            return;
        }


        // 校验成功则开始修复
        SharedPreferencesUtils.saveParam(this, SHARE_ROBUST_DESCRIPTION, JSON.toJSONString(patchDescription));
        // PatchManipulateImp receives the verified jar path and Callback receives progress; the
        // patch is applied by the executor after this method returns.
        new PatchExecutor(getApplicationContext(), new PatchManipulateImp(patch.getAbsolutePath()), new Callback()).start();
    }

    /**
     * Requests the description for the installed versionCode and returns it only when the response
     * message is "0000" and its apkVersion equals that versionCode; every other outcome logs and
     * returns null.
     */
    public PatchDescriptionBean downloadDescription() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5872)) {
            return (PatchDescriptionBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5872);
        }
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try {
            int apkVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // Builds patchUrl + "/<versionCode>?time=<current millis>", so each request URL
            // differs; TokenStore then signs it.
            String path = String.format("%s/%s?time=%s"
                    , ApiEndpoints.patchUrl, apkVersion, System.currentTimeMillis());
            path = TokenStore.buildSignedUrl(path);
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            // The 5 s read and 8 s connect timeouts bound how long the worker thread can block on
            // a slow server.
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(8000);
            conn.setRequestMethod("GET");

            if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                inputStream = conn.getInputStream();
                String patchInfo = IOUtils.toString(inputStream, "utf-8");
                LogUtils.d(TAG, "patchinfo = " + patchInfo);

                PatchBean patch = JSON.parseObject(patchInfo.toString(), PatchBean.class);
                // "0000" marks success; any other message passes the raw body to
                // TokenStore.handleAuthError.
                if ("0000".equals(patch.getMessage())) {
                    PatchDescriptionBean bean = patch.data;
                    LogUtils.d(TAG, bean.toString());
                    // Rejects a description meant for a different build, so its jar is never
                    // applied to this one.
                    if (bean.apkVersion == apkVersion) {
                        return bean;
                    } else {
                        LogUtils.d(TAG, "下载patch描述中的apkVersion不匹配 当前的apkVersion = " + apkVersion);
                        return null;
                    }
                } else {
                    TokenStore.getInstance().handleAuthError(patchInfo);
                    return null;
                }
            } else {
                LogUtils.d(TAG, "下载patch描述文件失败:responseCode = " + conn.getResponseCode());
            }
        } catch (Exception e) {
            LogUtils.d(TAG, "下载patch描述文件失败: " + e.getMessage());
        } finally {
            // Runs on every exit path, including the early returns inside the try.
            close(inputStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Parses the JSON saved by onHandleIntent and returns it only if its apkVersion still equals
     * the installed versionCode, so an app upgrade makes the cache unusable; missing, unparsable
     * or mismatched data yields null.
     */
    private PatchDescriptionBean getDescriptionFromShare() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5873)) {
            return (PatchDescriptionBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5873);
        }
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            String patchDescriptionInfo = SharedPreferencesUtils.getParam(this, SHARE_ROBUST_DESCRIPTION);
            if (TextUtils.isEmpty(patchDescriptionInfo)) {
                LogUtils.d(TAG, "share中不存在patch描述信息");
                return null;
            }
            PatchDescriptionBean bean = JSON.parseObject(patchDescriptionInfo, PatchDescriptionBean.class);
            if (bean.apkVersion == versionCode) {
                return bean;
            } else {
                LogUtils.d(TAG, "share中patch描述中的apkVersion不匹配 当前的apkVersion = " + versionCode);
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns true only after a 200 response has been fully copied to getTargetPath; on false the
     * caller deletes whatever partial file was written.
     */
    public boolean downloadPatch(PatchDescriptionBean bean) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 5874)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, 5874)).booleanValue();
        }
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(bean.patchUrl + "?time=" + System.currentTimeMillis());
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(8000);
            conn.setRequestMethod("GET");

            if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                inputStream = conn.getInputStream();
                String targetFile = getTargetPath(bean.apkVersion, bean.patchVersion);
                // Creates or truncates the target file, which requires the patch directory that
                // onHandleIntent creates first.
                outputStream = new FileOutputStream(targetFile);
                IOUtils.copy(inputStream, outputStream);
                LogUtils.d(TAG, "下载patch文件成功------------------------------------------- ");
                return true;
            } else {
                LogUtils.d(TAG, "下载patch文件失败:responseCode = " + conn.getResponseCode());
            }
        } catch (Exception e) {
            LogUtils.d(TAG, "下载patch文件失败: " + e.getMessage());
        } finally {
            close(inputStream);
            // close swallows its own exceptions, so a failure closing one stream cannot skip
            // closing the other or releasing the connection.
            close(outputStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return false;
    }

    private void deletePatchFile(String patchFileName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patchFileName}, this, changeQuickRedirect, false, 5875)) {
            PatchProxy.accessDispatchVoid(new Object[]{patchFileName}, this, changeQuickRedirect, false, 5875);
            return;
        }
        File patchFile = new File(patchFileName);
        // The result of delete() is ignored; a leftover file is caught by the MD5 check on a later
        // run.
        patchFile.delete();
    }

    /**
     * Accepts null and prints exceptions instead of rethrowing them, so cleanup in a finally block
     * never replaces the method's return value.
     */
    private void close(Closeable obj) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 5876)) {
            PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 5876);
            return;
        }
        try {
            if (obj != null) {
                obj.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fastjson fills this envelope of the description response: message "0000" marks success and
     * data carries the description; status is not read in this file.
     */
    public static class PatchBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String message;
        public String status;
        public DownloadPatchService.PatchDescriptionBean data;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public PatchDescriptionBean getData() {
            return data;
        }

        public void setData(PatchDescriptionBean data) {
            this.data = data;
        }

    }

    /**
     * Describes one patch as sent by the server and as cached in preferences; fastjson fills and
     * serializes it through these accessors, while the outer class reads the private fields
     * directly.
     */
    public static class PatchDescriptionBean {
        /**
         * allowChannel value meaning every channel; onHandleIntent also assigns it when the build
         * has no channel.
         */
        public static final String ALL_CHANNEL = "all_channel";
        public static ChangeQuickRedirect changeQuickRedirect;
        private int apkVersion;
        private int patchVersion;
        private String allowChannel;
        private String patchUrl;
        private String md5;

        public int getApkVersion() {
            return apkVersion;
        }

        public void setApkVersion(int apkVersion) {
            this.apkVersion = apkVersion;
        }

        public int getPatchVersion() {
            return patchVersion;
        }

        public void setPatchVersion(int patchVersion) {
            this.patchVersion = patchVersion;
        }

        public String getAllowChannel() {
            return allowChannel;
        }

        public void setAllowChannel(String allowChannel) {
            this.allowChannel = allowChannel;
        }

        public String getPatchUrl() {
            return patchUrl;
        }

        public void setPatchUrl(String patchUrl) {
            this.patchUrl = patchUrl;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        @Override
        public String toString() {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5867)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5867);
            }
            // Used for the debug log after a successful description download.
            return "PatchDescriptionBean{" +
                    "apkVersion=" + apkVersion +
                    ", patchVersion=" + patchVersion +
                    ", allowChannel='" + allowChannel + '\'' +
                    ", patchUrl='" + patchUrl + '\'' +
                    ", md5='" + md5 + '\'' +
                    '}';
        }
    }

    /**
     * Every method here only logs, so a failed apply is not retried until onHandleIntent next gets
     * past the throttle.
     */
    class Callback implements RobustCallBack {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPatchListFetched(boolean result, boolean isNet) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Boolean(result), new Boolean(isNet)}, this, changeQuickRedirect, false, 5862)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Boolean(result), new Boolean(isNet)}, this, changeQuickRedirect, false, 5862);
                return;
            }
            LogUtils.d(TAG, " robust arrived in onPatchListFetched");
        }

        @Override
        public void onPatchFetched(boolean result, boolean isNet, Patch patch) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Boolean(result), new Boolean(isNet), patch}, this, changeQuickRedirect, false, 5863)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Boolean(result), new Boolean(isNet), patch}, this, changeQuickRedirect, false, 5863);
                return;
            }
            LogUtils.d(TAG, " robust arrived in onPatchFetched");
        }

        @Override
        public void onPatchApplied(boolean result, Patch patch) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Boolean(result), patch}, this, changeQuickRedirect, false, 5864)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Boolean(result), patch}, this, changeQuickRedirect, false, 5864);
                return;
            }
            // The result flag chooses the success or failure word appended to the patch name in
            // the log.
            LogUtils.d(TAG, "--------------------------------------------" + "Robust patch" + patch.getName() + " 修复" + (result ? "成功" : "失败"));
        }

        @Override
        public void logNotify(String log, String where) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{log, where}, this, changeQuickRedirect, false, 5865)) {
                PatchProxy.accessDispatchVoid(new Object[]{log, where}, this, changeQuickRedirect, false, 5865);
                return;
            }
            LogUtils.d(TAG, " robust arrived in logNotify " + where);
        }

        @Override
        public void exceptionNotify(Throwable throwable, String where) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{throwable, where}, this, changeQuickRedirect, false, 5866)) {
                PatchProxy.accessDispatchVoid(new Object[]{throwable, where}, this, changeQuickRedirect, false, 5866);
                return;
            }
            throwable.printStackTrace();
            LogUtils.d(TAG, " robust arrived in exceptionNotify " + where);
        }

    }
}
