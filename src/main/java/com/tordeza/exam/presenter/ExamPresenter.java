/*
 * Connects the exam list screen to ExamApi: public methods fire requests, and the same object
 * receives every response as the ResponseListener. success reads the response code, where 0000
 * means success, and routes by request flag to ExamListView callbacks or, for feedback, to the
 * ExamRemarkActivity held as context. failure sends feedback errors to that activity and all
 * others to the listener.
 */
package com.tordeza.exam.presenter;

import android.content.Context;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.exam.activity.ExamRemarkActivity;
import com.tordeza.exam.callback.ExamListView;
import com.tordeza.exam.data.ExamApi;
import com.tordeza.exam.model.response.ExamListModel;

public class ExamPresenter implements NetworkUtils.ResponseListener {
    private ExamApi api;
    private Context context;
    private ExamListView listener;

    public ExamPresenter(Context context, ExamListView listener) {
        this.listener = listener;
        api = new ExamApi(context, this);
        this.context = context;
    }

    /**
     * Leaves listener null, so it suits callers whose responses are only feedback (flag 20), the
     * one branch that uses context instead of the listener.
     */
    public ExamPresenter(Context context) {
        api = new ExamApi(context, this);
        this.context = context;
    }

    /**
     * 加载报名列表
     *
     * @param pageNo
     * @param pageSize
     */
    public void loadMyExams(int pageNo, int pageSize) {
        api.queryMyExamList(pageNo, pageSize);
    }

    /**
     * 开启考试
     *
     * @param examId
     */
    public void startExam(String examId) {
        api.beginExam(examId);
    }

    /**
     * 取消考试
     *
     * @param examId
     */
    public void cancelExam(String examId) {
        api.cancelExam(examId);
    }

    /**
     * 添加用户名
     *
     * @param examId
     * @param userName
     */
    public void addUserName(String examId, String userName) {
        api.addUserName(examId, userName);
    }

    public void submitFeedback(String examId, String feedbackContent) {
        api.submitFeedback(examId, feedbackContent);
    }

    @Override
    public void success(int flag, String response) {
        // A null response or context drops the result; no callback fires.
        if (response != null && context != null) {
            String code = ExamApi.getRequestCode(response);
            LogUtils.i("test", "UnderWayFragment-flag->" + flag + "::" + response);
            /**
             * 报名列表
             */
            if (flag == 1) {
                // Flag 1 reports only a full list; a non-0000 code or a missing exam_list produces
                // no callback at all.
                if (code.equals("0000")) {
                    ExamListModel examList = JsonUtils.readJson2Entity(response, ExamListModel.class);
                    if (examList != null && examList.getData() != null && examList.getData().getExam_list() != null) {
                        listener.showExamList(examList.getData());
                    }
                }
            } else if (flag == 12) {
                if (code.equals("0000")) {
                    listener.onBeginExam();
                } else {
                    // Error codes become readable text through ResponseCode.getMsg before they
                    // reach the view.
                    listener.onFailure(flag, ResponseCode.getMsg(code));
                }
            } else if (flag == 5) {
                if (code.equals("0000")) {
                    listener.onCancelExam();
                } else {
                    listener.onFailure(flag, ResponseCode.getMsg(code));
                }
            } else if (flag == 18) {
                if (code.equals("0000")) {
                    ExamListModel examList = JsonUtils.readJson2Entity(response, ExamListModel.class);
                    // Unlike flag 1, a 0000 response with no data shows the empty state instead of
                    // doing nothing.
                    if (examList != null && examList.getData() != null) {
                        listener.showExamList(examList.getData());
                    } else {
                        listener.showEmptyList();
                    }
                } else {
                    listener.onFailure(flag, ResponseCode.getMsg(code));
                }
            } else if (flag == 19) {
                if (code.equals("0000")) {
                    listener.onAddUserNameSuccess();
                } else {
                    listener.onAddUserNameFailure();
                }
            } else if (flag == 20) {
                // The cast requires this presenter to hold an ExamRemarkActivity as context when
                // feedback is sent; on success the activity moves on to case detail, and on
                // failure it hides its loading.
                ExamRemarkActivity activity = (ExamRemarkActivity) context;
                if (code.equals("0000")) {
                    CommUtils.showToast(context, "提交成功");
                    activity.navigateToCaseDetail();
                } else {
                    CommUtils.showToast(context, ResponseCode.getMsg(code));
                    activity.hideLoading();
                }
            }
        }
    }

    @Override
    public void failure(int flag, String error) {
        // Feedback failures go to the activity so it can hide its loading; any other flag goes to
        // the listener with the raw error text, not mapped through ResponseCode.
        if (flag == 20) {
            CommUtils.showToast(context, "发布意见反馈失败");
            ((ExamRemarkActivity)context).hideLoading();
        } else {
            listener.onFailure(flag, error);
        }
    }
}
