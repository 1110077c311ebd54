/*
 * Runs a timed, one-question-at-a-time guidance questionnaire for the patient passed in the
 * launching intent, then commits the paper and opens a result screen chosen by patient source.
 * Loaders deliver the question list to showGuidance, saved answers to showAnswersSaved and the
 * commit result to onDischarged. The back/next buttons first save the current question's changed
 * selection, then move in the direction held in goingNext. The selectedAnswerIds, answersChanged,
 * pendingReload, questionIndex and questionId fields are shared by all these steps. Depending on
 * patient source, either a repeating Timer task or a CountDownTimer ticks each second, and both
 * are cancelled in onDestroy.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.GuidanceImageAdapter;
import com.tordeza.clinic.adapter.GuidanceOptionAdapter;
import com.tordeza.clinic.adapter.GuidanceQuestionDelegate;
import com.tordeza.clinic.fragment.ClinicHealthGuidanceFinishDialogFragment;
import com.tordeza.clinic.loader.ClinicInfoLoader;
import com.tordeza.clinic.loader.PatientInfoPresenter2;
import com.tordeza.clinic.loader2.AnswerSubmitLoader;
import com.tordeza.clinic.loader2.ClinicHealthGuidanceLoader;
import com.tordeza.clinic.loader2.ResultMessageLoader;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.model.response.ClinicHealthGuidanceResModel;
import com.tordeza.clinic.model.response.ClinicHealthGuidanceResModel.DataBean;
import com.tordeza.clinic.model.response.ClinicHealthGuidanceResModel.DataBean.AnswerDataListBean;
import com.tordeza.clinic.view2.HealthGuidanceCallback;
import com.tordeza.clinic.view2.PatientInfoActionCallback;
import com.tordeza.clinic.manager.ActivityStack;
import com.hwangjr.rxbus.RxBus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Takes its own view clicks, the finish dialog's item click (clickItem), loader results (the two
 * callback interfaces) and option toggles from GuidanceOptionAdapter. All of them change the same
 * navigation and answer fields.
 */
public class ClinicHealthGuidanceActivity extends ClinicBaseActivity implements View.OnClickListener, IClickItemListener, PatientInfoActionCallback, HealthGuidanceCallback, GuidanceOptionAdapter.GuidanceOptionListener {
    /**
     * When set and PatchProxy.isSupport accepts a method's fixed index (196 to 224), that method
     * skips its own body and dispatches the call through PatchProxy instead. The same guard opens
     * every method below.
     */
    public static ChangeQuickRedirect $PatchRedirect;
    /**
     * Set by the option callbacks only when the selection really changes. It is cleared only in
     * showAnswersSaved, so showing another question does not reset it.
     */
    private boolean answersChanged;
    private RecyclerView listView;
    private BaseMultiTypeAdapter adapter;
    private Timer timer;
    /**
     * Parsed from the entry's create time in setupTimers and written back to the entry in
     * onSaveInstanceState. It stays 0 when that string is empty.
     */
    long createTime;
    TextView timeText;
    /**
     * Last value handed to updateTimeText, kept so onSaveInstanceState can store it in the entry.
     */
    private long countDown = 0L;
    private PatientInfoEntry patientInfo;
    private CountDownTimer countDownTimer;
    private Button lastButton;
    private Button nextButton;
    private ClinicInfoLoader dataLoader;
    private TextView describeText;
    private PatientInfoPresenter2 dischargePresenter;
    /**
     * When true, a successful answer save goes on to commitAnswers instead of navigating. Set by
     * the timeout and finish-dialog paths and reset in commitAnswers.
     */
    private boolean pendingReload;
    /**
     * Size of the loaded list; updateNavButtons compares questionIndex with it to detect the last
     * question.
     */
    private int questionCount;
    /**
     * Id of the question now shown. It is sent with the answers and checked against each option's
     * question id in saveSelectedState.
     */
    private String questionId;
    /**
     * Stays null until showGuidance receives a non-empty list; showQuestion and saveSelectedState
     * do nothing while it is null.
     */
    private List<DataBean> guidanceItems;
    /**
     * Taken from the shown bean's own index field, not from its list position. Navigation
     * therefore relies on the item at position k carrying index k+1.
     */
    private int questionIndex;
    /**
     * Answer ids picked on the current question. showQuestion rebuilds it from the beans' selected
     * flags, the option callbacks edit it, and saveSelectedState writes it back and then empties
     * it.
     */
    private ArrayList<String> selectedAnswerIds;
    /**
     * Direction of the pending move, read by updateNavButtons after a save or right away when
     * nothing changed.
     */
    private boolean goingNext;
    private LinearLayout buttonLayout;
    private TimerTask timerTask;
    /**
     * True only between a commit request and onDischarged, where it lets the de-block event be
     * posted.
     */
    private boolean commitPending = false;
    /**
     * Read from shared preferences with -1 as the default. Only the value 1 changes timeout and
     * discharge handling.
     */
    private int antiCheatType;

    public static void start(Activity activity, PatientInfoEntry entry) {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[]{activity, entry}, null, $PatchRedirect, true, 197)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, entry}, null, $PatchRedirect, true, 197);
        } else {
            Intent intent = new Intent(activity, ClinicHealthGuidanceActivity.class);
            // initData reads the entry back under the same "entry" key.
            intent.putExtra("entry", entry);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void initActivity() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 198)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 198);
        } else {
            // Pushed here and removed again in onDestroy.
            ActivityStack.getInstance().push(this);
            this.setContentView(R.layout.activity_clinic_health_guidance);
        }
    }

    @Override
    protected void initView() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 199)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 199);
        } else {
            this.buttonLayout = (LinearLayout)this.findViewById(R.id.ll_btn);
            this.timeText = (TextView)this.findViewById(R.id.tv_answer_count_time);
            this.describeText = (TextView)this.findViewById(R.id.tv_answer_describe);
            this.lastButton = (Button)this.findViewById(R.id.btn_last);
            // Back starts disabled and grey because the first question has nothing before it.
            this.lastButton.setEnabled(false);
            this.lastButton.setTextColor(ContextCompat.getColor(this, R.color.gray4));
            this.nextButton = (Button)this.findViewById(R.id.btn_next);
            this.listView = (RecyclerView)this.findViewById(R.id.rv_list);
            this.listView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
            // Starts empty; the item delegates are registered in initData before the adapter is
            // attached.
            this.adapter = new BaseMultiTypeAdapter(new ArrayList());
            this.findViewById(R.id.tv_answer_finish).setOnClickListener(this);
            this.lastButton.setOnClickListener(this);
            this.nextButton.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 200)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 200);
        } else {
            // Must run before setupTimers and the loaders, which all read the entry.
            this.patientInfo = (PatientInfoEntry) this.getIntent().getParcelableExtra("entry");
            // A missing preference gives -1, which behaves like any value other than 1.
            this.antiCheatType = SharedPreferencesUtils.getIntParam(this, "antiCheatType", -1);
            this.setupTimers();
            // Registers the three row types that showQuestion builds. This must happen before any
            // setItems call.
            this.adapter.register(GuidanceQuestionDelegate.GuidanceQuestionItem.class, new GuidanceQuestionDelegate());
            this.adapter.register(GuidanceOptionAdapter.GuidanceOptionItem.class, new GuidanceOptionAdapter(this, this));
            this.adapter.register(GuidanceImageAdapter.ImageItem.class, new GuidanceImageAdapter(this));
            this.listView.setAdapter(this.adapter);
            this.dataLoader = new ClinicInfoLoader(this, this.getSupportLoaderManager());
            // The result arrives in showGuidance, or a failure in showError or showNetworkError.
            this.dataLoader.loadGuidance(new ClinicHealthGuidanceLoader(this, this.patientInfo.getPatientId()));
            // Used for every commit; its result arrives in onDischarged.
            this.dischargePresenter = new PatientInfoPresenter2(this, this.getSupportLoaderManager());
            this.selectedAnswerIds = new ArrayList<>();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[]{state}, this, $PatchRedirect, false, 201)) {
            PatchProxy.accessDispatchVoid(new Object[]{state}, this, $PatchRedirect, false, 201);
        } else {
            super.onSaveInstanceState(state);
            // Copies the live timer values into the entry before it is put in the bundle under
            // "entry".
            this.patientInfo.setPatientCreateTime(String.valueOf(this.createTime));
            this.patientInfo.setCountDown(this.countDown);
            state.putParcelable("entry", this.patientInfo);
        }
    }

    private void setupTimers() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 202)) {
            // Sources other than normal and 9 count down from the entry's stored countDown. Normal
            // and 9 use the repeating Timer task below.
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 202);
        } else if (RouterUtils.RouterConstants.PATIENT_TYPE_NORMAL != this.patientInfo.getPatientSource() && 9 != this.patientInfo.getPatientSource()) {
            this.startCountDownTimer(this.patientInfo.getCountDown());
        } else {
            if (this.timer == null) {
                // A daemon Timer, created once and reused if setupTimers runs again.
                this.timer = new Timer(true);
            }

            // The null check keeps the task from being scheduled twice on the same Timer.
            if (this.timerTask == null) {
                // An empty create time leaves createTime unchanged, which is 0 on first use. An
                // unparsable one falls back to the current clock time.
                if (!TextUtils.isEmpty(this.patientInfo.getPatientCreateTime())) {
                    try {
                        this.createTime = Long.parseLong(this.patientInfo.getPatientCreateTime());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        this.createTime = System.currentTimeMillis();
                    }
                }

                this.timerTask = new ClinicHealthGuidanceActivity.CountdownTask();
                // First run after 1 s, then every 1 s on the Timer's own thread.
                this.timer.schedule(this.timerTask, 1000L, 1000L);
            }
        }

    }

    private void startCountDownTimer(long countDown) {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[]{new Long(countDown)}, this, $PatchRedirect, false, 203)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(countDown)}, this, $PatchRedirect, false, 203);
        } else if (this.countDownTimer == null) {
            this.countDownTimer = (new ClinicHealthGuidanceCountdownTimer(this, countDown, 1000L)).start();
        }

    }

    void updateTimeText(long countDown) {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[]{new Long(countDown)}, this, $PatchRedirect, false, 204)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(countDown)}, this, $PatchRedirect, false, 204);
        } else {
            // Recorded even when formatting yields an empty string, so the saved value always
            // matches the last tick.
            this.countDown = countDown;
            String timeStr = CommUtils.formatCureTime(countDown);
            // If formatting returns an empty string, the label keeps its previous text.
            if (!TextUtils.isEmpty(timeStr)) {
                this.timeText.setText(timeStr);
            }

        }
    }

    /**
     * Shows zero time and then ends the attempt. With antiCheatType 1 the paper is committed
     * without sending unsaved answers, and commitPending marks it for the de-block event in
     * onDischarged.
     */
    final void onTimeOut() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 205)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 205);
        } else {
            // Forces the label to show zero, since the last tick may not have shown it.
            String timeStr = CommUtils.formatCureTime(0L);
            this.timeText.setText(timeStr);
            // In anti-cheat mode the commit goes straight to the presenter with no progress shown
            // and no save of pending answers.
            if (1 == this.antiCheatType) {
                this.commitPending = true;
                this.dischargePresenter.loadStatus(new ResultMessageLoader(this, this.patientInfo.getPatientId(), this.patientInfo.getPatientSource()));
            } else if (this.answersChanged) {
                this.pendingReload = true;
                this.submitAnswers();
            } else {
                this.commitAnswers();
            }

        }
    }

    @Override
    public void onClick(View v) {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, $PatchRedirect, false, 206)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, $PatchRedirect, false, 206);
        } else {
            int id = v.getId();
            if (id == R.id.tv_answer_finish) {
                this.showFinishDialog();
            } else if (id == R.id.btn_last) {
                // The direction is set only once the fast-click check passes. It is read later in
                // updateNavButtons, which may run only after the submission returns.
                if (!CommUtils.isFastClick()) {
                    this.goingNext = false;
                    this.submitAnswers();
                }
            } else if (id == R.id.btn_next) {
                // On the last question the next button carries the finish text, so the same button
                // opens the finish dialog instead of moving on.
                if (this.getString(R.string.clinic_health_guidance_finish).equals(this.nextButton.getText().toString())) {
                    this.showFinishDialog();
                } else {
                    if (!CommUtils.isFastClick()) {
                        this.goingNext = true;
                        this.submitAnswers();
                    }
                }
            }
        }

    }

    private void submitAnswers() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 207)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 207);
        } else if (this.answersChanged) {
            this.showProgress();
            this.dataLoader.submitAnswers(new AnswerSubmitLoader(this, this.questionId, this.patientInfo.getPatientId(), this.selectedAnswerIds));
        } else {
            this.updateNavButtons();
        }

    }

    private void showFinishDialog() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 208)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 208);
        } else {
            FragmentTransaction ft = this.getFragmentManager().beginTransaction();
            // Removes any dialog already shown under the same tag so repeated back presses do not
            // stack dialogs.
            Fragment prev = this.getFragmentManager().findFragmentByTag("dialogFM");
            if (prev != null) {
                ft.remove(prev);
            }

            ClinicHealthGuidanceFinishDialogFragment fragment = ClinicHealthGuidanceFinishDialogFragment.newInstance();
            fragment.show(ft, "dialogFM");
            // The dialog reports its choice through clickItem on this activity.
            fragment.setClickListener(this);
        }

    }

    @Override
    public void onOptionSelected(String questionId, String answerId) {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[]{questionId, answerId}, this, $PatchRedirect, false, 209)) {
            PatchProxy.accessDispatchVoid(new Object[]{questionId, answerId}, this, $PatchRedirect, false, 209);
        } else if (!this.selectedAnswerIds.contains(answerId)) {
            this.selectedAnswerIds.add(answerId);
            this.answersChanged = true;
        }
    }

    @Override
    public void onOptionDeselected(String questionId, String answerId) {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[]{questionId, answerId}, this, $PatchRedirect, false, 210)) {
            PatchProxy.accessDispatchVoid(new Object[]{questionId, answerId}, this, $PatchRedirect, false, 210);
        } else if (this.selectedAnswerIds.contains(answerId)) {
            this.selectedAnswerIds.remove(answerId);
            this.answersChanged = true;
        }
    }

    @Override
    public void clickItem(View v, int position) {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[]{v, new Integer(position)}, this, $PatchRedirect, false, 211)) {
            PatchProxy.accessDispatchVoid(new Object[]{v, new Integer(position)}, this, $PatchRedirect, false, 211);
        } else if (this.answersChanged) {
            this.pendingReload = true;
            this.submitAnswers();
        } else {
            this.commitAnswers();
        }
    }

    private void commitAnswers() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 212)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 212);
        } else {
            // Cleared so that any later successful save navigates instead of committing again.
            this.pendingReload = false;
            // Progress is not shown once the activity is finishing, for example when the commit
            // follows a timeout during close.
            if (!this.isFinishing()) {
                this.showProgress();
            }

            this.dischargePresenter.loadStatus(new ResultMessageLoader(this, this.patientInfo.getPatientId(), this.patientInfo.getPatientSource()));
        }
    }

    @Override
    public void showGuidance(ClinicHealthGuidanceResModel guidanceResModel) {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[]{guidanceResModel}, this, $PatchRedirect, false, 213)) {
            PatchProxy.accessDispatchVoid(new Object[]{guidanceResModel}, this, $PatchRedirect, false, 213);
        } else {
            List<DataBean> data = guidanceResModel.getData();
            // A null or empty list leaves the screen blank and guidanceItems null, so the buttons
            // then do nothing visible.
            if (data != null && data.size() != 0) {
                this.guidanceItems = data;
                this.questionCount = data.size();
                // With a single question the back/next bar is hidden; the separate finish control
                // stays available.
                if (1 == this.questionCount) {
                    this.buttonLayout.setVisibility(View.GONE);
                } else {
                    this.buttonLayout.setVisibility(View.VISIBLE);
                }

                // The question count is formatted into the string resource and rendered as HTML.
                this.describeText.setText(Html.fromHtml(this.getResources().getString(R.string.clinic_health_guidance_answer_desc, this.questionCount)));
                // Position 0 is the first question; showQuestion also sets questionIndex and
                // questionId from it.
                this.showQuestion(0);
            }
        }
    }

    @Override
    public void showError(String msg) {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, $PatchRedirect, false, 214)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, $PatchRedirect, false, 214);
        } else {
            // Unlike showTip and showNetworkError, this does not hide the progress indicator.
            CommUtils.showToast(this.getApplicationContext(), ResponseCode.getMsg(msg, this.getString(R.string.clinic_error_network)));
        }
    }

    @Override
    public void showAnswersSaved() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 215)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 215);
        } else {
            this.hideProgress();
            // The selection now matches the server, so moving again without edits skips the
            // request.
            this.answersChanged = false;
            // A commit request waiting on this save takes priority over navigation.
            if (this.pendingReload) {
                this.commitAnswers();
            } else {
                // Flags must be written back before updateNavButtons calls showQuestion, because
                // showQuestion rebuilds selectedAnswerIds from them.
                this.saveSelectedState();
                this.updateNavButtons();
            }

        }
    }

    // questionIndex is 1-based while list positions are 0-based
    private void updateNavButtons() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 216)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 216);
        } else if (this.goingNext) {
            // The 1-based index used as a 0-based position points at the next item. On question 2
            // of 3 it shows position 2; questionIndex becomes 3, which equals questionCount, so
            // next turns into finish.
            if (this.showQuestion(this.questionIndex)) {
                this.lastButton.setEnabled(true);
                this.lastButton.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                this.lastButton.setBackgroundResource(R.drawable.bg_rectangle_solid_eeeeee_border_d5d5d5);
                // Last question reached: next switches to the finish text and the highlighted
                // style that onClick checks for.
                if (this.questionIndex == this.questionCount) {
                    this.nextButton.setText(R.string.clinic_health_guidance_finish);
                    this.nextButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    this.nextButton.setBackgroundResource(R.drawable.bg_rectangle_solid_068efc_border_0081cf);
                } else {
                    this.nextButton.setText(R.string.clinic_health_guidance_next);
                }
            }
        } else if (this.showQuestion(this.questionIndex - 2)) {
            this.nextButton.setText(R.string.clinic_health_guidance_next);
            // questionIndex now refers to the question just shown, so a value of 1 means the first
            // one and back is disabled again.
            if (1 == this.questionIndex) {
                this.lastButton.setTextColor(ContextCompat.getColor(this, R.color.gray4));
                this.lastButton.setBackgroundResource(R.drawable.bg_rectangle_solid_eeeeee_border_d5d5d5);
                this.lastButton.setEnabled(false);
            } else {
                this.lastButton.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                this.lastButton.setBackgroundResource(R.drawable.bg_rectangle_solid_eeeeee_border_d5d5d5);
                this.lastButton.setEnabled(true);
            }
        }

    }

    private void saveSelectedState() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 217)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 217);
        } else if (this.guidanceItems != null && this.guidanceItems.size() != 0) {
            // Writes into the bean at position questionIndex-1, the question still shown, so
            // returning to it later shows the saved choices.
            DataBean bean = this.guidanceItems.get(this.questionIndex - 1);
            List<DataBean.AnswerDataListBean> answerDataList = bean.getAnswerDataList();
            Iterator iterator = answerDataList.iterator();

            while (true) {
                while (iterator.hasNext()) {
                    DataBean.AnswerDataListBean dataList = (DataBean.AnswerDataListBean) iterator.next();
                    // An option is marked only if it belongs to the current questionId and its id
                    // is in the set; every other option is cleared.
                    if (this.questionId.equals(dataList.getQuestion_id()) && this.selectedAnswerIds.contains(dataList.getAnswer_id())) {
                        dataList.setSelected(true);
                    } else {
                        dataList.setSelected(false);
                    }
                }

                // Emptied after the write-back. The outer loop runs once because of the break.
                this.selectedAnswerIds.clear();
                break;
            }
        }

    }

    @Override
    public void showTip(String msg) {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, $PatchRedirect, false, 218)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, $PatchRedirect, false, 218);
        } else {
            // Hides progress first so a failed save does not leave the screen blocked.
            this.hideProgress();
            CommUtils.showToast(this.getApplicationContext(), ResponseCode.getMsg(msg, this.getString(R.string.clinic_error_network)));
        }

    }

    private boolean showQuestion(int index) {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(index)}, this, $PatchRedirect, false, 219)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, $PatchRedirect, false, 219);
        } else if (this.guidanceItems == null) {
            return false;
        } else if (index >= 0 && index < this.guidanceItems.size()) {
            DataBean bean = this.guidanceItems.get(index);
            if (bean == null) {
                return false;
            } else {
                ArrayList items = new ArrayList();
                // Cleared before refilling from this question's selected flags, so earlier choices
                // do not leak into it.
                this.selectedAnswerIds.clear();
                // Both values come from the bean and are used by later saves and by
                // updateNavButtons.
                this.questionIndex = bean.getQuestion_index();
                this.questionId = bean.getQuestion_id();
                String question_problem_pic = bean.getQuestion_problem_pic();
                // The question text with its own index is always the first row.
                items.add(new GuidanceQuestionDelegate.GuidanceQuestionItem(this.questionIndex, bean.getQuestion_problem()));
                // picture lists are separated by ';'
                String[] pics;
                if (!TextUtils.isEmpty(question_problem_pic)) {
                    // Each picture gets its own row that also holds the whole array and its
                    // position. A value "a;b" gives rows (pics, "a", 0) and (pics, "b", 1).
                    pics = question_problem_pic.split(";");
                    int length = pics.length;

                    for (int i = 0; i < length; ++i) {
                        String s = pics[i];
                        items.add(new GuidanceImageAdapter.ImageItem(pics, s, i));
                    }
                }

                List<AnswerDataListBean> answerDataList = bean.getAnswerDataList();
                Iterator iterator = answerDataList.iterator();

                while (iterator.hasNext()) {
                    AnswerDataListBean answerDataListBean = (AnswerDataListBean) iterator.next();
                    // Previously saved choices are restored into the working set as well as shown
                    // as checked.
                    if (answerDataListBean.isSelected()) {
                        this.selectedAnswerIds.add(answerDataListBean.getAnswer_id());
                    }

                    // Each option row is followed directly by its own picture rows.
                    items.add(new GuidanceOptionAdapter.GuidanceOptionItem(answerDataListBean.getChoose_item(), answerDataListBean.getChoose_content(), answerDataListBean.getAnswer_id(), answerDataListBean.isSelected()));
                    String choose_pic = answerDataListBean.getChoose_pic();
                    if (!TextUtils.isEmpty(choose_pic)) {
                        pics = choose_pic.split(";");
                        int count = pics.length;

                        for (int j = 0; j < count; ++j) {
                            String s = pics[j];
                            items.add(new GuidanceImageAdapter.ImageItem(pics, s, j));
                        }
                    }
                }

                // Replaces the whole list rather than updating rows, then redraws everything.
                this.adapter.setItems(items);
                this.adapter.notifyDataSetChanged();
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void showPatientInfo(PatientInfoEntry entry) {
    }

    @Override
    public void onDischarged() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 220)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 220);
        } else {
            // Skips hiding progress when the activity is already finishing.
            if (!this.isFinishing()) {
                this.hideProgress();
            }

            // Called both here and in onDestroy so the dialog is gone before leaving.
            this.hidePreventCheatDialog();
            // Exam goes to exam detail and match exam to challenge result, each only when its id
            // is present. Self-test and source 9 open the report with their own type; any other
            // source opens the normal report.
            if (this.patientInfo.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_EXAM) {
                if (!TextUtils.isEmpty(this.patientInfo.getExamId())) {
                    RouterUtils.goToCaseExamDetail(this, this.patientInfo.getExamId(), 2);
                }
            } else if (this.patientInfo.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST) {
                RouterUtils.goToCaseReport(this, this.patientInfo.getPatientId(), RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST);
            } else if (this.patientInfo.getPatientSource() == 9) {
                RouterUtils.goToCaseReport(this, this.patientInfo.getPatientId(), 9);
            } else if (this.patientInfo.getPatientSource() == RouterUtils.RouterConstants.PATIENT_TYPE_MATCH_EXAM) {
                if (!TextUtils.isEmpty(this.patientInfo.getMatchId())) {
                    RouterUtils.gotoCaseChallengeResult(this, this.patientInfo.getPatientId(), this.patientInfo.getMatchId());
                }
            } else {
                RouterUtils.goToCaseReport(this, this.patientInfo.getPatientId(), RouterUtils.RouterConstants.PATIENT_TYPE_NORMAL);
            }

            // The event is posted only when the commit came from commitPaper or an anti-cheat
            // timeout. The flag is reset first so it is not posted twice.
            if (1 == this.antiCheatType && this.commitPending) {
                this.commitPending = false;
                RxBus.get().post("PREVENT_CHEAT_DE_BLOCK", "");
            }

            // Finishes in every case, even when no route was opened because an id was empty.
            this.finish();
        }

    }

    @Override
    public void onSimulationEnded() {
    }

    @Override
    public void showNetworkError() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 221)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 221);
        } else {
            // Hides progress so a failed request does not leave the screen blocked.
            this.hideProgress();
            CommUtils.showToast(this.getApplicationContext(), R.string.clinic_error_network);
        }

    }

    @Override
    public void onBackPressed() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 222)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 222);
        } else {
            // Back never leaves directly; it always asks through the finish dialog.
            this.showFinishDialog();
        }
    }

    @Override
    protected void onDestroy() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 223)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 223);
        } else {
            super.onDestroy();
            // All three timer objects are cancelled and cleared so no tick reaches the destroyed
            // activity.
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }

            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
                this.countDownTimer = null;
            }

            if (this.timerTask != null) {
                this.timerTask.cancel();
                this.timerTask = null;
            }

            this.hidePreventCheatDialog();
            // Undoes the push made in initActivity.
            ActivityStack.getInstance().remove(this);
        }
    }

    @Override
    public void commitPaper() {
        if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 224)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 224);
        } else {
            // Marks the commit so onDischarged can post the de-block event when antiCheatType
            // is 1.
            this.commitPending = true;
            // Commits without calling submitAnswers, so a selection that was never saved is not
            // sent.
            this.dischargePresenter.loadStatus(new ResultMessageLoader(this, this.patientInfo.getPatientId(), this.patientInfo.getPatientSource()));
        }
    }

    /**
     * Runs on the Timer's background thread each second and hands GuidanceTimerTask to
     * runOnUiThread, so that work happens on the main thread where views may be changed.
     */
    class CountdownTask extends TimerTask {
        public static ChangeQuickRedirect $PatchRedirect;
        final ClinicHealthGuidanceActivity outer = ClinicHealthGuidanceActivity.this;

        @Override
        public void run() {
            if ($PatchRedirect != null && PatchProxy.isSupport(new Object[0], this, $PatchRedirect, false, 196)) {
                PatchProxy.accessDispatchVoid(new Object[0], this, $PatchRedirect, false, 196);
            } else {
                ClinicHealthGuidanceActivity.this.runOnUiThread(new GuidanceTimerTask(this));
            }
        }
    }
}
