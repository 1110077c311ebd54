/*
 * Uploads a batch of local files through a Qiniu UploadManager on the IntentService worker thread.
 * startUpload puts the upload type and paths into an intent. onHandleIntent asks the API gateway
 * for an upload token sized to the batch, then hands each file to the manager under a name taken
 * from the token model. All uploads of a batch report to one UploadCompletionHandler, which shares
 * a success counter, an error counter and the file list. postUploadResult posts an UploadResult on
 * RxBus under a tag chosen by uploadType and then stops the service, so onHandleIntent must
 * already have set uploadType.
 */
package com.tordeza.service;

import android.app.IntentService;
import android.content.Intent;

import cn.finalteam.toolsfinal.io.IOUtils;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.BaseConstant;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.model.entry.CDNTokenModel;
import com.tordeza.tools.ApiEndpoints;
import com.hwangjr.rxbus.RxBus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 上传文件到CDN
 * 
 */
public class CDNResourceService extends IntentService {
  public static ChangeQuickRedirect changeRedirect;

  /** 上传到本应用的CDN地址（BaseConstant.getCDNPrefix），域名由系统解析 */
  private static UploadManager uploadManager = new UploadManager(new Configuration.Builder()
      .zone(new FixedZone(new ServiceAddress(BaseConstant.getCDNPrefix()), new ServiceAddress(BaseConstant.getCDNPrefix())))
      .dns(null).build());

  /**
   * Taken from the intent being handled and read later by postUploadResult to choose the RxBus
   * tag.
   */
  private String uploadType;

  public CDNResourceService() {
    super("CDNResourceService");
  }

  /**
   * Runs on the caller's thread and only queues the intent through the application context; the
   * extra keys must match the ones onHandleIntent reads.
   */
  public static void startUpload(String uploadType, String[] fileList) {
    if (changeRedirect != null && PatchProxy.isSupport(new Object[] { uploadType, fileList }, null, changeRedirect, true, 5809)) {
      PatchProxy.accessDispatchVoid(new Object[] { uploadType, fileList }, null, changeRedirect, true, 5809);
    } else {
      Intent service = new Intent(MyApplication.getInstance(), CDNResourceService.class);
      service.putExtra("intent_key_upload_file", fileList);
      service.putExtra("intent_key_upload_type", uploadType);
      MyApplication.getInstance().startService(service);
    }
  }

  @Override protected void onHandleIntent(Intent intent) {
    if (changeRedirect != null && PatchProxy.isSupport(new Object[] { intent }, this, changeRedirect, false, 5810)) {
      PatchProxy.accessDispatchVoid(new Object[] { intent }, this, changeRedirect, false, 5810);
    } else {
      uploadType = intent.getStringExtra("intent_key_upload_type");
      // The file extra is required, since its length is read below with no null check.
      String[] fileList = intent.getStringArrayExtra("intent_key_upload_file");

      // The token is requested for exactly as many names as there are files, one per index.
      CDNTokenModel tokenModel = fetchUploadToken(BaseConstant.getCDNRoute(), fileList.length);

      // Without a token nothing is uploaded: every path is reported as failed, and
      // postUploadResult stops the service.
      if (tokenModel == null) {
        postUploadResult(new UploadResult().addFailures(fileList));
        return;
      }

      if (BaseConstant.getCDNRoute().equals("AL")) {
        uploadViaAli(tokenModel, fileList);
      } else {
        uploadFiles(tokenModel, fileList);
      }
    }
  }

  private void uploadFiles(CDNTokenModel tokenModel, String[] fileList) {
    if (changeRedirect != null && PatchProxy.isSupport(new Object[] { tokenModel, fileList }, this, changeRedirect, false, 5811)) {
      PatchProxy.accessDispatchVoid(new Object[] { tokenModel, fileList }, this, changeRedirect, false, 5811);
    } else {
      // Counters shared by every upload of this batch through the completion handler.
      AtomicInteger successNum = new AtomicInteger(0);
      AtomicInteger errorNum = new AtomicInteger(0);

      UploadCompletionHandler completeHandler = new UploadCompletionHandler(this, successNum, errorNum, fileList);

      for (int i = 0; i < fileList.length; i++) {
        // The remote name is the token's name for index i plus the local extension; for example,
        // name "abc" and path "/sdcard/photo.jpg" give "abc.jpg", and a path without a dot keeps
        // "abc".
        String fileName = tokenModel.getFileName(i);
        int dotIndex = fileList[i].lastIndexOf(".");
        if (dotIndex >= 0) {
          fileName += fileList[i].substring(dotIndex);
        }

        //设置扩展参数
        Map<String, String> params = new HashMap<>();
        params.put("x:filepath", fileList[i]);

        // No explicit MIME type, no CRC check, no progress handler and no cancellation signal;
        // only the custom params are set.
        UploadOptions options = new UploadOptions(params, null, false, null, null);
        // put returns before the upload finishes and reports through completeHandler, so this loop
        // starts all uploads at once and onHandleIntent returns right after.
        uploadManager.put(new File(fileList[i]), fileName, tokenModel.getData().token,
            completeHandler, options);
      }
    }
  }

  private void uploadViaAli(CDNTokenModel tokenModel, String[] fileList) {
  }

  /**
   * Unknown upload types post under an empty tag; the service stops after posting in every case.
   */
  public void postUploadResult(UploadResult uploadResult) {
    if (changeRedirect != null && PatchProxy.isSupport(new Object[] { uploadResult }, this, changeRedirect, false, 5812)) {
      PatchProxy.accessDispatchVoid(new Object[] { uploadResult }, this, changeRedirect, false, 5812);
    } else {
      String eventName = "";
      if (uploadType.equals("intent_upload_type_avatar")) {
        eventName = "CDN_UPLOAD_AVATAR";
      } else if (uploadType.equals("intent_upload_type_discuss")) {
        eventName = "CDN_UPLOAD_DISCUSS";
      } else if (uploadType.equals("intent_upload_type_rant")) {
        eventName = "CDN_UPLOAD_RANT";
      }

      RxBus.get().post(eventName, uploadResult);
      stopSelf();
    }
  }

  /**
   * 获取CDN服务器上传token
   *
   * @param cdnRoute CDN线路标识
   * @param fileCount 数量
   * @return 成功会返回CDNTokenModel对象, 否则null
   */
  public CDNTokenModel fetchUploadToken(String cdnRoute, int fileCount) {
    // Sends a GET to the gateway address with route and count as path segments, using an 8 s
    // connect timeout and a 5 s read timeout. A 200 body is read as UTF-8 JSON into CDNTokenModel;
    // any other status or any exception gives null. The finally blocks close the stream and the
    // connection even when the method returns from inside them.
    if (changeRedirect != null && PatchProxy.isSupport(new Object[] { cdnRoute, new Integer(fileCount) }, this, changeRedirect, false, 5813)) {
      return (CDNTokenModel) PatchProxy.accessDispatch(new Object[] { cdnRoute, new Integer(fileCount) }, this, changeRedirect, false, 5813);
    } else {
      try {
        String path = ApiEndpoints.getAddress() + "/cfgateway/upload/token/" + cdnRoute + "/" + fileCount;
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        try {
          conn.setReadTimeout(5000);
          conn.setConnectTimeout(8000);
          conn.setRequestMethod("GET");

          int responseCode = conn.getResponseCode();
          if (HttpURLConnection.HTTP_OK == responseCode) {
            InputStream in = conn.getInputStream();
            try {
              return JsonUtils.readJson2Entity(IOUtils.toString(in, "utf-8").toString(),
                  CDNTokenModel.class);
            } finally {
              in.close();
            }
          }
          return null;
        } finally {
          conn.disconnect();
        }
      } catch (Exception e) {
        e.printStackTrace();
        return null;
      }
    }
  }

  /**
   * An inner class, so each instance is tied to a service instance; uploaded and failed files are
   * kept apart in two lists.
   */
  public class UploadResult {
    public static ChangeQuickRedirect changeRedirect;

    public List<CDNFile> uploadedFiles = new ArrayList<CDNFile>();

    public List<CDNFile> failedFiles = new ArrayList<CDNFile>();

    public void addUploaded(String localFilePath, String cdnFilePath) {
      if (changeRedirect != null && PatchProxy.isSupport(new Object[] { localFilePath, cdnFilePath }, this, changeRedirect, false, 5804)) {
        PatchProxy.accessDispatchVoid(new Object[] { localFilePath, cdnFilePath }, this, changeRedirect, false, 5804);
      } else {
        uploadedFiles.add(new CDNFile(localFilePath, cdnFilePath));
      }
    }

    public UploadResult addFailure(String localFilePath) {
      if (changeRedirect != null && PatchProxy.isSupport(new Object[] { localFilePath }, this, changeRedirect, false, 5805)) {
        return (UploadResult) PatchProxy.accessDispatch(new Object[] { localFilePath }, this, changeRedirect, false, 5805);
      } else {
        failedFiles.add(new CDNFile(null, localFilePath));
        return this;
      }
    }

    /**
     * Returns this so that a result can be built and filled in one expression, as onHandleIntent
     * does when the token fetch fails.
     */
    public UploadResult addFailures(String[] localFilePaths) {
      if (changeRedirect != null && PatchProxy.isSupport(new Object[] { localFilePaths }, this, changeRedirect, false, 5806)) {
        return (UploadResult) PatchProxy.accessDispatch(new Object[] { localFilePaths }, this, changeRedirect, false, 5806);
      } else {
        for (int i = 0; i < localFilePaths.length; i++) {
          failedFiles.add(new CDNFile(localFilePaths[i], null));
        }
        return this;
      }
    }

    /**
     * 获取上传成功的路径列表
     *
     * @return 上传成功路径列表
     */
    public List<String> getUploadedPaths() {
      if (changeRedirect != null && PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5807)) {
        return (List<String>) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5807);
      } else {
        List<String> paths = new ArrayList<>();
        for (CDNFile cdnFile : uploadedFiles) {
          paths.add(cdnFile.cdnFilePath);
        }
        return paths;
      }
    }

    @Override public String toString() {
      if (changeRedirect != null && PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5808)) {
        return (String) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5808);
      } else {
        return String.format("上传成功%s个\n%s  \n失败%s个\n%s",
            uploadedFiles.size(), Arrays.asList(uploadedFiles),
            failedFiles.size(), Arrays.asList(failedFiles));
      }
    }

  }

  /**
   * Pairs a local path with its CDN path; for a failed upload one of the two is null.
   */
  class CDNFile {
    public static ChangeQuickRedirect changeRedirect;

    public CDNFile(String localFilePath, String cdnFilePath) {
      this.localFilePath = localFilePath;
      this.cdnFilePath = cdnFilePath;
    }

    @Override public String toString() {
      if (changeRedirect != null && PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5803)) {
        return (String) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5803);
      } else {
        return "CDNFile{" +
            "localFilePath='" + localFilePath + '\'' +
            ", cdnFilePath='" + cdnFilePath + '\'' +
            '}';
      }
    }

    public String localFilePath;
    public String cdnFilePath;
  }
}
