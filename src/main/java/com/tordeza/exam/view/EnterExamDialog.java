/*
 * Shows an enter-exam prompt as one shared dialog and drives the network steps around it. setup
 * builds an ExamApi with the dialog as its response listener and sends the password query.
 * createDialog loads the views and wires the enter and close listeners, and setExamInfo then fills
 * the text and stores the type, code and state those listeners read. Replies come back through
 * success, which branches on the flag and then tells the caller's ExamDialogListener, opens the
 * next screen or dismisses.
 */
package com.tordeza.exam.view;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.base.view.BaseDialog;
import com.tordeza.exam.ExamResources;
import com.tordeza.exam.activity.CaseExamDetailActivity;
import com.tordeza.exam.data.ExamApi;
import com.tordeza.exam.model.entry.CaseInfoModel;
import com.tordeza.exam.model.response.ExamByPassWordModel;
import com.tordeza.exam.model.response.ExamCaseListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class EnterExamDialog extends BaseDialog implements NetworkUtils.ResponseListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView infoText;
    /**
     * examType, examCode, state, context and examApi are package-visible because
     * EnterButtonListener reads them on each click.
     */
    int examType;
    String examCode;
    private boolean autoEnter;
    int state;
    Context context;
    ExamApi examApi;
    private Button enterButton;
    private ImageView closeButton;
    private ExamDialogListener listener;
    private static EnterExamDialog instance;

    /**
     * One shared instance made on first call, so fields set by setup and setExamInfo carry over
     * until the dialog is dismissed; the next call then makes a new instance.
     */
    public static EnterExamDialog getInstance() {
        // Each method here except failure opens with this guard: when a Robust ChangeQuickRedirect
        // is installed and PatchProxy.isSupport accepts the call, the patched version runs and the
        // body below is skipped.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1517)) {
            return (EnterExamDialog) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1517);
        }
        if (instance == null) {
            instance = new EnterExamDialog();
        }
        return instance;
    }

    /**
     * Touches no views, so it can run before createDialog; the ExamApi built here is kept by
     * createDialog, and its replies go to success, which ignores them while context is still null.
     */
    public void setup(Context context, String password, ExamDialogListener listener) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, password, listener}, this, changeQuickRedirect, false, 1518)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, password, listener}, this, changeQuickRedirect, false, 1518);
            return;
        }
        examApi = new ExamApi(context, this);
        examApi.queryExamInfo(password);
        this.listener = listener;
        this.context = context;
    }


    /**
     * An ExamApi made by setup is kept; a new one is built only when none exists yet.
     */
    @Override
    public void createDialog(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1519)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 1519);
            return;
        }
        // Order matters: setOnClickListener uses the buttons that initView looks up, so calling it
        // first would throw NullPointerException.
        super.createDialog(context);
        this.context = context;
        if (examApi == null)
            examApi = new ExamApi(context, this);
        initView();
        setOnClickListener();
    }

    @Override
    public void dismissDialog() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1520)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1520);
            return;
        }
        super.dismissDialog();
        // Only the instance stored by getInstance is cleared, so dismissing an older dialog does
        // not drop a newer shared one.
        if (instance == this)
            instance = null;
    }

    @Override
    public void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1521)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1521);
            return;
        }
        dialog.setContentView(ExamResources.ExamLayoutRes.layout_enter_exam_dialog);
        enterButton = (Button) dialog.findViewById(ExamResources.ExamIdRes.btn_enter);
        closeButton = (ImageView) dialog.findViewById(ExamResources.ExamIdRes.iv_close);
        infoText = (TextView) dialog.findViewById(ExamResources.ExamIdRes.tv_info);
    }

    @Override
    public void setOnClickListener() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1522)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1522);
            return;
        }
        enterButton.setOnClickListener(new EnterButtonListener(this));
        closeButton.setOnClickListener(new CloseButtonListener(this));
    }

    /**
     * Must run after createDialog and once context is set, because infoText and context are
     * dereferenced here. caseNum only goes into the info text, while examType, examCode and state
     * also decide what the enter button does.
     */
    public void setExamInfo(int examType, int caseNum, String examCode, boolean autoEnter, int state) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(examType), new Integer(caseNum), examCode, new Boolean(autoEnter), new Integer(state)}, this, changeQuickRedirect, false, 1523)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(examType), new Integer(caseNum), examCode, new Boolean(autoEnter), new Integer(state)}, this, changeQuickRedirect, false, 1523);
            return;
        }
        infoText.setText(context.getString(ExamResources.ExamStringRes.enter_exam_info, examType, caseNum));
        this.examType = examType;
        this.examCode = examCode;
        this.autoEnter = autoEnter;
        this.state = state;
    }

    @Override
    public void success(int flag, String response) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(flag), response}, this, changeQuickRedirect, false, 1524)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(flag), response}, this, changeQuickRedirect, false, 1524);
            return;
        }
        // A reply is dropped when it has no body or when there is no context to show screens and
        // toasts with.
        if (response == null || context == null)
            return;
        // Each branch below treats the request code "0000" as success, and flags other than 6, 12
        // and 13 are ignored.
        String code = ExamApi.getRequestCode(response);
        LogUtils.i("test", "UnderWayFragment-flag->" + flag + "::" + response);
        // 考试病例列表
        if (flag == 6) {
            if (code.equals("0000")) {
                ExamCaseListModel result = JsonUtils.readJson2Entity(response, ExamCaseListModel.class);
                if (result != null) {
                    ExamCaseListModel.DataModel data = result.getData();
                    if (data != null) {
                        List<CaseInfoModel> caseList = data.getCase_info();
                        if (caseList != null && caseList.size() != 0) {
                            CaseInfoModel info = caseList.get(0);
                            if (info.getCase_state() == 0)
                                RouterUtils.goToOsceVirtualClinic(context, info.getCase_id(), examCode);
                            else if (1 == info.getCase_state())
                                RouterUtils.goToOsceVirtualPatientClinic(context, info.getPatient_id(), examCode);
                            dismissDialog();
                        }
                    }
                }
            } else {
                // Flag 6 is the only branch that calls onError and keeps the dialog open on
                // failure; flags 12 and 13 toast and dismiss instead.
                listener.onError();
                CommUtils.showToast(context, ResponseCode.getMsg(code));
            }

        } else if (flag == 12) {
            // Follows the state 4 path of EnterButtonListener, but dismisses for both exam types,
            // so with examType 1 the queryUserExamInfo reply still reaches this object through
            // examApi after dismissal.
            if (code.equals("0000")) {
                if (examType == 1)
                    examApi.queryUserExamInfo(examCode);
                else
                    CaseExamDetailActivity.start(context, examCode, 2);
                dismissDialog();
            } else {
                CommUtils.showToast(context, ResponseCode.getMsg(code));
                dismissDialog();
            }
        // 按口令查询考试
        } else if (flag == 13) {
            if (code.equals("0000")) {
                ExamByPassWordModel result = JsonUtils.readJson2Entity(response, ExamByPassWordModel.class);
                if (result != null && result.getData() != null) {
                    int state = result.getData().getState();
                    // State 5 goes to onExamReady and every other state to onStateChanged, so 3
                    // becomes onStateChanged(3); a body that fails to parse or lacks data triggers
                    // neither.
                    if (5 == state)
                        listener.onExamReady();
                    else
                        listener.onStateChanged(state);
                }
            } else {
                CommUtils.showToast(context, ResponseCode.getMsg(code));
                dismissDialog();
            }
        }
    }

    @Override
    public void failure(int flag, String response) {

    }

    /**
     * Callbacks from success: onStateChanged and onExamReady follow a successful flag 13 reply,
     * onError follows a failed flag 6 reply, and none runs for flag 12.
     */
    public interface ExamDialogListener {
        void onStateChanged(int state);

        void onExamReady();

        void onError();
    }
}
