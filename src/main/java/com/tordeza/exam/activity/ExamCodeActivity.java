/*
 * Collects a six-digit exam code from an on-screen number pad, looks the exam up through
 * ExamSinglePresenter and lets the user join it. Taps go through onClick into appendDigit or
 * deleteDigit, which keep inputCode and inputLength in step and draw each digit through showDigit
 * into one of six slots chosen by inputLength. The sixth digit calls presenter.queryExam, and the
 * ExamInfoView callbacks below switch the screen between the keypad, an empty or error panel and
 * an exam info panel. The start button signs up with the same code, and onRegisterSuccess returns
 * RESULT_OK to the caller.
 */
package com.tordeza.exam.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.R;
import com.tordeza.exam.callback.ExamInfoView;
import com.tordeza.exam.model.entry.ExamInfoModel;
import com.tordeza.exam.presenter.ExamSinglePresenter;
import com.tordeza.exam.view.CountdownView;

/**
 * 输入考试码Activity
 */
public class ExamCodeActivity extends BaseActivity implements TextWatcher, View.OnClickListener, ExamInfoView {

    private ExamSinglePresenter presenter;

    private TextView digitOne;
    private TextView digitTwo;
    private TextView digitThree;
    private TextView digitFour;
    private TextView digitFive;
    private TextView digitSix;
    private View emptyView;
    private TextView emptyTitleView;
    private TextView emptyContentView;
    //进入考试
    private RelativeLayout examInfoLayout;
    private TextView examTitleView;
    private TextView hintView;
    private TextView examTimeView;
    private TextView joinNumberLabel;
    private TextView joinNumberView;
    private TextView distanceView;
    private CountdownView countdownView;
    private Button startButton;
    private ImageButton backButton;
    private TextView titleView;
    private TextView inputAgainView;

    /**
     * The typed code and its length move together: inputLength runs from 0 to 6 and is also the
     * index of the next slot that showDigit fills.
     */
    private StringBuffer inputCode;
    private int inputLength = 0;

    private LinearLayout keyboardLayout;
    private RelativeLayout codeLayout;

    @Override
    protected void initActivity() {
        // Sets firstEnterExam to false each time this screen is created, before the layout is
        // inflated.
        SharedPreferencesUtils.saveBooleanParam(getApplicationContext(), "firstEnterExam", false);
        setContentView(R.layout.activity_exam_code);
    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_one).setOnClickListener(this);
        findViewById(R.id.btn_two).setOnClickListener(this);
        findViewById(R.id.btn_three).setOnClickListener(this);
        findViewById(R.id.btn_four).setOnClickListener(this);
        findViewById(R.id.btn_five).setOnClickListener(this);
        findViewById(R.id.btn_six).setOnClickListener(this);
        findViewById(R.id.btn_seven).setOnClickListener(this);
        findViewById(R.id.btn_eight).setOnClickListener(this);
        findViewById(R.id.btn_nine).setOnClickListener(this);
        findViewById(R.id.btn_zero).setOnClickListener(this);
        findViewById(R.id.ib_delete).setOnClickListener(this);
        findViewById(R.id.ib_cancel).setOnClickListener(this);
        findViewById(R.id.v_dark).setOnClickListener(this);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        backButton.setOnClickListener(this);

        codeLayout = (RelativeLayout) findViewById(R.id.rl_code);
        keyboardLayout = (LinearLayout) findViewById(R.id.ll_keyboard);
        digitOne = (TextView) findViewById(R.id.tv_one);
        digitTwo = (TextView) findViewById(R.id.tv_two);
        digitThree = (TextView) findViewById(R.id.tv_three);
        digitFour = (TextView) findViewById(R.id.tv_four);
        digitFive = (TextView) findViewById(R.id.tv_five);
        digitSix = (TextView) findViewById(R.id.tv_six);

        emptyView = findViewById(R.id.v_empty);
        ImageView ivNotFindImg = (ImageView) findViewById(R.id.iv_not_find);
        //缩小提示图片，去掉上边距
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivNotFindImg.getLayoutParams();
        lp.topMargin = 0;
        lp.height = lp.width = CommUtils.dp2px(getApplicationContext(), 100);
        emptyTitleView = (TextView) findViewById(R.id.tv_empty_title);
        emptyContentView = (TextView) findViewById(R.id.tv_empty_content);

        examInfoLayout = (RelativeLayout) findViewById(R.id.layout_exam_info);
        examTitleView = (TextView) findViewById(R.id.tv_exam_title);
        hintView = (TextView) findViewById(R.id.tv_hint);
        examTimeView = (TextView) findViewById(R.id.tv_exam_time);
        joinNumberLabel = (TextView) findViewById(R.id.tv_join_number);
        joinNumberView = (TextView) findViewById(R.id.tv_exam_join_number);
        distanceView = (TextView) findViewById(R.id.tv_distance_from);
        countdownView = (CountdownView) findViewById(R.id.view_count_down);
        startButton = (Button) findViewById(R.id.btn_cancel_start);
        startButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tv_title);

        inputAgainView = (TextView) findViewById(R.id.tv_input_again);
        inputAgainView.setOnClickListener(this);

        // Only the first slot is watched; it is the first slot filled and the last cleared, so its
        // text tells onTextChanged whether any digit has been entered.
        digitOne.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        inputCode = new StringBuffer();
        // The activity is passed as both arguments and implements ExamInfoView, whose results
        // arrive in the callback methods below.
        presenter = new ExamSinglePresenter(this, this);
        // Slides the code panel up from one full panel height below its place (fromY 1.0 of its
        // own height) to its laid-out position over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(250);
        codeLayout.startAnimation(translateAnimation);
    }

    @Override
    public void onBackPressed() {
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(250);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new FinishAnimationListener(this));
        codeLayout.startAnimation(translateAnimation);
    }


    @Override
    public void onClick(View v) {
        // Stays 0 for the zero button and for any other registered view that matches no branch.
        int number = 0;
        int id = v.getId();
        if (id == R.id.btn_one) {
            number = 1;
        } else if (id == R.id.btn_two) {
            number = 2;
        } else if (id == R.id.btn_three) {
            number = 3;
        } else if (id == R.id.btn_four) {
            number = 4;
        } else if (id == R.id.btn_five) {
            number = 5;
        } else if (id == R.id.btn_six) {
            number = 6;
        } else if (id == R.id.btn_seven) {
            number = 7;
        } else if (id == R.id.btn_eight) {
            number = 8;
        } else if (id == R.id.btn_nine) {
            number = 9;
        } else if (id == R.id.btn_zero) {
            number = 0;
        } else if (id == R.id.ib_delete) {
            deleteDigit();
            return;
        } else if (id == R.id.ib_back) {
            resetInput();
            return;
        } else if (id == R.id.ib_cancel) {
            onBackPressed();
            return;
        } else if (id == R.id.btn_cancel_start) {
            // signUp runs only once exam info has been loaded into the presenter.
            if (presenter.examInfo != null) {
                presenter.signUp(inputCode.toString());
            }
        } else if (id == R.id.v_dark) {
            onBackPressed();
            return;
        } else if (id == R.id.tv_input_again) {
            // Resets only when at least one digit has been entered.
            if (inputCode.length() != 0) {
                resetInput();
            }
            return;
        }

        // Reached by the digit buttons and by the start button branch, which has no return. After
        // a full code inputLength is 6, so appendDigit(0) then falls to showDigit's default case
        // and fails the length check, changing nothing.
        appendDigit(number);
    }

    private void resetInput() {
        // When digitOne is cleared further down, its TextWatcher runs onTextChanged and sets this
        // view back to INVISIBLE.
        inputAgainView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.VISIBLE);
        examInfoLayout.setVisibility(View.INVISIBLE);
        inputLength = 0;
        inputCode.delete(0, inputCode.length());
        hintView.setText(R.string.enter_exam_code_got_to_exam);
        titleView.setText(R.string.enter_exam_code);
        digitOne.setText("");
        digitTwo.setText("");
        digitThree.setText("");
        digitFour.setText("");
        digitFive.setText("");
        digitSix.setText("");
        digitOne.setBackgroundResource(R.drawable.bg_number_white_circle);
        digitTwo.setBackgroundResource(R.drawable.bg_number_white_circle);
        digitThree.setBackgroundResource(R.drawable.bg_number_white_circle);
        digitFour.setBackgroundResource(R.drawable.bg_number_white_circle);
        digitFive.setBackgroundResource(R.drawable.bg_number_white_circle);
        digitSix.setBackgroundResource(R.drawable.bg_number_white_circle);
    }

    private void appendDigit(int digit) {
        String number = digit + "";

        // The digit is drawn before inputLength grows, so the current length picks the slot: at
        // length 2 it goes into digitThree and the length becomes 3.
        showDigit(number, R.drawable.bg_number_blue_circle);

        // At length 6 the slot switch hits its default case and this check fails, so extra taps do
        // nothing until resetInput.
        if (inputLength <= 5) {
            inputCode.append(number);
            inputLength++;

            // Only the sixth digit sends the query; for example, 1-2-3-4-5-6 gives
            // queryExam("123456").
            if (inputLength == 6) {
                submitCode();
                backButton.setVisibility(View.GONE);
                hintView.setText(R.string.present_code_is);
                titleView.setText(R.string.choose_exam_place);
            }
        }
    }

    private void deleteDigit() {
        // The length is reduced before the slot is cleared, so at length 3 digitThree is emptied.
        // At length 0 the check fails and digitOne, already empty, is cleared again.
        if (inputLength > 0) {
            inputLength--;
            inputCode.deleteCharAt(inputCode.length() - 1);
        }

        showDigit("", R.drawable.bg_number_white_circle);
    }

    private void showDigit(String digit, int resid) {
        switch (inputLength) {
            case 0:
                digitOne.setText(digit);
                // Clears the old background before the new drawable is applied.
                digitOne.setBackgroundResource(0);
                digitOne.setBackgroundResource(resid);
                break;
            case 1:
                digitTwo.setText(digit);
                digitTwo.setBackgroundResource(0);
                digitTwo.setBackgroundResource(resid);
                break;
            case 2:
                digitThree.setText(digit);
                digitThree.setBackgroundResource(0);
                digitThree.setBackgroundResource(resid);
                break;
            case 3:
                digitFour.setText(digit);
                digitFour.setBackgroundResource(0);
                digitFour.setBackgroundResource(resid);
                break;
            case 4:
                digitFive.setText(digit);
                digitFive.setBackgroundResource(0);
                digitFive.setBackgroundResource(resid);
                break;
            case 5:
                digitSix.setText(digit);
                digitSix.setBackgroundResource(0);
                digitSix.setBackgroundResource(resid);
                break;
            default:
                break;
        }
    }

    private void submitCode() {
        presenter.queryExam(inputCode.toString());
    }

    @Override
    public void onRegisterSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showEmpty() {
        emptyTitleView.setText(R.string.exam_not_found_title);
        emptyContentView.setText(R.string.exam_not_found_content);
        emptyView.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.INVISIBLE);
        examInfoLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void queryFailure() {
        // Only the loading indicator is hidden; the six digits and inputLength stay as they were,
        // so the keypad ignores taps until the input is reset.
        hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // The message argument is not shown; fixed out-of-scope strings are used instead.
        emptyTitleView.setText(R.string.exam_not_in_exam_scope_title);
        emptyContentView.setText(R.string.exam_not_in_exam_scope_sub_title);
        emptyView.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.INVISIBLE);
        examInfoLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showExamInfo(ExamInfoModel examInfo) {
        inputAgainView.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.INVISIBLE);
        examInfoLayout.setVisibility(View.VISIBLE);
        examTitleView.setText(examInfo.getExam_name());
        // Begin and end times are converted from seconds to milliseconds; the L suffix keeps the
        // product in long arithmetic. The text reads "start-end  (date)", for example "09:00-10:30
        // (…)".
        String beginAt = CommUtils.formatTime2(examInfo.getBegin_time() * 1000L, "HH:mm");
        String endAt = CommUtils.formatTime2(examInfo.getEnd_time() * 1000L, "HH:mm");
        String examDate = CommUtils.formatTime2(examInfo.getBegin_time() * 1000L, "yyyy年MM月dd日");
        examTimeView.setText(beginAt + "-" + endAt + "  (" + examDate + ")");
        // The participant count and its label are shown only when if_show_score is 1, and are
        // otherwise hidden while keeping their space.
        if (examInfo.getIf_show_score() == 1) {
            joinNumberView.setVisibility(View.VISIBLE);
            joinNumberLabel.setVisibility(View.VISIBLE);
            joinNumberView.setText(getString(R.string.my_exam_user_number, examInfo.getUser_count()));
        } else {
            joinNumberView.setVisibility(View.INVISIBLE);
            joinNumberLabel.setVisibility(View.INVISIBLE);
        }
        // A count_down_type of 1 means the countdown runs to the start; any other value labels it
        // as running to the end.
        if (1 == examInfo.getCount_down_type()) {
            distanceView.setText(R.string.my_exam_distance_from_start);
        } else {
            distanceView.setText(R.string.my_exam_distance_from_finish);
        }
        startButton.setText(R.string.join_the_exam);

        long countDown = examInfo.getCount_down();
        // count_down is in seconds, so 90 starts a 90000 ms countdown; zero or a negative value
        // stops the view.
        if (countDown > 0) {
            countdownView.start(countDown * 1000);
        } else {
            countdownView.stop();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            inputAgainView.setVisibility(View.INVISIBLE);
        } else {
            inputAgainView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
