/*
 * Runs the exam entry screen, routing each ExamApi reply to an ExamCaseView by request code:
 * candidate info (4), case list (6) and hand-in (7). The exam is submitted either by a plain
 * handInExam call or through showWaitDialog, which opens a non-cancelable wait dialog, submits
 * once and queues a five-second timeout. The finished flag, set by a 0000 hand-in reply, decides
 * what onWaitTimeout does, whether it is reached from the TimeoutHandler, the wait dialog's button
 * or the reply itself. The two unfinished-work dialogs resubmit through handInExam.
 */
package com.tordeza.exam.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.view.NormalDialog;
import com.tordeza.exam.ExamResources;
import com.tordeza.exam.callback.ExamCaseView;
import com.tordeza.exam.data.ExamApi;
import com.tordeza.exam.model.response.ExamCaseListModel;
import com.tordeza.exam.model.response.PatientInfoResModel;

import java.lang.ref.WeakReference;

/**
 * 考试入口：查询考生信息、病例列表以及交卷
 */
public class ExamEntryPresenter implements NetworkUtils.ResponseListener {

    /**
     * 考试接口
     */
    private ExamApi requester;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 考试病例View
     */
    ExamCaseView view;

    /**
     * 超时回调
     */
    private TimeoutHandler timeoutHandler;

    /**
     * 等待对话框
     */
    private NormalDialog loadingDialog;

    /**
     * 未完成提示对话框
     */
    private NormalDialog resultDialog;

    /**
     * 交卷成功标志
     */
    private boolean finished = false;

    /**
     * Number formatted into the unfinished-case dialog text; nothing in this class changes it from
     * zero, so it must be set before showCaseNotFinishedDialog.
     */
    public int unfinishedCount = 0;

    public int pendingCount = 0;

    /**
     * Package-visible so the retry listeners can resubmit the same exam.
     */
    String examId;

    public ExamEntryPresenter(Context context, String examId, ExamCaseView view) {
        this.view = view;
        this.requester = new ExamApi(context, this);
        this.context = context;
        this.examId = examId;
        // The handler holds this presenter only weakly, so queued timeout messages do not keep it
        // reachable.
        timeoutHandler = new TimeoutHandler(this);
    }

    /**
     * 查询用户信息
     *
     * @param examId 考试ID
     */
    public void queryPatient(String examId) {
        requester.queryUserExamInfo(examId);
    }

    public void handInExam(String examId) {
        requester.handInExam(examId);
    }

    /**
     * 创建考试病人
     *
     * @param examId    考试ID
     * @param caseId    病例ID
     */
    public void createExamPatient(String examId, String caseId) {
        requester.createExamPatient(examId, caseId);
    }

    @Override
    public void success(int requestCode, String response) {
        LogUtils.e("exam", "response-->" + response);
        // 获取接口返回码
        String code = ExamApi.getRequestCode(response);
        // 解析数据包
        switch (requestCode) {
            case 4:
                if (code.equals("0000")) {
                    PatientInfoResModel model = JsonUtils.readJson2Entity(response, PatientInfoResModel.class);
                    // Both the model and its patient_info are needed; either one missing is
                    // treated as a query failure.
                    if (model != null && model.getPatient_info() != null) {
                        view.showPatientInfo(model.getPatient_info());
                    } else {
                        // 错误信息
                        view.queryFailure();
                    }
                } else {
                    // Non-0000 codes pass the raw code string to the view.
                    view.showMessage(code);
                }
                break;
            case 6:
                if (code.equals("0000")) {
                    ExamCaseListModel model = JsonUtils.readJson2Entity(response, ExamCaseListModel.class);
                    if (model != null) {
                        view.showCaseList(model);
                    } else {
                        // 错误信息
                        view.queryFailure();
                    }
                } else if (code.equals("10410")) {
                    view.showEmpty();
                } else {
                    // 错误信息
                    view.queryFailure();
                }
                break;
            case 7:
                if (code.equals("0000")) {
                    finished = true;
                    // Without a wait dialog the submit is reported at once. With one,
                    // onWaitTimeout runs now only when no timeout message is queued; otherwise the
                    // queued message will close the dialogs later, since finished is already true.
                    if (loadingDialog == null) {
                        view.onSubmitSuccess();
                    } else if (!timeoutHandler.hasMessages(1)) {
                        onWaitTimeout();
                    }
                } else if (code.equals("10412")) {
                    if (loadingDialog != null) {
                        view.queryFailure();
                        loadingDialog.dismiss();
                    }
                    view.onSubmitSuccess();
                } else if (code.equals("10440")) {
                    if (loadingDialog != null) {
                        view.queryFailure();
                        loadingDialog.dismiss();
                    }
                    view.showToast("您已经被移出本场考试，无法参加考试。");
                    return;
                } else {
                    // Every other code reports failure, closes any wait dialog and toasts a
                    // generic submit failure.
                    view.queryFailure();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    CommUtils.showToast(context.getApplicationContext(), "提交失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Network failures for every request, hand-in included, only call queryFailure; a shown wait
     * dialog stays open.
     */
    @Override
    public void failure(int requestCode, String result) {
        // 错误信息
        view.queryFailure();
    }

    public void cancelTimeout() {
        // Removes every queued message and callback, so no pending onWaitTimeout runs after this
        // call.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Only the first call creates and shows the dialog and submits; later calls reuse it and just
     * queue another timeout. loadingDialog is never reset to null, so it stays non-null after
     * dismissal.
     */
    public synchronized void showWaitDialog(int confirmRes) {
        if (!((Activity) context).isFinishing() && context != null) {
            if (loadingDialog == null) {
                loadingDialog = new NormalDialog(context, "",
                        context.getString(confirmRes));
                loadingDialog.setListener(new ResultRetryListener(this));
                loadingDialog.setCancelable(false);
                if (!((Activity) context).isFinishing()) {
                    loadingDialog.show();
                }
                handInExam(examId);
            }
            // Every call queues message 1 for 5000 ms later; the handler then calls onWaitTimeout.
            timeoutHandler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    /**
     * Runs on timeout or from the wait dialog's button. After a successful hand-in it closes both
     * dialogs and finishes; otherwise it only shows the submit loading and leaves the dialog up.
     */
    final void onWaitTimeout() {
        if (finished) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            view.showNoCases();
            if (resultDialog != null) {
                resultDialog.dismiss();
            }
        } else {
            view.showSubmitLoading();
        }
    }

    public void showCaseNotFinishedDialog() {
        // The dialog is kept in resultDialog so onWaitTimeout can dismiss it; its confirm button
        // resubmits through CaseRetryListener.
        resultDialog = new NormalDialog(context, "", context.getString(ExamResources.ExamStringRes.exam_has_case_not_finish, unfinishedCount));
        resultDialog.addCancel();
        resultDialog.setListener(new CaseRetryListener(this));
        resultDialog.setCancelable(false);
        resultDialog.show();
    }

    public void showPaperNotFinishedDialog() {
        // Same as the case dialog, but with a fixed message and PaperRetryListener on the confirm
        // button.
        resultDialog = new NormalDialog(context, "", context.getString(ExamResources.ExamStringRes.exam_has_paper_not_finish));
        resultDialog.addCancel();
        resultDialog.setListener(new PaperRetryListener(this));
        resultDialog.setCancelable(false);
        resultDialog.show();
    }

    /**
     * Any message it receives calls onWaitTimeout, as long as the presenter is still reachable.
     */
    static class TimeoutHandler extends Handler {

        private WeakReference<ExamEntryPresenter> presenterRef;


        public TimeoutHandler(ExamEntryPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // get returns null once the presenter has been collected, and the message is then
            // ignored.
            ExamEntryPresenter presenter = presenterRef.get();
            if (presenter != null) {
                presenter.onWaitTimeout();
            }
        }
    }

}
