/*
 * Downloads an update APK in the background and drives the user-facing steps around it.
 * onStartCommand reads the launch extras, then handleLaunchSource chooses between a prompt dialog,
 * an install of an already downloaded file, or a new download. A download runs showDownloadStart,
 * prepareApkFile and then startDownload. DownloadTask then streams the file to a fixed directory
 * and posts progress, success or failure messages to the static DownloadHandler, which updates a
 * single notification, installs on success and stops the service. The static downloading and
 * downloadComplete flags keep their values across service starts within the process.
 */
package com.tordeza.support.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.tordeza.R;
import com.tordeza.application.ActivityStack;
import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.FileUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.tools.ApiEndpoints;
import com.tordeza.tools.VersionHelper;
import com.tordeza.view.VersionUpdateDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {
    /**
     * When patchRedirect is set and PatchProxy.isSupport accepts a call, a guarded method passes
     * its arguments to PatchProxy.accessDispatch or accessDispatchVoid and returns that result
     * instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared with DownloadTask, which posts to it from its worker thread. It is created in
     * onStartCommand on the main thread, so its messages are handled there.
     */
    private static DownloadHandler handler;
    private RemoteViews notificationView;
    private static Notification notification;
    private static NotificationManager notificationManager;
    /**
     * Built in showDownloadStart and attached to the notification once progress reaches 100.
     */
    private static Intent installIntent;
    /**
     * Becomes true only when the first progress message arrives, and false again after success or
     * failure. handleLaunchSource checks it to avoid starting a second download.
     */
    private static boolean downloading;
    /**
     * Set only on success and never cleared here. Paired with apkExists, it lets a later launch
     * install without downloading again.
     */
    private static boolean downloadComplete;
    private String serviceVersion;
    private int fromWelcome;
    private int fromAbout;
    private int fromMain;
    /**
     * Forced-update flag from the launch extras. When set, the current activity is closed as the
     * download or install begins.
     */
    boolean mustUpdate;
    /**
     * Created lazily with the application context, reused across starts, and dismissed in
     * onDestroy.
     */
    private VersionUpdateDialog updateDialog;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts the service, only replaces the handler and
        // leaves the earlier fields unchanged. All extras are read before handleLaunchSource,
        // which depends on them.
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, patchRedirect, false, 5908)) {
            // A new handler bound to this instance is created on each start, so messages from a
            // running task reach the live service through its weak reference.
            DownloadService.handler = new DownloadHandler(this);
            if (intent != null) {
                this.mustUpdate = intent.getBooleanExtra("must_update", false);
                this.serviceVersion = intent.getStringExtra("service_version");
                this.fromWelcome = intent.getIntExtra("from_welcome", -1);
                this.fromAbout = intent.getIntExtra("from_about", -1);
                this.fromMain = intent.getIntExtra("from_main", -1);

                this.handleLaunchSource();
            }
            return super.onStartCommand(intent, flags, startId);
        }
        return (int) PatchProxy.accessDispatch(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, patchRedirect, false, 5908);
    }

    private void handleLaunchSource() {
        // Only a main-screen launch (fromMain 1) or an about-screen launch (fromAbout 2) has any
        // effect; other sources return without action. Main-screen launches prompt with a dialog,
        // while about-screen launches start downloading at once.
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5909)) {
            /**
             * show current 'downloading' state
             * confirm to download apk or wait
             */
            if (1 == this.fromMain) {
                // While a download runs, a forced update only tells the user to wait and closes
                // the current activity; an optional update does nothing.
                if (downloading) {
                    if (this.mustUpdate) {
                        CommUtils.showToast(DownloadService.this, R.string.please_input_later);
                        ActivityStack.getInstance().finishCurrent();
                    }
                } else {
                    // A finished download whose file is still present is installed directly. If
                    // the file was removed, the prompt shows again.
                    if (downloadComplete && this.apkExists()) {
                        VersionHelper.installApk(this.serviceVersion);
                        if (this.mustUpdate) {
                            ActivityStack.getInstance().finishCurrent();
                        }
                    } else {
                        // One dialog instance is reused across starts. Its listener is set after
                        // show and starts the download on click.
                        if (null == this.updateDialog) {
                            this.updateDialog = new VersionUpdateDialog(MyApplication.getInstance(), this.mustUpdate);
                        }
                        this.updateDialog.show();
                        this.updateDialog.setListener(new DownloadClickListener(DownloadService.this));
                    }
                }
            } else if (2 == this.fromAbout) {
                // From the about screen, a running download is left alone and no dialog appears.
                if (!downloading) {
                    if (downloadComplete && this.apkExists()) {
                        VersionHelper.installApk(this.serviceVersion);
                    } else {
                        this.showDownloadStart();
                        this.prepareApkFile();
                    }
                }
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 5909);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5910)) {
            super.onDestroy();
            if (null != this.updateDialog) {
                this.updateDialog.dismiss();
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 5910);
        }
    }

    private Intent createInstallIntent() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5911)) {
            String apkUrl = "file://" + FileUtils.getRootFilePath() + "/tordeza/tordeza-" + this.serviceVersion + ".apk";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(apkUrl), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
        return (Intent) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5911);
    }

    /**
     * Checks for <root>/tordeza/tordeza-<version>.apk. With version 2.1 that is tordeza-2.1.apk,
     * so a download of another version counts as absent.
     */
    private boolean apkExists() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5912)) {
            String filePath = FileUtils.getRootFilePath() + "/tordeza";
            String fileName = "tordeza-" + this.serviceVersion + ".apk";
            File file = new File(filePath, fileName);
            return file.exists();
        }
        return (boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5912);
    }

    /**
     * Deletes an earlier copy of this version's APK so the task writes a fresh file, or creates
     * the directory when the file is missing, then starts the task. mkdir creates only the last
     * path element; DownloadTask also creates the directory before writing.
     */
    final void prepareApkFile() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5913)) {
            final String filePath = FileUtils.getRootFilePath() + "/tordeza";
            String fileName = "tordeza-" + this.serviceVersion + ".apk";
            File file = new File(filePath, fileName);
            if (!file.exists()) {
                file = new File(filePath);
                file.mkdir();
            } else {
                file.delete();
            }

            this.startDownload();
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 5913);
        }
    }

    private void startDownload() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5914)) {
            // The task reads the static handler, so this must run after onStartCommand has set it.
            // The URL is fixed, and the version only names the output file.
            DownloadTask task = new DownloadTask(ApiEndpoints.apkDownloadUrl, this.serviceVersion, this.mustUpdate);
            task.execute();
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 5914);
        }
    }

    /**
     * Builds installIntent before the first notification so the 100 percent notification can
     * attach it, then shows the start text at 0 percent.
     */
    final void showDownloadStart() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5916)) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            DownloadService.installIntent = this.createInstallIntent();
            this.updateProgressNotification("开始下载", 0);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 5916);
        }
    }

    /**
     * Each call builds a new notification under id 0, replacing the previous one, so a single
     * entry tracks the whole download. The RemoteViews layout is kept, and only its texts and bar
     * change.
     */
    private void updateProgressNotification(String text, int progress) {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{text, new Integer(progress)}, this, patchRedirect, false, 5917)) {
            DownloadService.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
            if (null == this.notificationView) {
                this.notificationView = new RemoteViews(this.getPackageName(), R.layout.layout_notification);
            }
            this.notificationView.setTextViewText(R.id.tv_download, text);
            this.notificationView.setTextViewText(R.id.tv_download_progress, progress + "%");
            // The bar has a maximum of 100 and is drawn indeterminate when the device model name
            // starts with HM or MI.
            this.notificationView.setProgressBar(R.id.pb_download, 100, progress, Build.MODEL.startsWith("HM") || Build.MODEL.startsWith("MI"));
            builder.setContent(this.notificationView);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setAutoCancel(true);
            DownloadService.notification = builder.build();
            // Only the completed notification opens the installer when tapped; setAutoCancel
            // removes it after the tap.
            if (100 <= progress) {
                DownloadService.notification.contentIntent = PendingIntent.getActivity(this, 0, DownloadService.installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            DownloadService.notificationManager.notify(0, DownloadService.notification);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{text, new Integer(progress)}, this, patchRedirect, false, 5917);
        }
    }

    /**
     * Streams the APK on a worker thread and reports through the outer static handler. It sends
     * what code 2 for progress (arg1 is the percent), 1 when done (obj is the version) and 3 on
     * failure, and it holds no reference to the service.
     */
    static class DownloadTask extends AsyncTask<Void, Integer, Boolean> {
        public static ChangeQuickRedirect patchRedirect;
        private String url;
        private String version;
        private boolean forceUpdate;

        public DownloadTask(String url, String version, boolean forceUpdate) {
            this.url = url;
            this.version = version;
            this.forceUpdate = forceUpdate;
        }

        protected Boolean doInBackground(Void... params) {
            if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 5906)) {
                HttpURLConnection conn = null;
                BufferedInputStream inputStream = null;
                FileOutputStream outputStream = null;
                int progress = 0;
                try {
                    conn = (HttpURLConnection) (new URL(this.url)).openConnection();
                    conn.setConnectTimeout(10 * 1000);
                    conn.setRequestMethod("GET");

                    int responseCode = conn.getResponseCode();
                    // Any status other than 200 reports failure before any file is opened, so
                    // nothing is written.
                    if (HttpURLConnection.HTTP_OK != responseCode) {
                        handler.sendEmptyMessage(3);
                        return false;
                    }

                    // getContentLength gives -1 when the size is unknown, in which case percent
                    // stays 0.
                    int length = conn.getContentLength();
                    LogUtils.e("update", "length-->" + length);
                    String filePath = FileUtils.getRootFilePath() + "/tordeza";
                    FileUtils.createDirectory(filePath);
                    String fileName = "tordeza-" + this.version + ".apk";
                    File outputFile = new File(filePath, fileName);

                    inputStream = new BufferedInputStream(conn.getInputStream());
                    outputStream = new FileOutputStream(outputFile);
                    byte[] writeBuffer = new byte[1024];
                    int len = 0;
                    int notifiedProgress = 0;
                    while (-1 != (len = inputStream.read(writeBuffer))) {
                        progress += len;
                        // Multiplying by 100L keeps the product in long range; an int product
                        // would overflow for files above about 21 MB.
                        int percent = length > 0 ? (int) (progress * 100L / length) : 0;
                        // report progress in steps of 10 percent
                        if (0 == notifiedProgress || percent - 10 > notifiedProgress) {
                            // The first chunk always reports 10, and later reports rise by 10 only
                            // when the true percent exceeds the last report by more than 10, so
                            // the shown value trails. With a 100000-byte file, the report of 20
                            // goes out at 21 percent, about 21000 bytes. With an unknown length,
                            // only the first report is sent.
                            notifiedProgress = notifiedProgress + 10;
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            message.arg1 = notifiedProgress;
                            handler.sendMessage(message);
                        }

                        outputStream.write(writeBuffer, 0, len);
                    }

                    // Sent 200 ms later while the finally block flushes and closes the output. The
                    // handler installs the version carried in obj.
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    if (this.forceUpdate)
                        message.arg1 = 4;
                    message.obj = this.version;
                    handler.sendMessageDelayed(message, 200);

                } catch (IOException e) {
                    // Any I/O error, including a failed connect or a read cut off midway, reports
                    // failure. Bytes already written stay on disk.
                    handler.sendEmptyMessage(3);
                    e.printStackTrace();
                    return false;
                } finally {
                    // Each resource is closed in its own try, so one close failure does not skip
                    // the others.
                    if (null != outputStream) {
                        try {
                            outputStream.flush();
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (null != inputStream) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (null != conn) {
                        conn.disconnect();
                    }
                }
                return true;
            } else {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 5906);
            }
        }
    }

    /**
     * Runs on the thread that created it, the main thread via onStartCommand. It holds the service
     * weakly, so queued messages do not keep a destroyed service alive, and messages arriving
     * after collection are dropped.
     */
    static class DownloadHandler extends Handler {

        public static ChangeQuickRedirect patchRedirect;
        private WeakReference<DownloadService> serviceRef;

        public DownloadHandler(DownloadService service) {
            this.serviceRef = new WeakReference<DownloadService>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, 5907)) {
                super.handleMessage(msg);
                DownloadService service = this.serviceRef.get();
                if (null != service) {
                    String tips = "";
                    // Success marks the download complete, shows 100 percent with the install tap
                    // target, starts the installer, clears can_update and stops the service.
                    // Failure shows 0 percent and stops it. A progress message only updates the
                    // notification. The notification stays after stopSelf.
                    switch (msg.what) {
                        case 1:
                            downloading = false;
                            downloadComplete = true;
                            tips = "下载成功";
                            service.updateProgressNotification(tips, 100);
                            VersionHelper.installApk((String) msg.obj);
                            SharedPreferencesUtils.saveBooleanParam(service, "can_update", false);
                            service.stopSelf();

                            break;
                        case 3:
                            downloading = false;
                            tips = "下载失败";
                            service.updateProgressNotification(tips, 0);
                            service.stopSelf();
                            break;
                        case 2:
                            downloading = true;
                            tips = "正在下载";
                            service.updateProgressNotification(tips, msg.arg1);
                            break;
                    }

                }
            } else {
                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, patchRedirect, false, 5907);
            }
        }
    }
}
