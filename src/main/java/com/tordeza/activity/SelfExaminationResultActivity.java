/*
 * Shows the score, answer counts, time and rankings for one self-examination, either for an exam
 * that has just been finished or for a history record passed in the intent. readIntentExtras picks
 * the path from the "need_submit" extra, and initData starts loader 1 for the first case or loader
 * 2 for the second. Scores reach the screen through showScores, and ranks through showRanks, which
 * runs either from the history record in initView or from showExamResult once the server replies.
 * Both methods cache what they show in fields, and clickItem reads those fields later to build the
 * share URL.
 */
package com.tordeza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.LoaderManager;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.data.local.ExamDao;
import com.tordeza.model.entry.CommitExamDetailsModel;
import com.tordeza.model.entry.ExamResultModel;
import com.tordeza.model.entry.TestingHisRecordItem;
import com.tordeza.model.entry.mpb.MqbExam;
import com.tordeza.model.entry.mpb.SelfExaminationResultModel;
import com.tordeza.presenter.ExamSubmitHandler;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.ShareText;
import com.tordeza.share.util.WxShare;
import com.tordeza.tools.ScoreMessages;
import com.tordeza.view2.ExamResultView;

import java.util.List;

/**
 * 考试结果页面
 */
public class SelfExaminationResultActivity extends BaseActivity implements View.OnClickListener, IClickItemListener, ExamResultView {
    //考试模式
    int mode;
    //答题时长
    long consumeTime;
    //考试ID
    long examId;
    //院校ID
    private int schoolId;
    //是否需要提交考试
    boolean needSubmit;
    //历史模拟考试数据
    TestingHisRecordItem historyItem;
    //考试总分，对错空
    private float score;
    /**
     * Set by showScores; these stay at their default of 0 until it runs.
     */
    private int rightCount, wrongCount, blankCount;
    //排名等数据
    private long schoolRank, nationalRank;
    private String schoolName;
    /**
     * The two evaluation lines from ScoreMessages, kept only so clickItem can add them to the
     * share URL.
     */
    private String evaluateText,evaluateText2;
    //提交考试结果
    private ExamSubmitHandler examPresenter;
    private TextView scoreView, resultView, timeView, schoolRankView, schoolNameView, countryRankView, evaluateView, evaluateView2;
    private DownloadExamDataReceiver examDataReceiver;

    /**
     * Must run before initView, because the title and the history ranks there depend on mode and
     * historyItem.
     */
    boolean dataLoaded = false;

    LoaderManager.LoaderCallbacks<SelfExaminationResultModel> resultLoaderCallbacks = new SelfExamResultLoaderCallbacks(this);
    private LoaderManager.LoaderCallbacks<MqbExam> mqbExamLoaderCallbacks = new SelfExamLoaderCallbacks(this);

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_self_examination_result);
        readIntentExtras();
    }

    /**
     * 读取参数
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        //判断是不是刚考完需要提交数据的考试
        needSubmit = intent.getBooleanExtra("need_submit", false);
        if (needSubmit) {//刚考完的
            examId = intent.getLongExtra("exam_id", -1);
            mode = intent.getIntExtra("mode", -1);
            consumeTime = intent.getLongExtra("time", -1);
        } else {
            // The receiver is registered only when a history item exists, so its onReceive can
            // read historyItem without a null check.
            historyItem = (TestingHisRecordItem) intent.getSerializableExtra("item");
            if (historyItem != null) {
                mode = historyItem.getTotal();
                consumeTime = historyItem.getConsumeTime();
                schoolId = historyItem.getSchoolId();
                examDataReceiver = new DownloadExamDataReceiver();
                registerReceiver(examDataReceiver, new IntentFilter("com.tordeza.DownloadExamDataReceiver"));

            }
        }
    }

    @Override
    protected void initView() {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        // Any mode other than MqbExam.TOTAL_MINI is titled as the full mode.
        titleView.setText(mode == MqbExam.TOTAL_MINI ? getString(R.string.mini_mode) : getString(R.string.full_mode));
        findViewById(R.id.ib_back).setOnClickListener(this);

        scoreView = (TextView) findViewById(R.id.tv_score);
        resultView = (TextView) findViewById(R.id.tv_result);
        timeView = (TextView) findViewById(R.id.tv_time);
        schoolRankView = (TextView) findViewById(R.id.tv_school_rank);
        schoolNameView = (TextView) findViewById(R.id.tv_school_name);
        countryRankView = (TextView) findViewById(R.id.tv_country_rank);
        evaluateView = (TextView) findViewById(R.id.tv_evaluate);
        evaluateView2 = (TextView) findViewById(R.id.tv_evaluate2);
        findViewById(R.id.btn_look_wrong).setOnClickListener(this);
        findViewById(R.id.btn_look_paper).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);

        // History entries already carry their rankings, so they are shown at once, without waiting
        // for a loader.
        if (!needSubmit && historyItem != null) {//从历史数据进入的
            showRanks(historyItem.getSchoolRank(), historyItem.getSchoolName(), historyItem.getNationalRank(), historyItem.getScore(), historyItem.getPrevScore());
        }
    }

    @Override
    protected void initData() {
        if (needSubmit) {//需要提交考试数据
            // Loader 1 is also restarted by DownloadExamDataReceiver, so both entry paths can end
            // up on the result loader.
            getSupportLoaderManager().initLoader(1, null, resultLoaderCallbacks);
        } else {//直接查看历史数据的
            getSupportLoaderManager().initLoader(2, null, mqbExamLoaderCallbacks);
        }
        examPresenter = new ExamSubmitHandler(this, this);
        // The loading indicator stays up until hideProgress is called back.
        showLoading();
    }

    /**
     * 显示本次考试所得的分数和正确错误数
     *
     * @param score   class result
     * @param right   right number
     * @param wrong   wrong number
     * @param blank   blank number
     */
    final void showScores(float score, int right, int wrong, int blank) {
      // A mini-mode score is scaled by 4 before it is shown and cached, so a raw 20 becomes 80,
      // and that scaled value is what gets shared.
      if (mode== MqbExam.TOTAL_MINI)
          score*=4;
        String content = CommUtils.formatScore(score) + "分";
        // Draws the trailing "分" unit at size 11; the range is from length minus 1 to length,
        // which is the last character only.
        scoreView.setText(CommUtils.formatTextSize(content, 11, content.length() - 1, content.length()));

        resultView.setText(getString(R.string.examination_result_with_divider, right, wrong, blank));
        timeView.setText(getString(R.string.examination_result_time, CommUtils.formatCureTime(consumeTime)));
        this.score = score;
        this.rightCount = right;
        this.wrongCount = wrong;
        this.blankCount = blank;
    }

    /**
     * 显示三种排名数据
     *
     * @param si_rank 所在院校的排名
     * @param country_rank 全国统一排名
     * @param score 本次考试分数
     * @param lastScore 前次考试分数
     */
    private void showRanks(long si_rank, String si_name, long country_rank, float score, float lastScore) {

        String rankString = getString(R.string.rank_result, si_rank);
        schoolRankView.setText(CommUtils.formatTextSize(rankString, 11, rankString.length() - 1, rankString.length()));

        schoolNameView.setText(si_name);
        rankString = getString(R.string.rank_result, country_rank);
        countryRankView.setText(CommUtils.formatTextSize(rankString, 11, rankString.length() - 1, rankString.length()));

        // Only elements 0 and 1 of the returned array are used, so it needs at least two entries.
        String[] evaluate = ScoreMessages.buildMessages(score, si_rank, country_rank, si_name, mode,lastScore);
        evaluateView.setText(evaluate[0]);
        evaluateView2.setText(evaluate[1]);


        this.schoolRank = si_rank;
        this.schoolName = si_name;
        this.nationalRank = country_rank;
        this.evaluateText = evaluate[0];
        this.evaluateText2 = evaluate[1];

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only on the history path, so this check stops an unregister of
        // something never registered.
        if (examDataReceiver != null) {
            unregisterReceiver(examDataReceiver);
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    void submitExamDetails(float score, List<CommitExamDetailsModel> list) {
        // Also sets the application-wide flag so the question bank is loaded again after a
        // submission.
        examPresenter.submitExam(MyApplication.getInstance().getCurrentUserId(), schoolId, mode, score, consumeTime, list);
        MyApplication.getInstance().setNeedReloadQuestionBank(true);
    }

    @Override
    public void clickItem(View view, int position) {
        // The URL is built from the fields cached by showScores and showRanks, so a click before
        // those run shares default values.
        String url = ShareText.buildShareUrl(CommUtils.formatScore(score), CommUtils.formatCureTime(consumeTime), nationalRank, schoolRank, schoolName,
                rightCount, wrongCount, blankCount, evaluateText,evaluateText2);
        // Positions 0 and 1 share through QQ (zone, then a direct message), and 2 and 3 through
        // WeChat (friend, then timeline); any other position builds the URL but shares nothing.
        switch (position) {
            case 0:
                QQShareLauncher.shareWebPageToZone(this, url);
                break;
            case 1:
                QQShareLauncher.shareWebPage(this, url);
                break;
            case 2:
                WxShare.shareExamToFriend(getApplicationContext(), url);
                break;
            case 3:
                WxShare.shareExamToTimeline(getApplicationContext(), url);
                break;

        }

    }

    @Override
    public void showExamResult(ExamResultModel mbResult) {
        showRanks(mbResult.getSchoolRank(), mbResult.getSchoolName(), mbResult.getNationalRank(), mbResult.getScore(),mbResult.getPrevScore());
        // Writes the server's record id onto the local exam row off the main thread, keyed by the
        // local examId.
        new SaveServerIdThread(examId, mbResult.getId(), getApplicationContext()).start();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int code, String message) {
        //TODO 返回上一级？
    }

    /**
     * As a static nested class it holds no reference to the activity, only the application context
     * it is given.
     */
    static class SaveServerIdThread extends Thread {
        private long examId;
        private long serverId;
        private Context context;

        public SaveServerIdThread(long examId, long serverId, Context context) {
            this.examId = examId;
            this.serverId = serverId;
            this.context = context;
        }

        @Override
        public void run() {
            super.run();
            ExamDao itemDao = new ExamDao(context);
            itemDao.update(examId, "server_id", serverId);
            LogUtils.e("ExamDaoHelper", "ExamDaoHelper------->" + serverId);
        }
    }

    /**
     * When a download of exam data finishes, this compares the broadcast's server id with the
     * history item's id, and on a match switches to the local id and reruns the result loader.
     */
    public class DownloadExamDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.tordeza.DownloadExamDataReceiver".equals(intent.getAction())) {
                long serverId = intent.getLongExtra("server_id", -1);
                LogUtils.e("server", "serverId------------------->" + serverId);
                LogUtils.e("server", "item.getId()------------------->" + historyItem.getId());
                if (serverId == historyItem.getId()) {
                    examId = intent.getLongExtra("local_id", -1);
                    LogUtils.e("server", "examId------------------->" + examId);
                    // restartLoader, not initLoader, so the loader runs again with the new examId
                    // instead of returning a cached result.
                    getSupportLoaderManager().restartLoader(1, null, resultLoaderCallbacks);
                }

            }
        }
    }
}
