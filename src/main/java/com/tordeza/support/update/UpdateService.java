/*
 * Checks the server for an update on a worker thread and routes the result by launch source.
 * onHandleIntent calls fetchUpdateInfo and stores the returned version, forced flag and
 * description in shared preferences. For a welcome launch it then sets WelcomeActivity.startState.
 * Otherwise it records can_update and, when an update is forced or needed, passes the source
 * extras to DownloadService. fetchUpdateInfo sends a signed GET request and returns null on any
 * failure, which onHandleIntent treats as having no info.
 */
package com.tordeza.support.update;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.finalteam.toolsfinal.io.IOUtils;

import com.alibaba.fastjson.JSON;
import com.tordeza.activity.WelcomeActivity;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.model.response.UpdateInfoModel;
import com.tordeza.tools.ApiEndpoints;
import com.tordeza.tools.TokenStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Closeable;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends IntentService {
    public static ChangeQuickRedirect patchRedirect;


    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService calls this on its worker thread, so the blocking request below does not
        // hold up the caller.
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{intent}, this, patchRedirect, false, 5919)) {
            // Each source extra defaults to -1, so only a caller that sets it to 1 counts as a
            // welcome or main launch.
            final int fromWelcome = intent.getIntExtra("from_welcome", -1);
            final int fromAbout = intent.getIntExtra("from_about", -1);
            final int fromMain = intent.getIntExtra("from_main", -1);
            Context mContext = getApplicationContext();
            int versionCode = 0;
            try {
                PackageManager pm = mContext.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
                versionCode = pi.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            try {
                UpdateInfoModel.Info serviceInfo = this.fetchUpdateInfo();
                if (null != serviceInfo) {
                    String serviceCode = serviceInfo.getVersion();
                    boolean isMustUpdate = serviceInfo.isForced();
                    boolean canUpdate = serviceInfo.isNeed();
                    serviceInfo.getMinVersion();
                    String info = serviceInfo.content;

                    String serviceCodeString = "" + serviceCode;
                    // Preferences are written before any branch, so every successful check leaves
                    // the latest server values whatever the source.
                    SharedPreferencesUtils.saveParam(mContext, "ServiceCode", serviceCode);
                    SharedPreferencesUtils.saveBooleanParam(mContext, "must_update", isMustUpdate);
                    SharedPreferencesUtils.saveParam(mContext, "update_version_info", info);
                    SharedPreferencesUtils.saveParam(mContext, "version_name", serviceCodeString);
                    // A welcome launch never starts a download: startState becomes 2 when the
                    // server status is false and 1 otherwise.
                    if (1 == fromWelcome) {
                        if (!serviceInfo.isServerStatus()) {
                            WelcomeActivity.startState = 2;
                        } else {
                            WelcomeActivity.startState = 1;
                        }
                        this.stopSelf();
                    } else {
                        // Outside the welcome flow, can_update follows the server. It is false
                        // when the update is neither forced nor needed. Otherwise it is true, and
                        // DownloadService receives the forced flag, the version and all three
                        // source values to choose its own behaviour.
                        if (!(isMustUpdate || canUpdate)) {
                            SharedPreferencesUtils.saveBooleanParam(getApplicationContext(), "can_update", false);

                        } else {
                            SharedPreferencesUtils.saveBooleanParam(getApplicationContext(), "can_update", true);
                            Intent downloadIntent = new Intent(this, DownloadService.class);
                            downloadIntent.putExtra("must_update", isMustUpdate);
                            downloadIntent.putExtra("service_version", serviceCode);
                            downloadIntent.putExtra("from_welcome", fromWelcome);
                            downloadIntent.putExtra("from_about", fromAbout);
                            downloadIntent.putExtra("from_main", fromMain);

                            this.startService(downloadIntent);
                            this.stopSelf();
                        }
                    }
                } else if (1 == fromWelcome) {
                    // With no info, only a welcome launch changes startState, setting it to 1;
                    // other sources do nothing.
                    WelcomeActivity.startState = 1;
                }

            } catch (Exception e) {
                e.printStackTrace();
                // An exception during the check sets startState to 1 whatever the source.
                WelcomeActivity.startState = 1;
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{intent}, this, patchRedirect, false, 5919);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public UpdateInfoModel.Info fetchUpdateInfo() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5920)) {
            HttpURLConnection conn = null;
            InputStream jsonInputStream = null;
            try {
                PackageManager pm = getPackageManager();
                PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
                String curVerName = pi.versionName;

                // Builds <checkUpdateUrl>/Android?version=<versionName>&time=<millis>, for example
                // .../Android?version=1.2.0&time=<current millis>, which TokenStore signs before
                // connecting.
                String plainPath = String.format("%s/Android?version=%s&time=%s", ApiEndpoints.checkUpdateUrl, curVerName, System.currentTimeMillis());

                conn = (HttpURLConnection) new URL(TokenStore.buildSignedUrl(plainPath)).openConnection();
                // Reads time out after 5 s and connects after 8 s. A timeout throws into the
                // catch, which returns null.
                conn.setReadTimeout(5 * 1000);
                conn.setConnectTimeout(8 * 1000);
                conn.setRequestMethod("GET");

                int responseCode = conn.getResponseCode();
                // Non-200 responses return null without reading the body.
                if (HttpURLConnection.HTTP_OK != responseCode) {
                    LogUtils.d("UpdateService", "下载更新文件描述失败:responseCode = " + conn.getResponseCode());
                    return null;
                }

                jsonInputStream = conn.getInputStream();
                // The body is read whole as UTF-8 and parsed with fastjson into UpdateInfoModel.
                String json = IOUtils.toString(jsonInputStream, "utf-8");
                LogUtils.d("UpdateService", "updateinfo = " + json);
                final UpdateInfoModel model = JSON.parseObject(json, UpdateInfoModel.class);
                // Only the message "0000" yields the data; any other reply is passed whole to
                // TokenStore.handleAuthError and returns null. A body that parses to null throws
                // here and also ends as null.
                if ("0000".equals(model.getMessage())) {
                    return model.data;
                } else {
                    TokenStore.getInstance().handleAuthError(json);
                    return null;
                }

            } catch (Exception e) {
                LogUtils.d("UpdateService", "下载更新文件描述文件失败: " + e.getMessage());
                return null;
            } finally {
                // Runs on every return path, including the early non-200 return, when the stream
                // is still null.
                this.closeQuietly(jsonInputStream);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        } else {
            return (UpdateInfoModel.Info) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5920);
        }
    }

    /**
     * Null-safe close that prints and swallows any exception, so cleanup in finally cannot replace
     * the method's result.
     */
    private void closeQuietly(Closeable t) {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{t}, this, patchRedirect, false, 5921)) {
            if (null != t) {
                try {
                    t.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{t}, this, patchRedirect, false, 5921);
        }
    }
}
