/*
 * Runs a question screen in two modes chosen by the typeFrom extra: 1 for a timed exam paper
 * opened by startForExam, and 2 for practice opened by startForPractice. In exam mode
 * AnswerRepository fetches the exam and the paper, onQuestionLoaded hands the question list to
 * SaveQuestionsLoader, onQuestionsSaved asks QuestionItemLoader for the first page, and showFilter
 * renders that page into the question RecyclerView. Answer callbacks from the option adapters pass
 * through saveAnswer into the myAnswers, answeredIds, selectedOptions and answerIds lists, which
 * showFilter clears for each new page. Page moves set currentPosition and call reloadPage, which
 * in exam mode saves or submits pending answers before the next page is loaded from the result
 * callbacks. The submitRequested flag makes the next page callback close the activity instead of
 * showing a page.
 */
package com.tordeza.questionbank.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.questionbank.R;
import com.tordeza.questionbank.presenter.AnswerRepository;
import com.tordeza.questionbank.presenter.QuestionLoader;
import com.tordeza.questionbank.presenter.SubmitLoader;
import com.tordeza.questionbank.answer.AnswerAdapter;
import com.tordeza.questionbank.answer.AnswerOptionAdapter;
import com.tordeza.questionbank.answer.AudioAdapter;
import com.tordeza.questionbank.answer.ContinueButtonAdapter;
import com.tordeza.questionbank.answer.ExamPointParseAdapter;
import com.tordeza.questionbank.answer.HorizonAnswerAdapter;
import com.tordeza.questionbank.answer.MultipleAnswerAdapter;
import com.tordeza.questionbank.answer.PaperTypeAdapter;
import com.tordeza.questionbank.answer.QuestionImageAdapter;
import com.tordeza.questionbank.answer.QuestionStemAdapter;
import com.tordeza.questionbank.answer.SheetCategoryAdapter;
import com.tordeza.questionbank.answer.SheetCellAdapter;
import com.tordeza.questionbank.answer.TopicAdapter;
import com.tordeza.questionbank.answer.TypeDeclareAdapter;
import com.tordeza.questionbank.view.ExamView;
import com.tordeza.questionbank.view.AnswerSheetView;
import com.tordeza.questionbank.view.ProgressView;
import com.tordeza.questionbank.dialog.QuestionDescDialog;
import com.tordeza.questionbank.loader.AnsweredCountLoader;
import com.tordeza.questionbank.loader.ClearDataLoader;
import com.tordeza.questionbank.loader.MyAnswerLoader;
import com.tordeza.questionbank.loader.QuestionItemLoader;
import com.tordeza.questionbank.loader.SaveAnswerCountLoader;
import com.tordeza.questionbank.loader.SaveQuestionsLoader;
import com.tordeza.questionbank.loader.SubmitAnswersLoader;
import com.tordeza.questionbank.model.entry.AnswerSheetEntry;
import com.tordeza.questionbank.model.entry.MyAnswerEntry;
import com.tordeza.questionbank.model.response.QuestionListModel;
import com.hwangjr.rxbus.RxBus;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Acts as the view for the answer repository and both loader presenters, and as the listener for
 * the answer adapters it registers, so data results and user answers all arrive as callbacks on
 * this one instance.
 */
public class NewQuestionBankActivity extends BaseActivity implements View.OnClickListener, ExamView,
  AnswerSheetView, ProgressView, HorizonAnswerAdapter.HorizonAnswerListener,
  MultipleAnswerAdapter.MultipleAnswerListener, AnswerOptionAdapter.OptionSelectListener, SheetCellAdapter.CellClickListener, ContinueButtonAdapter.ContinueListener {

  /**
   * Intent extra keys shared by the two start methods and initActivity; each value put in a start
   * method is read back under the same key.
   */
  private static final String EXAM_ID = "examId";
  private static final String PAPER_ID = "paperId";
  private static final String CORRECT_COUNT = "correctCount";
  private static final String ERROR_COUNT = "errorCount";

  private static final String NOT_DO_COUNT = "notDoCount";
  private static final String TYPE_FROM = "typeFrom";
  /**
   * Scores per question type in the order A1A2, A3A4, B, X; public and static, so they outlive
   * this instance and are replaced by each onQuestionLoaded call.
   */
  public static ArrayList<Integer> questionPoints;
  /**
   * Question counts per type, in the same order as questionPoints.
   */
  public static ArrayList<Integer> questionCounts;
  /**
   * Set from the intent in initActivity; 1 turns off swipe paging and cell jumps, requires answers
   * before continuing and submits answers on each page change, while 0 routes page changes and
   * back presses through MyAnswerLoader.
   */
  public static int questionSkipMode;
  private static final String PAPER_STATE = "paperState";
  private static final String sortId_T = "sortId";
  /**
   * Only compared with 0 in onQuestionLoaded, where a nonzero state with choose mode 1 shows
   * preventCheatDialog; -1 when the extra is absent.
   */
  private int paperState;

  private String examId;
  private String paperId;
  /**
   * 1 for exam, 2 for practice, -1 if the extra is missing, in which case neither mode branch in
   * initView or initData runs.
   */
  private int typeFrom;
  private int sortId;
  private int correctCount;
  private int errorCount;
  private CountDownTimer countDownTimer;
  /**
   * Sort id of the page to load next; set before reloadPage or loadNextBoundary and clamped by
   * loadPrevious and loadNextBoundary.
   */
  private int currentPosition = 1;
  /**
   * pageStep is the number of questions on the current page and pageIndex the sort id of its first
   * question, both from the last QuestionItemLoader result; the next page starts at pageIndex +
   * pageStep.
   */
  private int pageStep = 1;
  private int pageIndex = 1;
  private BaseMultiTypeAdapter questionAdapter, answerSheetAdapter;
  private RecyclerView questionList;
  /**
   * Single-character option labels chosen for the multiple-choice question on the page,
   * concatenated by onSelected and onDeselected into one answer.
   */
  private ArrayList<String> selectedOptions;
  /**
   * Question ids that already count as saved, so saveAnswer updates an entry instead of adding a
   * second one.
   */
  private ArrayList<String> answeredIds;
  private ArrayList<MyAnswerEntry> myAnswers; // 用户答案
  /**
   * Option ids matching selectedOptions, joined by commas into the stored answer id.
   */
  private ArrayList<String> answerIds;
  ImageButton backButton;
  private TextView titleText;
  TextView timeText, submitView, backText;
  private TextView countText, notFinishCountText;

  /**
   * Rows of the answer sheet grid: a category header wherever the question type changes, followed
   * by one cell per question.
   */
  List<me.drakeet.multitype.Item> answerSheetList = new ArrayList<>();

  /**
   * X position of the last ACTION_DOWN, compared with ACTION_UP to detect a horizontal swipe.
   */
  private float touchDownX;

  /**
   * answeredTotal only grows, once per answered question in each onQuestionLoaded call;
   * answeredCount is the per-page count from the last page result; questionTotal bounds all page
   * targets.
   */
  private int answeredTotal = 0, answeredCount, questionTotal;
  // 加载相关
  private QuestionLoader questionLoader;
  private AnswerRepository answerRepository;
  SubmitLoader submitLoader;
  /**
   * Set when the user asks to leave or the last page is passed; the next showFilter, showAnswers
   * or showUnanswered callback then closes or resubmits instead of loading a page.
   */
  private boolean submitRequested = false;

  View darkView;
  ImageView arrowImage;
  /**
   * Receives setComplete(true) only when showFilter sees the last page, and false for every other
   * page.
   */
  private ContinueButtonAdapter answerLockHelper;
  private AudioAdapter optionAdapter;
  /**
   * Sort id of the first question without a saved answer, used as the start page in skip mode 1; 0
   * until onQuestionLoaded finds one.
   */
  private int firstUnanswered = 0;

  private SlidingDrawer answerDrawer;
  private QuestionDescDialog preventCheatDialog;

  /**
   * Opens practice mode at sortId; the three counts are shown in the header and their sum becomes
   * questionTotal.
   */
  public static void startForPractice(Context context, int sortId, int correctCount, int errorCount, int notDoCount) {
    Intent intent = new Intent(context, NewQuestionBankActivity.class);
    intent.putExtra(sortId_T, sortId);
    intent.putExtra(CORRECT_COUNT, correctCount);
    intent.putExtra(ERROR_COUNT, errorCount);
    intent.putExtra(NOT_DO_COUNT, notDoCount);
    intent.putExtra(TYPE_FROM, 2);
    context.startActivity(intent);
  }

  /**
   * Opens exam mode; the count extras stay absent, and questionSkipMode is stored under a literal
   * key that initActivity reads back.
   */
  public static void startForExam(Context context, String examId, String paperId, int paperState, int questionSkipMode) {
    Intent intent = new Intent(context, NewQuestionBankActivity.class);
    intent.putExtra(EXAM_ID, examId);
    intent.putExtra(PAPER_ID, paperId);
    intent.putExtra(TYPE_FROM, 1);
    intent.putExtra(PAPER_STATE, paperState);
    intent.putExtra("questionSkipMode", questionSkipMode);
    context.startActivity(intent);
  }

  /**
   * In exam mode the three count extras are absent, so questionTotal starts at -1 + -1 + -1 = -3
   * until onQuestionLoaded replaces it with the paper total.
   */
  @Override
  protected void initActivity() {
    setSwipeBackEnable(false);
    setContentView(R.layout.activity_question_bank_acitivity);
    Intent intent = getIntent();
    examId = intent.getStringExtra(EXAM_ID);
    paperId = intent.getStringExtra(PAPER_ID);
    typeFrom = intent.getIntExtra(TYPE_FROM, -1);
    sortId = intent.getIntExtra(sortId_T, 1);
    correctCount = intent.getIntExtra(CORRECT_COUNT, -1);
    errorCount = intent.getIntExtra(ERROR_COUNT, -1);
    int notDoCount = intent.getIntExtra(NOT_DO_COUNT, -1);
    paperState = intent.getIntExtra(PAPER_STATE, -1);
    questionTotal = correctCount + errorCount + notDoCount;
    questionSkipMode = intent.getIntExtra("questionSkipMode", 0);
  }

  @Override
  protected void initView() {
    backButton = (ImageButton) findViewById(R.id.ib_back);
    RelativeLayout countDown = (RelativeLayout) findViewById(R.id.rl_count_down);
    timeText = (TextView) findViewById(R.id.tv_time);
    titleText = (TextView) findViewById(R.id.tv_title);
    submitView = (TextView) findViewById(R.id.tv_submit);
    questionList = (RecyclerView) findViewById(R.id.rv_list);
    darkView = findViewById(R.id.v_dark);
    answerDrawer = (SlidingDrawer) findViewById(R.id.slidingDrawer);
    RecyclerView answerSheetList = (RecyclerView) findViewById(R.id.rv_num);
    arrowImage = (ImageView) findViewById(R.id.iv_direction_arrow);
    countText = (TextView) findViewById(R.id.tv_count);
    notFinishCountText = (TextView) findViewById(R.id.tv_not_finish_count);
    backText = (TextView) findViewById(R.id.tv_back);

    questionList.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
    //根据typeFrom来区分返回键
    if (typeFrom == 1) {
      countDown.setVisibility(View.VISIBLE);
      submitView.setVisibility(View.VISIBLE);
      notFinishCountText.setVisibility(View.GONE);
      backButton.setVisibility(View.GONE);
    } else if (typeFrom == 2) {
      countDown.setVisibility(View.GONE);
      submitView.setVisibility(View.GONE);
      notFinishCountText.setVisibility(View.VISIBLE);
      backButton.setVisibility(View.VISIBLE);
    }

    // Six columns per row; per-item span sizes come from NewQuestionBankSpanSizeLookup.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
    gridLayoutManager.setSpanSizeLookup(new NewQuestionBankSpanSizeLookup(this));
    answerSheetList.setLayoutManager(gridLayoutManager);
    // The adapter wraps the field answerSheetList, not the local RecyclerView of the same name
    // above, so showAnswerSheet refills the list this adapter reads.
    answerSheetAdapter = new BaseMultiTypeAdapter(this.answerSheetList);
    answerSheetAdapter.register(SheetCellAdapter.CellItem.class, new SheetCellAdapter(this));
    answerSheetAdapter.register(SheetCategoryAdapter.CategoryItem.class, new SheetCategoryAdapter());
    answerSheetList.setAdapter(answerSheetAdapter);
    answerDrawer.setOnDrawerCloseListener(new NewQuestionBankDrawerCloseListener(this));
    answerDrawer.setOnDrawerOpenListener(new NewQuestionBankDrawerOpenListener(this));

    ViewGroup.LayoutParams layoutParams = answerDrawer.getLayoutParams();
    // Drawer height is the window height minus 70 dp, e.g. 1920 px minus 210 px at density 3 gives
    // 1710 px.
    layoutParams.height = CommUtils.getWindowHeight(getApplicationContext()) - CommUtils.dp2px(getApplicationContext(), 70);
    answerDrawer.setLayoutParams(layoutParams);


    submitView.setOnClickListener(this);
    backButton.setOnClickListener(this);
    preventCheatDialog = new QuestionDescDialog(this);
  }

  @Override
  protected void initData() {
    // Clears the image loader's memory cache at most once per 120 minutes (120 * 60 * 1000 =
    // 7,200,000 ms); the stored default of 0 makes the first launch clear it.
    long clearCache = SharedPreferencesUtils.getLongParam(this, "clearCache", 0L);
    if (clearCache + 120 * 60 * 1000 < System.currentTimeMillis()) {
      ImageLoader.getInstance().clearMemoryCache();
      SharedPreferencesUtils.saveLongParam(this, "clearCache", System.currentTimeMillis());
    }
    selectedOptions = new ArrayList<>();
    answeredIds = new ArrayList<>();
    myAnswers = new ArrayList<>();
    answerIds = new ArrayList<>();
    questionAdapter = new BaseMultiTypeAdapter(new ArrayList());
    questionAdapter.register(PaperTypeAdapter.TypeItem.class, new PaperTypeAdapter());
    questionAdapter.register(TypeDeclareAdapter.DeclareItem.class, new TypeDeclareAdapter(this));
    optionAdapter = new AudioAdapter(this);
    questionAdapter.register(AudioAdapter.AudioItem.class, optionAdapter);
    questionAdapter.register(QuestionStemAdapter.StemItem.class, new QuestionStemAdapter());
    questionAdapter.register(AnswerAdapter.AnswerItem.class, new AnswerAdapter(this));
    questionAdapter.register(TopicAdapter.TopicItem.class, new TopicAdapter(this));
    questionAdapter.register(HorizonAnswerAdapter.HorizonAnswerItem.class, new HorizonAnswerAdapter(this, this));
    questionAdapter.register(AnswerOptionAdapter.OptionItem.class, new AnswerOptionAdapter(this, this));
    questionAdapter.register(MultipleAnswerAdapter.MultipleAnswerItem.class, new MultipleAnswerAdapter(this, this));
    questionAdapter.register(ExamPointParseAdapter.ParseItem.class, new ExamPointParseAdapter(this));
    questionAdapter.register(QuestionImageAdapter.ImageItem.class, new QuestionImageAdapter(this));
    // Kept in a field so showFilter can set its complete state for each page.
    answerLockHelper = new ContinueButtonAdapter(this);
    questionAdapter.register(ContinueButtonAdapter.ContinueItem.class, answerLockHelper);

    questionList.setAdapter(questionAdapter);
    // The presenters must exist before the mode branches below call them.
    initPresenters();

    // Exam mode clears locally stored data, then requests the exam and the paper; a page only
    // loads after onQuestionLoaded and onQuestionsSaved run.
    if (typeFrom == 1) {
      questionLoader.load(new ClearDataLoader(this));
      titleText.setText("");
      answerRepository.loadExam(examId);
      answerRepository.loadPaper(examId, paperId);
      showLoading();
    } else if (typeFrom == 2) {
      titleText.setText(R.string.single_question_analysis);
      notFinishCountText.setText(getString(R.string.correct_and_false_count, correctCount, errorCount));
      countText.setText(Html.fromHtml(getString(R.string.question_did_and_total_count, correctCount + errorCount, questionTotal)));
      // Practice mode skips the network requests and loads the page at the sort id it was opened
      // with.
      currentPosition = sortId;
      reloadPage();
    }

  }


  private void initPresenters() {
    answerRepository = new AnswerRepository(this, this);
    questionLoader = new QuestionLoader(this, getSupportLoaderManager());
    submitLoader = new SubmitLoader(this, getSupportLoaderManager());
  }

  /**
   * Exam mode clears the stored question data again on exit, and a running timer is cancelled so
   * it cannot tick after the activity is gone.
   */
  @Override
  protected void onDestroy() {
    if (typeFrom == 1) {
      questionLoader.load(new ClearDataLoader(this));
      submitRequested = false;
    }
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    super.onDestroy();
  }


  /**
   * The submit view is shown in exam mode and hidden in practice mode; in skip mode 1 it saves the
   * answer count and submits pending answers, or closes when nothing was answered, while skip mode
   * 0 gathers stored answers through MyAnswerLoader. Setting submitRequested first makes the later
   * page callback close the activity.
   */
  @Override
  public void onClick(View view) {
    int viewId = view.getId();
    if (R.id.tv_submit == viewId) {
      if (1 == typeFrom) {
        submitRequested = true;
        if (1 == questionSkipMode) {
          if (!myAnswers.isEmpty()) {
            questionLoader.load(new SaveAnswerCountLoader(this, myAnswers));
            submitLoader.load(new AnsweredCountLoader(this));
            showLoading();
            answerRepository.submitAnswers(examId, paperId, myAnswers);
          } else {
            finish();
          }
        } else {
          submitLoader.load(new MyAnswerLoader(this));
        }
      } else {
        finish();
      }
    } else if (R.id.ib_back == viewId) {
      finish();
    }
  }


  /**
   * In exam mode with skip mode 0 the back key does not close directly: it flags submission and
   * loads stored answers, and the activity closes once the submit path's callback sees
   * submitRequested.
   */
  @Override
  public void onBackPressed() {
    if (1 == typeFrom && questionSkipMode == 0) {
      submitRequested = true;
      submitLoader.load(new MyAnswerLoader(this));
    } else {
      super.onBackPressed();
    }
  }

  /**
   * A swipe of more than 150 dp targets the question before the page on a right swipe and the
   * first one after it on a left swipe, e.g. pageIndex 6 and pageStep 5 give 5 or 11, then posts a
   * runnable 200 ms later. Swipes are ignored while the drawer is open or in skip mode 1, and
   * every event still goes to super so the list scrolls.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (answerDrawer.isOpened() || 1 == questionSkipMode) {
      return super.dispatchTouchEvent(ev);
    }
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        touchDownX = ev.getX();
        break;
      case MotionEvent.ACTION_UP:
        float touchMoveX = ev.getX() - touchDownX;
        float swipeThreshold = CommUtils.dp2px(getApplicationContext(), 150);
        if (touchMoveX > swipeThreshold) {
          currentPosition = pageIndex - 1;
          Handler handler = new Handler();
          handler.postDelayed(new AnswerSheetRefreshRunnable(this), 200);
        } else if (touchMoveX < -swipeThreshold) {
          currentPosition = pageIndex + pageStep;
          Handler handler = new Handler();
          handler.postDelayed(new ShowAnswerSheetRunnable(this), 200);
        }
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * A right swipe on the first page gives currentPosition 0; it is reset to 1 and no reload runs,
   * so the current page stays shown.
   */
  final void loadPrevious() {
    if (currentPosition <= 0) {
      currentPosition = 1;
    } else {
      reloadPage();
    }
  }

  /**
   * Past the last question the target is clamped and submission flagged, so the reload ends the
   * activity once its result arrives: with 50 questions, pageIndex 46 and pageStep 5 the target 51
   * becomes 50.
   */
  final void loadNextBoundary() {
    if (currentPosition > questionTotal) {
      currentPosition = questionTotal;
      submitRequested = true;
    }
    reloadPage();
  }

  /**
   * Scrolls to the top, then in exam mode saves answers before loading: skip mode 1 saves the
   * answer count and submits myAnswers directly, skip mode 0 first gathers stored answers;
   * practice mode loads the page at currentPosition at once.
   */
  private void reloadPage() {
    questionList.smoothScrollToPosition(0);
    if (1 == typeFrom) {
      if (1 == questionSkipMode) {
        questionLoader.load(new SaveAnswerCountLoader(this, myAnswers));
        submitLoader.load(new AnsweredCountLoader(this));
        showLoading();
        answerRepository.submitAnswers(examId, paperId, myAnswers);
      } else {
        submitLoader.load(new MyAnswerLoader(this));
      }
    } else {
      submitLoader.load(new QuestionItemLoader(this, currentPosition, typeFrom));
    }
  }

  @Override
  public void showMyAnswers(List<MyAnswerEntry> entries) {
    myAnswers.addAll(entries);
    if (!myAnswers.isEmpty()) {
      questionLoader.load(new SaveAnswerCountLoader(this, myAnswers));
      submitLoader.load(new AnsweredCountLoader(this));
      showLoading();
      answerRepository.submitAnswers(examId, paperId, myAnswers);
    } else {
      submitLoader.load(new QuestionItemLoader(getApplicationContext(), currentPosition, typeFrom));
    }
  }

  @Override
  public void showFilter(QuestionItemLoader.QuestionBankResult questionBankResult) {
    /**
     * 加载questionBankResult中的全部信息，即更新当前问题
     */
    if (submitRequested) {
      finish();
    } else if (questionBankResult == null) {
      CommUtils.showToast(this, R.string.error_net_work_to_check);
      finish();
    } else {
      // Per-page answer state is reset so the previous page's answers are not resubmitted or
      // merged with this page's.
      answeredIds.clear();
      myAnswers.clear();
      selectedOptions.clear();
      answerIds.clear();
      answerLockHelper.setComplete(false);
      if (questionBankResult.getMyAnswers() != null) {
        // Only index 5 of the stored answer and answer-id lists is read back; the option string
        // becomes one label per character and the ids split on commas, e.g. "AC" with "12,15"
        // gives labels A, C and ids 12, 15.
        String optionId = questionBankResult.getMyAnswers().get(5);
        String answerId = questionBankResult.getMyAnswerIds().get(5);
        if (!TextUtils.isEmpty(optionId)) {
          char[] chars = optionId.toCharArray();
          for (char c1 : chars) {
            selectedOptions.add(String.valueOf(c1));
          }
          // The HashSet drops repeated labels but does not keep their order, so the next
          // concatenation may list them differently.
          selectedOptions = new ArrayList<>(new HashSet(selectedOptions));
          if (answerId != null) {
            String[] split = answerId.split(",");
            Collections.addAll(answerIds, split);
          }
        }
      }
      ArrayList<me.drakeet.multitype.Item> items = questionBankResult.getItems();
      // These values drive the next page target in swipes, saveAnswer and onContinue.
      pageIndex = questionBankResult.getFirstTitleNumber();
      pageStep = questionBankResult.getSize();
      answeredCount = questionBankResult.getAnsweredCount();

      // 答题限制
      if (pageIndex == questionTotal || pageIndex == questionTotal - pageStep + 1) {
        answerLockHelper.setComplete(true);
      }
      questionAdapter.setItems(items);
      questionAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showAnswerSheet(List<AnswerSheetEntry> entries) {
    if (entries == null) {
      return;
    }
    int lastType = -1;
    answerSheetList.clear();
    for (AnswerSheetEntry entry : entries) {
      int currentType = entry.getQuestionType();
      if (currentType != lastType) {
        answerSheetList.add(new SheetCategoryAdapter.CategoryItem(AnswerSheetActivity.getQuestionTypeName(currentType)));
        lastType = currentType;
      }
      SheetCellAdapter.CellItem cellItem = new SheetCellAdapter.CellItem();
      // Each cell also carries a list-model bean holding a copy of the entry's status, sort id,
      // type and answer.
      QuestionListModel.DataBean.ExamListBean examListBean = new QuestionListModel.DataBean.ExamListBean();
      examListBean.setQuestion_status(entry.getQuestionStatus());
      examListBean.setSort_id(entry.getSortId());
      examListBean.setQuestion_type(entry.getQuestionType());
      examListBean.setMy_answer(entry.getMyAnswer());
      cellItem.setAnswer(entry.getMyAnswer());
      cellItem.setType(entry.getQuestionType());
      cellItem.setNumber(entry.getSortId());
      cellItem.setStatus(entry.getQuestionStatus());
      cellItem.setExam(examListBean);
      cellItem.setIndex(1);

      // Exam cells are marked answered and practice cells not; any other typeFrom leaves the
      // CellItem default.
      if (typeFrom == 1) {
        cellItem.setAnswered(true);
      } else if (typeFrom == 2) {
        cellItem.setAnswered(false);
      }
      answerSheetList.add(cellItem);
    }
    answerSheetAdapter.setItems(answerSheetList);
    answerSheetAdapter.notifyDataSetChanged();
  }

  @Override
  public void onCellClick(int sortId) {
    if (1 != questionSkipMode) {
      answerDrawer.close();
      currentPosition = sortId;
      loadNextBoundary();
    }
  }

  /**
   * Keeps one entry per question id: the first answer adds an entry, later answers overwrite the
   * answer and answer id of every matching entry. With isMoveNext the target becomes the first
   * question after this page and a runnable is posted 200 ms later.
   */
  private void saveAnswer(String answer, String questionId, boolean isMoveNext, String answerId) {
    if (!answeredIds.contains(questionId)) {
      MyAnswerEntry entry = new MyAnswerEntry();
      entry.setQuestion_id(questionId);
      entry.setMy_answer(answer);
      entry.setAnswer_id(answerId);

      myAnswers.add(entry);
      answeredIds.add(questionId);
    } else {
      int size = myAnswers.size();
      // answeredIds can list a question that has no entry in myAnswers, as after onDeselected adds
      // it; with myAnswers empty there is nothing to update.
      if (size == 0) {
        return;
      }
      for (int i = 0; i < size; i++) {
        MyAnswerEntry entry = myAnswers.get(i);
        if (entry.getQuestion_id().equals(questionId)) {
          entry.setMy_answer(answer);
          entry.setAnswer_id(answerId);
        }
      }
      if (1 == questionSkipMode) {
        //要考虑删选
        if (TextUtils.isEmpty(answerId)) {
          // An empty answer id here drops every pending answer on the page, not only this
          // question's.
          myAnswers.clear();
          answeredIds.clear();
        }
      }
    }
    if (isMoveNext) {
      currentPosition = pageIndex + pageStep;
      Handler handler = new Handler();
      handler.postDelayed(new HideAnswerSheetRunnable(this), 200);
    }
  }

  @Override
  public void onOptionChosen(String option,  String questionId, String answerId) {
    saveAnswer(option, questionId, false, answerId);
    LogUtils.e("test", "optionChooseHorizon-answerId-->" + answerId);
  }

  @Override
  public void onOptionSelected(String option, String questionId, boolean isMoveNext, String answerId) {
    saveAnswer(option, questionId, (1 == questionSkipMode) ? false : isMoveNext, answerId);
    LogUtils.e("test", "optionChooseVertical-chooseId-->" + answerId);
  }

  @Override
  public void onSelected(String currentId, String questionId, String answerId) {
    selectedOptions.add(currentId);
    answerIds.add(answerId);
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < selectedOptions.size(); i++) {
      builder.append(selectedOptions.get(i));
    }

    StringBuilder builderIds = new StringBuilder();
    for (int i = 0; i < answerIds.size(); i++) {
      builderIds.append(answerIds.get(i)).append(",");
    }
    String multipleOptionIds = builderIds.toString();
    if (multipleOptionIds.length() > 0) {
      multipleOptionIds = multipleOptionIds.substring(0, multipleOptionIds.length() - 1);
    }
    LogUtils.e("test", "multipleOptionSelect-answerIds-->" + multipleOptionIds);

    saveAnswer(builder.toString(), questionId, false, multipleOptionIds);
  }

  @Override
  public void onDeselected(String currentId, String questionId, String answerId) {
    // Each remove drops only the first equal element of its list.
    selectedOptions.remove(currentId);
    answerIds.remove(answerId);
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < selectedOptions.size(); i++) {
      builder.append(selectedOptions.get(i));
    }

    StringBuilder builderIds = new StringBuilder();
    for (int i = 0; i < answerIds.size(); i++) {
      builderIds.append(answerIds.get(i)).append(",");
    }
    String multipleOptionIds = builderIds.toString();
    if (multipleOptionIds.length() > 0) {
      multipleOptionIds = multipleOptionIds.substring(0, multipleOptionIds.length() - 1);
    }

    LogUtils.e("test", "multipleOptionUnSelect-answerIds-->" + multipleOptionIds);
    // With every option cleared, the id is put in answeredIds so saveAnswer takes its update path
    // and stores the empty answer instead of adding a new entry.
    if (TextUtils.isEmpty(multipleOptionIds)) {
      answeredIds.add(questionId);
    }
    saveAnswer(builder.toString(), questionId, false, multipleOptionIds);
  }


  @Override
  public void onQuestionLoaded(QuestionListModel.DataBean dataBean) {
    questionTotal = dataBean.getQuestion_total();
    questionPoints = new ArrayList<>();
    questionCounts = new ArrayList<>();
    questionPoints.add(dataBean.getA1a2_type());
    questionPoints.add(dataBean.getA3a4_type());
    questionPoints.add(dataBean.getB_type());
    questionPoints.add(dataBean.getX_type());
    questionCounts.add(dataBean.getA1a2_cnt());
    questionCounts.add(dataBean.getA3a4_cnt());
    questionCounts.add(dataBean.getB_cnt());
    questionCounts.add(dataBean.getX_cnt());

    int mode = dataBean.getPaper_choose_mode();
    List<QuestionListModel.DataBean.ExamListBean> examList = dataBean.getExam_list();

    if (examList == null || examList.isEmpty()) {
      return;
    }

    // 已做过的题目的数量
    int count = examList.size();
    for (int i = 0; i < count; i++) {
      QuestionListModel.DataBean.ExamListBean questionBean = examList.get(i);
      String myAnswer = questionBean.getMy_answer();
      if (!TextUtils.isEmpty(myAnswer)) {
        answeredTotal++;
      }
    }

    // The first question in list order with an empty answer gives firstUnanswered; the break keeps
    // later ones from overriding it.
    for (int i = 0; i < count; i++) {
      QuestionListModel.DataBean.ExamListBean questionBean = examList.get(i);
      String myAnswer = questionBean.getMy_answer();
      int sortId = questionBean.getSort_id();
      if (TextUtils.isEmpty(myAnswer)) {
        firstUnanswered = sortId;
        break;
      }
    }
    // With every question answered the start is the last question's sort id, e.g. sort ids 1 to 40
    // all answered give 40.
    if (0 == firstUnanswered) {
      firstUnanswered = examList.get(examList.size() - 1).getSort_id();
    }

    if (preventCheatDialog == null) {
      preventCheatDialog = new QuestionDescDialog(this);
    }

    // The dialog shows only for choose mode 1 on a paper whose state is not 0, and not while the
    // activity is finishing.
    if (1 == mode && !(0 == paperState) && !isFinishing()) {
      preventCheatDialog.show();
    }
    countText.setText(Html.fromHtml(getString(R.string.question_did_and_total_count, answeredTotal, questionTotal)));
    loadExamList(examList);
  }


  @Override
  public void onMessage(String message) {
    CommUtils.showToast(this, R.string.error_net_work_to_check);
  }

  @Override
  public void showAnswers(List<MyAnswerEntry> myAnswer) {
    saveAnswers(myAnswer, true);
    hideLoading();
    if (submitRequested) {
      finish();
    } else {
      submitLoader.load(new QuestionItemLoader(getApplicationContext(), currentPosition, typeFrom));
    }
  }

  @Override
  public void showUnanswered(List<MyAnswerEntry> unAnswered) {
    saveAnswers(unAnswered, false);
    hideLoading();
    if (submitRequested) {
      CommUtils.showToast(this, R.string.error_net_work_to_check);
      showLoading();
      answerRepository.submitAnswers(examId, paperId, unAnswered);
    } else {
      submitLoader.load(new QuestionItemLoader(getApplicationContext(), currentPosition, typeFrom));
    }
  }

  @Override
  public void onTimeUpdate(long millisInFuture) {
    startCountDown(millisInFuture);
  }

  /**
   * Only the first time update starts a timer, so later updates do not restart the countdown; it
   * ticks every 1000 ms.
   */
  private void startCountDown(final long millisInFuture) {
    if (countDownTimer != null) {
      return;
    }
    countDownTimer = new CureCountdownTimer(this, millisInFuture, 1000).start();
  }

  /**
   * Hides the dialog and shows zero remaining time before closing; in skip mode 0 MyAnswerLoader
   * is started just before finish.
   */
  final void finishWithTimeout() {
    hidePreventCheatDialog();
    String remainingTime = CommUtils.formatCureTime(0);
    timeText.setText(remainingTime);
    if (questionSkipMode == 0) {
      submitLoader.load(new MyAnswerLoader(this));
      finish();
    } else {
      finish();
    }

  }


  /**
   * isAnswered tells SubmitAnswersLoader which state to store the entries in.
   */
  private void saveAnswers(List<MyAnswerEntry> myAnswers, boolean isAnswered) {
    questionLoader.load(new SubmitAnswersLoader(this, myAnswers, isAnswered));
  }

  @Override
  public void onReset() {
    hideLoading();
  }

  @Override
  public void onCompleted(int requestId, String message) {
    CommUtils.showToast(this, R.string.error_net_work_to_check);
  }


  private void loadExamList(List<QuestionListModel.DataBean.ExamListBean> examList) {
    questionLoader.load(new SaveQuestionsLoader(this, examList));
  }

  @Override
  public void onQuestionsSaved() {
    submitLoader.load(new QuestionItemLoader(getApplicationContext(), 0 == questionSkipMode ? 1 : firstUnanswered, typeFrom));
  }

  @Override
  public void onDataCleared() {

  }

  @Override
  public void onRefresh() {
    LogUtils.e("test", "saveUpdateMyAnswerSuccess-->");
  }

  @Override
  public void onSheetSelected(int questionTotal) {
    countText.setText(Html.fromHtml(getString(R.string.question_did_and_total_count, questionTotal, this.questionTotal)));
  }

  @Override
  public void onContinue() {
    if (1 == questionSkipMode && ((pageStep - answeredCount) > (myAnswers.size()) || myAnswers.size() == 0)) {
      CommUtils.showToast(this, R.string.question_not_do);
      return;
    }
    currentPosition = pageIndex + pageStep;
    loadNextBoundary();
  }


  @Override
  protected void onResume() {
    super.onResume();
    boolean toPrevent = SharedPreferencesUtils.getBooleanParam(this, "preventSubmitPaper", false);
    if (toPrevent) {
      finishAndUnlock();
      SharedPreferencesUtils.saveBooleanParam(this, "preventSubmitPaper", false);
    }
  }

  @Override
  public void commitPaper() {
    finishAndUnlock();
  }

  /**
   * Finishes, then posts an empty string under the PREVENT_CHEAT_DE_BLOCK tag on RxBus for
   * subscribers of that tag.
   */
  private void finishAndUnlock() {
    NewQuestionBankActivity.this.finish();
    RxBus.get().post("PREVENT_CHEAT_DE_BLOCK", "");
  }

}
