/*
 * Builds an answer sheet for one exam paper from a question list that a presenter loads using the
 * examId and paperId extras. A local store is cleared as the screen opens. Each non-empty result
 * is then saved to that store and laid out in a six-column grid: a type heading is placed before
 * each run of questions of one type, and each question gets a cell. Right, wrong and unanswered
 * totals are kept in static counters and shown in the header. The counters are reset and the store
 * is cleared again when the activity is destroyed.
 */
package com.tordeza.questionbank.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.questionbank.R;
import com.tordeza.questionbank.answer.SheetCategoryAdapter;
import com.tordeza.questionbank.answer.SheetCategoryAdapter.CategoryItem;
import com.tordeza.questionbank.answer.SheetCellAdapter;
import com.tordeza.questionbank.answer.SheetCellAdapter.CellClickListener;
import com.tordeza.questionbank.answer.SheetCellAdapter.CellItem;
import com.tordeza.questionbank.loader.ClearDataLoader;
import com.tordeza.questionbank.loader.SaveQuestionsLoader;
import com.tordeza.questionbank.model.response.QuestionListModel;
import com.tordeza.questionbank.presenter.QuestionDbPresenter;
import com.tordeza.questionbank.presenter.QuestionListPresenter;
import com.tordeza.questionbank.view.ProgressView;
import com.tordeza.questionbank.view.QuestionListView;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AnswerSheetActivity extends BaseActivity implements View.OnClickListener, QuestionListView,
        ProgressView, CellClickListener {

    /**
     * Static, so the totals from the latest bound list can be read without an instance; reset in
     * bindExamList and onDestroy.
     */
    public static int rightCount = 0;
    public static int errorCount = 0;
    public static int unanswerCount = 0;

    private TextView errorNumView;
    private TextView rightNumView;
    private TextView unanswerNumView;
    private RecyclerView recyclerSheet;

    private String examId;
    private String paperId;
    private QuestionListPresenter presenter;
    private QuestionDbPresenter dataLoader;
    /**
     * Items handed to the multi-type adapter, where CategoryItem headings and CellItem cells are
     * mixed in display order.
     */
    Items dataItems = new Items();
    MultiTypeAdapter adapter;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_my_answer_sheet);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_exam_paper);

        findViewById(R.id.ib_back).setOnClickListener(this);
        errorNumView = (TextView) findViewById(R.id.tv_error_num);
        rightNumView = (TextView) findViewById(R.id.tv_right_num);
        unanswerNumView = (TextView) findViewById(R.id.tv_unanswer_num);
        recyclerSheet = (RecyclerView) findViewById(R.id.recycler_sheet);
    }

    /**
     * Opens the sheet for a given exam and paper; both ids travel as string extras under the same
     * keys that initData reads.
     */
    public static void start(Context context, String examId, String paperId) {
        Intent intent = new Intent(context, AnswerSheetActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("paperId", paperId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Either extra may be null if the activity was started without the start helper.
        examId = getIntent().getStringExtra("examId");
        paperId = getIntent().getStringExtra("paperId");

        presenter = new QuestionListPresenter(this, this);
        dataLoader = new QuestionDbPresenter(this, getSupportLoaderManager());
        // The local store is cleared before the network request is made; the loading indicator
        // shown below is hidden in onCleared, not when the list arrives.
        dataLoader.startLoader(new ClearDataLoader(getApplicationContext()));

        presenter.loadQuestionList(examId, paperId);
        showLoading();
    }

    /**
     * Counts each question by status (1 right, 2 wrong, 3 unanswered; any other value is counted
     * nowhere) and appends heading and cell items in list order before attaching the grid adapter.
     */
    private void bindExamList(final List<QuestionListModel.DataBean.ExamListBean> examList) {

        //先清零
        rightCount = 0;
        errorCount = 0;
        unanswerCount = 0;

        // Starts at -1 so the first question always gets a heading; for types 1,1,3,1 headings go
        // before the first, third and fourth questions, so a type that comes back later gets a
        // second heading.
        int type = -1;
        for (QuestionListModel.DataBean.ExamListBean bean : examList) {
            if (bean.getQuestion_status() == 1) {
                rightCount++;
            } else if (bean.getQuestion_status() == 2) {
                errorCount++;
            } else if (bean.getQuestion_status() == 3) {
                unanswerCount++;
            }
            // 题型变化时插入一个分类标题
            if (bean.getQuestion_type() != type) {
                // Heading text comes from getQuestionTypeName, so an unknown type code gives a
                // heading with empty text.
                CategoryItem categoryItem = new CategoryItem(getQuestionTypeName(bean.getQuestion_type()));
                dataItems.add(categoryItem);
                type = bean.getQuestion_type();
            }

            CellItem cellItem = new CellItem();
            cellItem.setStatus(bean.getQuestion_status());
            cellItem.setNumber(bean.getSort_id());
            cellItem.setType(bean.getQuestion_type());
            cellItem.setExam(bean);
            cellItem.setIndex(2);

            dataItems.add(cellItem);
        }

        // Runs after the loop so the header shows the finished totals.
        showHeaderCounts(errorCount, rightCount, unanswerCount);

        // Six spans per row; AnswerSheetSpanSizeLookup decides how many spans each item takes.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        manager.setSpanSizeLookup(new AnswerSheetSpanSizeLookup(this));
        recyclerSheet.setLayoutManager(manager);

        adapter = new BaseMultiTypeAdapter(dataItems);
        adapter.applyGlobalMultiTypePool();
        // Cells report taps back to this activity through onCellClick.
        adapter.register(CellItem.class, new SheetCellAdapter(this));
        adapter.register(CategoryItem.class, new SheetCategoryAdapter());
        recyclerSheet.setAdapter(adapter);
    }

    /**
     * Maps type codes 1 to 5 to fixed labels; any other code, including 0 or a negative value,
     * gives an empty string.
     */
    public static String getQuestionTypeName(int type) {
        String typeName = "";
        switch (type) {
            case 1:
                typeName = "A1/A2";
                break;
            case 2:
                typeName = "A2";
                break;
            case 3:
                typeName = "A3/A4";
                break;
            case 4:
                typeName = "B";
                break;
            case 5:
                typeName = "X";
                break;
            default:
                break;
        }
        return typeName;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ib_back == id) {
            finish();
        }
    }

    /**
     * Hands the list to SaveQuestionsLoader; onQuestionsSaved runs on success.
     */
    private void cacheExamList(final List<QuestionListModel.DataBean.ExamListBean> examList) {
        dataLoader.startLoader(new SaveQuestionsLoader(this, examList));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void showQuestion(QuestionListModel.DataBean data) {
        // A null or empty list leaves the grid unbound and the counts unchanged.
        List<QuestionListModel.DataBean.ExamListBean> examList = data.getExam_list();
        if (examList != null && !examList.isEmpty()) {
            // Saving is started before the grid is built, so the store write and the layout go on
            // in parallel.
            cacheExamList(examList);
            bindExamList(examList);
        }
    }

    @Override
    public void showError(String code) {
        // The server code is turned into a message by ResponseCode before it is shown.
        CommUtils.showToast(this, ResponseCode.getMsg(code));
    }

    @Override
    public void onResult(int transID, String resultCode) {
        CommUtils.showToast(this, ResponseCode.getMsg(resultCode));
    }

    @Override
    public void onCleared() {
        hideLoading();
    }

    @Override
    public void onQuestionsSaved() {
        LogUtils.e("test", "saveQuestionBankSuccess");
    }

    @Override
    public void onDataCleared() {
        LogUtils.e("test", "deleteDataSuccess");
    }

    /**
     * Each label is a string resource formatted with the count; colorizeText then styles the first
     * characters, as many as the count has digits.
     */
    private void showHeaderCounts(int errorNum, int rightNum, int unanswerNum) {
        SpannableString errorNumText = colorizeText(getString(R.string.my_exam_paper_header_error, errorNum + ""), ("" + errorNum).length(), Color.parseColor("#fb6d6c"));
        SpannableString rightNumText = colorizeText(getString(R.string.my_exam_paper_header_right, rightNum + ""), ("" + rightNum).length(), Color.parseColor("#6daafb"));
        SpannableString unanswerNumText = colorizeText(getString(R.string.my_exam_paper_header_unanswer, unanswerNum + ""), ("" + unanswerNum).length(), Color.parseColor("#989898"));
        errorNumView.setText(errorNumText);
        rightNumView.setText(rightNumText);
        unanswerNumView.setText(unanswerNumText);
    }

    /**
     * Colours and enlarges characters 0 to primaryIndex exclusive; with 12 errors primaryIndex is
     * 2, so the first two characters get the colour and a 35dp size.
     */
    private SpannableString colorizeText(final String textNum, int primaryIndex, int color) {
        SpannableString spannableString = new SpannableString(textNum);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, primaryIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(35, true), 0, primaryIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onCellClick(int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared totals so a later sheet does not begin with stale numbers.
        rightCount = 0;
        errorCount = 0;
        unanswerCount = 0;
        // Uses the application context because the activity is going away while the loader may
        // still be running.
        dataLoader.startLoader(new ClearDataLoader(getApplicationContext()));
    }

}
