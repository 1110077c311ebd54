/*
 * A started service that downloads the questions of a past exam record and saves the user's
 * answers to the local database. Each start reads a TestingHisRecordItem from the intent and asks
 * ApiService for its questions through a listener created for that start. success checks the
 * request code, finds or creates the local exam and saves one MqbExamDetail per returned item. It
 * then broadcasts the server and local exam ids and stops. Every exit after a response stops with
 * lastStartId rather than stopping outright.
 */
package com.tordeza.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.data.local.ExamDao;
import com.tordeza.data.local.ExamDetailDao;
import com.tordeza.model.entry.HisExamDataModel;
import com.tordeza.model.entry.TestingHisRecordItem;
import com.tordeza.model.entry.mpb.MqbExam;
import com.tordeza.model.entry.mpb.MqbExamDetail;
import com.tordeza.model.response.HisExamQuestionDataResModel;
import com.tordeza.tools.ApiService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HisExamQuestionDataResService extends Service implements NetworkUtils.ResponseListener {
  public static ChangeQuickRedirect changeRedirect;

  private TestingHisRecordItem testingRecord = null;
  /**
   * stopSelf(int) stops the service only when the id matches the latest start, so an answer for an
   * older start leaves a newer pending start running.
   */
  private int lastStartId;
  private long userId;

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    if (changeRedirect != null && PatchProxy.isSupport(new Object[] { intent, new Integer(flags), new Integer(startId) }, this, changeRedirect, false, 5814)) {
      return (Integer) PatchProxy.accessDispatch(new Object[] { intent, new Integer(flags), new Integer(startId) }, this, changeRedirect, false, 5814);
    } else {

      // Without a logged-in user the start neither requests data nor stops the service.
      if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
        return super.onStartCommand(intent, flags, startId);
      }

      // A null intent arrives when the system restarts the service, which the default START_STICKY
      // result returned by super.onStartCommand allows.
      if (intent == null) {
        stopSelf(startId);
        return super.onStartCommand(intent, flags, startId);
      }

      // The "item" extra is required, since record.getId() below is called without a null check.
      final TestingHisRecordItem record = (TestingHisRecordItem) intent.getSerializableExtra("item");
      final int recordStartId = startId;

      // Each start answers with its own record and start id, so a second exam started before the
      // first answer arrives neither takes the first exam's answers nor is stopped by them.
      ApiService api = new ApiService(this, new NetworkUtils.ResponseListener() {
        @Override public void success(int actionId, String response) {
          testingRecord = record;
          lastStartId = recordStartId;
          HisExamQuestionDataResService.this.success(actionId, response);
        }

        @Override public void failure(int actionId, String errorString) {
          lastStartId = recordStartId;
          HisExamQuestionDataResService.this.failure(actionId, errorString);
        }
      });
      // The user id string must be numeric, or Long.valueOf throws.
      userId = Long.valueOf(MyApplication.getInstance().getCurrentUserId());
      api.getExamQuestions(MyApplication.getInstance().getCurrentUserId(), record.getId(), 1,
          record.getTotal());

      return super.onStartCommand(intent, flags, startId);
    }
  }

  /**
   * Only action 71 is handled; any other action id is ignored without saving or stopping.
   */
  @Override
  public void success(int actionId, String response) {
    if (changeRedirect != null && PatchProxy.isSupport(new Object[] { new Integer(actionId), response }, this, changeRedirect, false, 5815)) {
      PatchProxy.accessDispatchVoid(new Object[] { new Integer(actionId), response }, this, changeRedirect, false, 5815);
    } else if (response == null) {
      stopSelf(lastStartId);
    } else if (actionId == 71) {
      // "0000" marks a successful request; any other code stops the service without saving.
      if (!ApiService.getRequestCode(response).equals("0000")) {
        stopSelf(lastStartId);
      } else {
        HisExamQuestionDataResModel res = JsonUtils.readJson2Entity(response, HisExamQuestionDataResModel.class);
        if (res == null) {
          stopSelf(lastStartId);
        } else {
          HisExamQuestionDataResModel.HisExamDataListModel data = res.getData();
          if (data != null && data.getList() != null) {
            LogUtils.e("server", "item.id----------" + testingRecord.getId());
            // Reuses the local exam for this record or creates one, and its id links the details
            // saved below.
            MqbExam exam = (new ExamDao(this.getApplicationContext())).findOrCreateExam(testingRecord);
            if (exam == null) {
              stopSelf(lastStartId);
            } else {
              for (HisExamDataModel dataItem : data.getList()) {
                // One detail row per returned item, tagged with the current user and the local
                // exam id.
                ExamDetailDao detailDao = new ExamDetailDao(this.getApplicationContext());
                MqbExamDetail detail = new MqbExamDetail();
                detail.setCompleteType(dataItem.getCompleteType());
                detail.setSolution(dataItem.getCustomSolution());
                detail.setQuestionNum(dataItem.getRandomId());
                detail.setQuestionCode(dataItem.getQuestionCode());
                detail.setUserId(userId);
                detail.setExamId(exam.getId());
                detailDao.saveDetail(detail);
              }

              // Tells receivers the download is finished and maps the server record id to the
              // local exam id.
              Intent completeIntent = new Intent("com.tordeza.DownloadExamDataReceiver");
              completeIntent.putExtra("server_id", testingRecord.getId());
              LogUtils.e("server", "exam.getId()----------" + exam.getId());
              completeIntent.putExtra("local_id", exam.getId());
              HisExamQuestionDataResService.this.sendBroadcast(completeIntent);

              stopSelf(lastStartId);
            }
          } else {
            stopSelf(lastStartId);
          }
        }
      }
    }
  }

  /**
   * Any failure just ends this start.
   */
  @Override public void failure(int actionId, String errorString) {
    stopSelf(lastStartId);
  }
}
