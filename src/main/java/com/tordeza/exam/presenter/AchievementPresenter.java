/*
 * Loads the score for one exam id and drives an AchievementView from the reply. queryAchievement
 * sends the request through an ExamApi that reports back to this presenter's success and failure
 * methods. When the score reply carries a non-0000 code, the presenter submits the exam once and,
 * after that hand-in succeeds, queries again. The handedIn flag stops a second failed query from
 * looping into another hand-in. Network failures go straight to onNetworkFailure.
 */
package com.tordeza.exam.presenter;

import android.content.Context;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.exam.ExamResources;
import com.tordeza.exam.callback.AchievementView;
import com.tordeza.exam.data.ExamApi;
import com.tordeza.exam.model.response.ExamAchievementModel;

/**
 * 考试成绩
 */
public class AchievementPresenter implements NetworkUtils.ResponseListener {

    /**
     * 考试接口
     */
    private ExamApi requester;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 考试id
     */
    private String examId;

    /**
     * 考试成绩view
     */
    private AchievementView view;

    /**
     * 是否已交卷成功
     */
    private boolean handedIn;

    public AchievementPresenter(Context context, String examId, AchievementView view) {
        this.view = view;
        // The requester reports every reply to this presenter, so creating it here ties the
        // callbacks to this instance.
        this.requester = new ExamApi(context, this);
        this.context = context;
        this.examId = examId;
    }

    public void queryAchievement() {
        requester.queryAchievement(examId);
    }

    @Override
    public void success(int requestCode, String response) {
        // 获取接口返回码
        String code = ExamApi.getRequestCode(response);
        // Branch 8 is parsed as a score reply: a 0000 code with a parsable body shows the score,
        // and a null parse result shows a generic error.
        if(requestCode == 8) {
            if (code.equals("0000")) {
                ExamAchievementModel model = JsonUtils.readJson2Entity(response, ExamAchievementModel.class);
                if (model != null) {
                    view.showAchievement(model);
                } else {
                    CommUtils.showToast(context.getApplicationContext(), ExamResources.ExamStringRes.error_common);
                    // 错误信息
                    view.showError();

                }
            } else {
                // 成绩查询失败时先交卷，交卷成功后再查询
                if (handedIn) {
                    CommUtils.showToast(context.getApplicationContext(), ResponseCode.getMsg(code));
                    // 错误信息
                    view.showError();
                } else {
                    // First failure path: no error is shown yet; the branch-7 reply decides what
                    // happens next.
                    requester.handInExam(examId);
                }
            }
        } else if(requestCode == 7) {
            // After a successful hand-in the score is queried again; a further query failure
            // then shows an error instead of handing in once more.
            if (code.equals("0000")) {
                handedIn = true;
                view.showEmpty();
                queryAchievement();
            } else {
                CommUtils.showToast(context.getApplicationContext(), ResponseCode.getMsg(code));
                // 错误信息
                view.showError();
            }
        } else {
            // Any other request code shows the message for the reply code and the error view.
            CommUtils.showToast(context.getApplicationContext(), ResponseCode.getMsg(code));
            // 错误信息
            view.showError();
        }
    }

    @Override
    public void failure(int requestCode, String result) {
        // 错误信息
        view.onNetworkFailure();
    }

}
