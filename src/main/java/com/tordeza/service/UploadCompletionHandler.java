/*
 * Completion callback for one file upload in a batch run by CDNResourceService. The handlers of a
 * batch share the success and failure counters and the key array. Each completion adds its key to
 * this handler's UploadResult, and once the two counts add up to fileKeys.length the collected
 * result is posted to the service.
 */
package com.tordeza.service;

import com.tordeza.base.tools.LogUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class UploadCompletionHandler implements UpCompletionHandler {
    final CDNResourceService service;
    /**
     * Atomic counters, so completions arriving on different threads do not lose increments.
     */
    final AtomicInteger successCount;
    final AtomicInteger failCount;
    final String[] fileKeys;
    /**
     * An inner-class instance that belongs to the service.
     */
    CDNResourceService.UploadResult result;

    UploadCompletionHandler(CDNResourceService service, AtomicInteger successCount, AtomicInteger failCount, String[] fileKeys) {
        this.service = service;
        this.successCount = successCount;
        this.failCount = failCount;
        this.fileKeys = fileKeys;
        result = service.new UploadResult();
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            String filePath = "";
            try {
                // Reads the "x:filepath" field from the response; if the field or the response is
                // missing, the exception is caught and an empty path is recorded.
                filePath = response.getString("x:filepath");
            } catch (Exception e) {
                e.printStackTrace();
            }
            successCount.incrementAndGet();
            result.addUploaded(filePath, key);
        } else {
            failCount.incrementAndGet();
            result.addFailure(key);
            LogUtils.d("CDNResourceService", "文件上传失败 ： " + key);
        }
        // For example, with 3 keys, 2 successes and 1 failure sum to 3, and the result is posted.
        if (successCount.get() + failCount.get() == fileKeys.length) {
            service.postUploadResult(result);
        }
    }
}
