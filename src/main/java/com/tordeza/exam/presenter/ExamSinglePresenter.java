/*
 * Looks up an exam by registration code and signs the user up for it, reporting to an
 * ExamInfoView. queryExam and signUp send requests through ExamApi, whose replies come back here.
 * Branch 3 parses exam info and keeps it in the public examInfo field; branch 4 handles the
 * sign-up reply with a toast. A network failure only affects the exam lookup.
 */
package com.tordeza.exam.presenter;

import android.content.Context;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.exam.callback.ExamInfoView;
import com.tordeza.exam.data.ExamApi;
import com.tordeza.exam.model.entry.ExamInfoModel;
import com.tordeza.exam.model.response.ExamSingleModel;

/**
 * 考试查询与报名
 */
public class ExamSinglePresenter implements NetworkUtils.ResponseListener {

    /**
     * 考试接口
     */
    private ExamApi requester;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 考试信息View
     */
    private ExamInfoView view;

    /**
     * Last parsed exam data: a 0000 reply with null data sets it to null, while a null parse
     * result returns early and leaves it unchanged.
     */
    public ExamInfoModel examInfo;

    public ExamSinglePresenter(Context context, ExamInfoView view) {
        this.view = view;
        this.requester = new ExamApi(context, this);
        this.context = context;
    }

    /**
     * 报名
     *
     * @param registerCode 考试注册码
     */
    public void signUp(String registerCode) {
        requester.signUpByPassword(registerCode);
    }

    /**
     * 获取考试信息
     *
     * @param registerCode 考试注册码
     */
    public void queryExam(String registerCode) {
        requester.queryExamByPassword(registerCode);
    }

    @Override
    public void success(int requestCode, String response) {
        // 解析数据包
        String result = "";
        // 获取接口返回码
        String code = ExamApi.getRequestCode(response);
        switch (requestCode) {
            case 3:
                if (code.equals("0000")) {
                    ExamSingleModel model = JsonUtils.readJson2Entity(response, ExamSingleModel.class);
                    if (model == null) {
                        // 没有数据加载空页面
                        view.showEmpty();
                        return;
                    }
                    examInfo = model.getData();

                    if (examInfo == null) {
                        // 没有数据加载空页面
                        view.showEmpty();
                    } else {
                        view.showExamInfo(examInfo);
                    }

                } else if (code.equals("170003")) {
                    view.showMessage("您不在考试指定对象范围内。若有疑问可与考试组织方联系。");
                } else {
                    view.showEmpty();
                }
                break;
            case 4:
                if (code.equals("0000")) {
                    CommUtils.showToast(context, "报名成功");
                    view.onRegisterSuccess();
                } else {
                    // On sign-up failure the view is told first, then the message for the reply
                    // code is toasted.
                    view.queryFailure();
                    result = ResponseCode.getMsg(code);
                    CommUtils.showToast(context, result);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void failure(int requestCode, String result) {
        // A failed sign-up request gets no callback; only the lookup falls back to the empty page.
        if (requestCode == 3) {
            view.showEmpty();
        }
    }

}
