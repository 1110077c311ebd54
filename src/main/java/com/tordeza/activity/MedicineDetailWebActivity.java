/*
 * Shows one medical knowledge page in a WebView for one of three knowledge types and, for clinical
 * guidelines (type 3), lets the user download the linked PDF and open it in the MuPDF
 * DocumentActivity. The Intent extras read in initActivity choose the page URL and which bottom
 * buttons initView shows, and handleUrlLoading updates the same file fields when the page
 * navigates to another guideline. A DownloadTask streams the file into a fixed directory on a
 * worker thread and reports start, progress, failure, cancellation and success to ActivityHandler
 * as message codes 2, 3, 1, 0 and 4, which update the buttons on the UI thread. The file fields
 * (fileName, fileSize, fileUrl, localPath) are shared by the UI, the handler and the task.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.FileUtils;
import com.tordeza.model.response.GetCaseGuideListResModel;
import com.tordeza.share.dialog.ShareDialog;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.WxShare;
import com.hwangjr.rxbus.RxBus;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * Also serves as the ShareDialog's item listener, so clickItem receives the chosen share target.
 */
public class MedicineDetailWebActivity extends BaseActivity implements
        View.OnClickListener, IClickItemListener {
    /**
     * Filled from the Intent, or from pdfDataBean and later page navigation; detailName is the
     * title used when sharing.
     */
    private String detailId, detailName;
    private int knowledgeType;
    private String pageUrl;

    private WebView webView;
    ShareDialog shareDialog;

    /**
     * Computed once when the class loads; every saved PDF goes directly into this directory, named
     * by fileName.
     */
    private static final String pdfDirPath = FileUtils.getRootFilePath() + "tordeza/pdf";
    private ActivityHandler handler;
    /**
     * Only one download is tracked; navigation, onPause and onDestroy cancel it only while it is
     * RUNNING.
     */
    private AsyncTask<String, Integer, String> downloadTask;
    private Button downloadButton;
    private Button readButton;
    /**
     * Empty or null means the current guideline has no downloaded file yet, and openArticle then
     * starts a download instead of opening the viewer.
     */
    private String localPath;
    private String fileName, fileSize, fileUrl;
    private FrameLayout container;

    private boolean downloaded=false;

    public static void startByDetail(Context context, String detailId, String detailName, int knowledgeType) {
        Intent intent=new Intent(context, MedicineDetailWebActivity.class);
        intent.putExtra("detailId", detailId);
        intent.putExtra("detailName",detailName);
        intent.putExtra("knowledgeType", knowledgeType);
        context.startActivity(intent);
    }

    /**
     * Guideline entry point: the parcelable bean supplies the guide id and file metadata, and no
     * detailName extra is sent.
     */
    public static void startByGuide(Context context, GetCaseGuideListResModel.DataBean dataBean, int knowledgeType) {
        Intent intent=new Intent(context, MedicineDetailWebActivity.class);
        intent.putExtra("knowledgeType", knowledgeType);
        intent.putExtra("pdfDataBean", dataBean);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_medicine_detail_web);
        detailId=getIntent().getStringExtra("detailId");
        // A missing extra gives -1, which matches no branch in initView, leaving pageUrl null and
        // the title empty.
        knowledgeType=getIntent().getIntExtra("knowledgeType", -1);
        detailName=getIntent().getStringExtra("detailName");
        GetCaseGuideListResModel.DataBean pdfDataBean = getIntent().getParcelableExtra("pdfDataBean");
        // A guide bean overrides detailId and makes the file name the share title, so the
        // guideline page and download button both refer to that file.
        if (pdfDataBean!=null){
            detailId=pdfDataBean.getGuide_id();
            fileSize=pdfDataBean.getFile_size();
            fileUrl=pdfDataBean.getFile_url();
            fileName=pdfDataBean.getFile_name();
            detailName=fileName;
        }
    }

    @Override
    protected void initView() {

        RelativeLayout bottomLayout = findViewById(R.id.rl_bottom);
        View viewDivider = findViewById(R.id.view_divider);
        TextView titleTv=findViewById(R.id.tv_title);
        container = findViewById(R.id.fl_container);
        // Created in code and added to the container so onDestroy can detach and destroy it
        // explicitly.
        webView=new WebView(getApplicationContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(webView, params);

        downloadButton=findViewById(R.id.btn_download_article);
        readButton=findViewById(R.id.btn_read_article);
        String title="";
        // Types 1 and 2 show only the page and hide the bottom bar; type 3 also shows download or
        // read depending on whether the file already exists on disk.
        if(1 == knowledgeType) {
            pageUrl="http://www.mediapp.example/manager_platform/courseH5/html/medicalKnowledge/medicalKnowledge.html?knowledge_id="+detailId;
            title=getString(R.string.medicine_disease_knowledge);
            bottomLayout.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        } else if(2 == knowledgeType) {
            pageUrl="http://www.mediapp.example/manager_platform/courseH5/html/medicalKnowledge/medicalKnowledge.html?drug_helper_id="+detailId+"#/pharmacyassistant";
            title=getString(R.string.medicine_assistant);
            bottomLayout.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }else if(3 == knowledgeType) {
            pageUrl="http://www.mediapp.example/manager_platform/courseH5/html/medicalKnowledge/medicalKnowledge.html?guide_id="+detailId+"#/clinicalguideline";
            title=getString(R.string.medicine_clinic_guidance);
            bottomLayout.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
            localPath=getLocalFilePath();
            if(TextUtils.isEmpty(localPath)) {
                readButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                // Progress starts at "0KB" against the server-reported size; DownloadTask replaces
                // the first value as bytes arrive.
                downloadButton.setText(getString(R.string.medicine_download_article,"0KB",fileSize));
            }else {
                readButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
            }
        }
        titleTv.setText(title);
        initWebView();

        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.ib_share).setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        readButton.setOnClickListener(this);
    }

    private void initWebView() {

        // Keeps the default agent string and appends an app marker to it instead of replacing it.
        String userAgent = webView.getSettings().getUserAgentString();
        webView.setLongClickable(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString(userAgent + "; tordeza /");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The client receives this activity; handleUrlLoading below is public so it can be called
        // with each navigated URL.
        webView.setWebViewClient(new MedicineDetailWebViewClient(this));
    }

    /**
     * Any navigation aborts a running download, because the file fields it reads are about to be
     * replaced by the new page's query parameters.
     */
    public boolean handleUrlLoading(WebView view, String url){
        if( downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING ) {
            downloadTask.cancel(true);
        }
        Uri uri = Uri.parse(url) ;

        view.loadUrl(url) ;
        // For guideline links the query parameters file_name, file_size, file_url and guide_id
        // describe the new file; the button is re-enabled because an earlier download may have
        // left it disabled, and pageUrl is rebuilt so sharing points at the new guideline.
        if(uri.getPath().contains("/medicalKnowledge")){
            fileName=uri.getQueryParameter("file_name");
            detailName=fileName;
            fileSize=uri.getQueryParameter("file_size");
            fileUrl=uri.getQueryParameter("file_url");
            String guide_id = uri.getQueryParameter("guide_id");
            localPath=getLocalFilePath();
            if(TextUtils.isEmpty(localPath)) {
                readButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.setEnabled(true);
                downloadButton.setText(getString(R.string.medicine_download_article,"0KB",fileSize));
            }else {
                readButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
            }
            pageUrl = "http://www.mediapp.example/manager_platform/courseH5/html/medicalKnowledge/medicalKnowledge.html?guide_id=" + guide_id + "#/clinicalguideline";
        }
        // Always reports the URL as handled, after having loaded it into the view itself.
        return true ;
    }
    @Override
    protected void initData() {
        webView.loadUrl(pageUrl);
        // The handler must exist before any DownloadTask runs, since the task posts to it from
        // onPreExecute onward; downloads start only from a button click.
        handler=new ActivityHandler(this);
    }

    /**
     * Opens the saved file if one exists, otherwise downloads from the CDN path in fileUrl; with
     * neither set, nothing happens and the download button stays disabled.
     */
    private void openArticle() {
        if(!TextUtils.isEmpty(localPath)) {
            openPdfViewer();
        } else if (!TextUtils.isEmpty(fileUrl)){
            downloadTask =new DownloadTask().execute("http://cdn.mediapp.example/"+fileUrl);
        }

    }

    private void openPdfViewer() {
        Uri path = Uri.fromFile(new File(localPath));
        Intent intent = new Intent(this, DocumentActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(path);
        startActivity(intent);
    }

    /**
     * Resolves fileName inside pdfDirPath and rejects any name whose canonical path leaves that
     * directory. For base /r/tordeza/pdf, "a.pdf" gives /r/tordeza/pdf/a.pdf and is returned,
     * while "../a.pdf" resolves to /r/tordeza/a.pdf and gives null; an IOException also gives
     * null.
     */
    private File getPdfFile() {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        try {
            File base = new File(pdfDirPath).getCanonicalFile();
            File file = new File(base, fileName).getCanonicalFile();
            // The appended separator keeps a sibling such as /r/tordeza/pdfx from matching the
            // prefix, and also rejects a name that resolves to the directory itself.
            if (file.getPath().startsWith(base.getPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns "" both for no name and for no file on disk, so callers test TextUtils.isEmpty
     * rather than null. The returned string is built from the raw name, not the canonical path
     * checked by getPdfFile.
     */
    private String getLocalFilePath(){
        if (TextUtils.isEmpty(fileName)){
            return "";
        }else {
            File file = getPdfFile();
            if (file != null && file.exists()){
                return pdfDirPath+"/"+fileName;
            }else {
                return "";
            }
        }
    }

    /**
     * Returns false when there is nothing to delete, when the name fails the directory check, or
     * when the delete itself fails.
     */
    private boolean deleteLocalFile(){
        if (TextUtils.isEmpty(getLocalFilePath())){
            return false;
        }else {
            File file = getPdfFile();
            return file != null && file.delete();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_share:
                if (shareDialog==null){
                    shareDialog = new ShareDialog(this, this);
                }
                shareDialog.show();
                break;
            case R.id.btn_read_article:
                if (!CommUtils.isFastClick()){
                    openArticle();
                }
                break;
            case R.id.btn_download_article:
                if (!CommUtils.isFastClick()){
                    // Disabled until the task reports back: message 0 or 1 re-enables it, and
                    // message 4 hides it.
                    downloadButton.setEnabled(false);
                    openArticle();
                }
                break;
        }
    }

    @Override
    public void clickItem(View view, int position) {
        // Names containing "pdf" lose their last extension for the share title, so "guide.pdf" is
        // shared as "guide".
        String title=detailName;
        if(detailName.contains("pdf")) {
            int index = detailName.lastIndexOf(".");
            title = index >= 0 ? detailName.substring(0,index) : detailName;
        }
        // Positions follow the ShareDialog item order; any position other than 0 to 3 shares
        // nothing.
        switch (position) {
            case 0:
                //QQ空间分享
                QQShareLauncher.shareLinkVariantToZone(this, pageUrl, TextUtils.isEmpty(title)?"":title);
                break;
            case 1:
                //QQ分享
                QQShareLauncher.shareLinkVariant(this, pageUrl, TextUtils.isEmpty(title)?"":title);
                break;
            case 2:
                //微信好友分享
                WxShare.shareKnowledgeToFriend(this, pageUrl, TextUtils.isEmpty(title)?"":title);
                break;
            case 3:
                //微信朋友圈分享
                WxShare.shareKnowledgeToTimeline(this, pageUrl, TextUtils.isEmpty(title)?"":title);
                break;
        }
    }

    /**
     * Scales to bytes, KB or MB with binary steps and two decimals. For example 500 gives
     * "500bytes", 1536 gives 1536/1024 = 1.5 and "1.50KB", and 3145728 gives "3.00MB"; a negative
     * size is treated as 0, and 1 GB or more gives "size: error".
     */
    public String formatSize(long size) {
        if (size < 0 ) {
            size = 0;
        }
        DecimalFormat df = new DecimalFormat("####.00");
        if (size < 1024) {
            return size + "bytes";
        } else if (size < 1024 * 1024) {
            float kSize = ((float) size) / 1024;
            return df.format(kSize) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            float mSize = ((float) size) / 1024 / 1024;
            return df.format(mSize) + "MB";
        } else {
            return "size: error";
        }
    }

    /**
     * Static with a weak reference so queued download messages do not keep a finished activity
     * alive; messages arriving after it is collected are dropped.
     */
    static class ActivityHandler extends Handler {

        private WeakReference<MedicineDetailWebActivity> activityRef;
        ActivityHandler(MedicineDetailWebActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MedicineDetailWebActivity activity = activityRef.get();
            int msgWhat = msg.what;
            if(null != activity) {
                // Failure: a running task is stopped, any partial file is deleted and the button
                // returns to its "0KB" state so the user can retry.
                if(1 == msgWhat) {
                    CommUtils.showToast(activity, "文件读取失败，请重试");
                    if (activity.downloadTask!=null&&activity.downloadTask.getStatus() == AsyncTask.Status.RUNNING){
                        activity.downloadTask.cancel(true);
                    }
                    activity.deleteLocalFile();
                    activity.downloadButton.setText(activity.getString(R.string.medicine_download_article,"0KB",activity.fileSize));
                    activity.downloadButton.setEnabled(true);
                } else if(2 == msgWhat) {
                    CommUtils.showToast(activity, "开始下载");
                } else if(0 == msgWhat) {
                    activity.downloadButton.setText(activity.getString(R.string.medicine_download_article,"0KB",activity.fileSize));
                    activity.downloadButton.setEnabled(true);
                } else if(3 == msgWhat) {
                    Bundle data = msg.getData();
                    String progress= (String) data.get("progress");
                    activity.downloadButton.setText(activity.getString(R.string.medicine_download_article,progress,activity.fileSize));
                } else if(4 == msgWhat) {
                    Bundle data = msg.getData();
                    if(null != data) {
                        activity.downloaded = true;
                        RxBus.get().post("MEDICINE_GUIDE_DOWN","");
                        activity.downloadButton.setVisibility(View.GONE);
                        activity.readButton.setVisibility(View.VISIBLE);
                        activity.localPath=(String) data.get("path");
                        activity.openArticle();
                    }
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling first lets the worker stop writing; the WebView is removed from its parent
        // before it is destroyed.
        if( downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING )    {
            downloadTask.cancel(true);
        }

        container.removeAllViews();
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Leaving the screen stops the download; onCancelled then resets the button for when the
        // user returns.
        if( downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING )    {
            downloadTask.cancel(true);
        }
        super.onPause();
    }

    /**
     * An inner class, so it reads the activity's fileName and handler while running; fileName can
     * be replaced by navigation, which is why handleUrlLoading cancels the task first.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String>   {
        String resultPath=null;
        private File targetFile;
        @Override
        protected String doInBackground(String... params) {
            // Returns the saved path, or null when the download failed.
            return downloadFile(params);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            handler.sendEmptyMessage(2);
        }

        /**
         * AsyncTask skips this for a cancelled task and calls onCancelled instead.
         */
        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        protected String downloadFile(String... params) {
            InputStream input = null;
            FileOutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection)url.openConnection();
                // Only the connect step has a timeout; reads use the connection default.
                connection.setConnectTimeout(10000);
                connection.setRequestMethod("GET");
                int responseCode = connection.getResponseCode();
                // Any status other than 200 is reported as failure (message 1) without creating a
                // file.
                if(HttpURLConnection.HTTP_OK == responseCode) {
                    FileUtils.createDirectory(pdfDirPath);
                    // Resolved after the directory is created, so a name rejected by the directory
                    // check aborts before anything is written.
                    targetFile = getPdfFile();
                    if (targetFile == null) {
                        throw new IOException("Invalid file name: " + fileName);
                    }
                    input = new BufferedInputStream(connection.getInputStream());
                    output = new FileOutputStream(targetFile);
                    byte[] dataBuffer = new byte[1024];
                    int readBytes;
                    long total = 0;
                    // Reads up to 1024 bytes per pass and posts the running total as a formatted
                    // progress string after each chunk, e.g. 3 full chunks give 3072 and "3.00KB".
                    while((readBytes = input.read(dataBuffer)) != -1) {
                        if (isCancelled()) {
                            // the button is reset on the UI thread by onCancelled()
                            targetFile.delete();
                            break;
                        }
                        total += readBytes;
                        output.write(dataBuffer, 0, readBytes);
                        Message message=handler.obtainMessage();
                        message.what=3;
                        Bundle data = new Bundle();
                        data.putString("progress", formatSize(total));
                        message.setData(data);
                        handler.sendMessage(message);
                    }
                    resultPath = pdfDirPath+"/"+fileName ;
                } else {
                    handler.sendEmptyMessage(1);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                if (targetFile!=null&&targetFile.exists()){
                    targetFile.delete();
                    resultPath=null;
                }
                handler.sendEmptyMessage(1);
            } finally {
                // Closing runs on every path, including after a cancel breaks out of the loop.
                if (output != null) {
                    try {
                        output.flush();
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }

            }
            return resultPath;
        }


        /**
         * An empty or null result posts nothing, since the failure path has already sent message
         * 1.
         */
        protected void handleResult(String result) {
            super.onPostExecute(result);
            if(!TextUtils.isEmpty(result)) {
                Bundle data = new Bundle();
                data.putString("path", result);
                Message message = handler.obtainMessage();
                message.what = 4;
                message.setData(data);
                handler.sendMessage(message);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            handler.sendEmptyMessage(0);
        }
    }

}
