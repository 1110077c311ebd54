/*
 * Collects a new password for phone registration and submits it with the phone number, auth code
 * and invite code that the starting Intent carried. initActivity reads the extras, inflates the
 * layout and builds the UserInfoRequester with the isEasy flag. initView looks up views from that
 * layout, so it relies on setContentView having already run. A tap on the next button checks the
 * trimmed password and calls phoneRegister, and the requester reports back through the AvatarView
 * callbacks. A TextWatcher and an eye icon keep the clear button and the password visibility in
 * step with the field.
 */
package com.tordeza.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.presenter.UserInfoRequester;
import com.tordeza.view2.AvatarView;

/**
 * 设置密码，已过期
 */
@Deprecated
public class RegisterOfSetPwdActivity extends BaseActivity
        implements TextWatcher, View.OnClickListener, AvatarView {

    /**
     * Titles
     */
    private TextView titleView;

    /**
     * All the Edit View
     */
    private EditText passwordEdit;

    /**
     * All the ImageView
     */
    private ImageView clearButton;
    private ImageView visibleToggle;

    /**
     * Variables
     */
    private boolean passwordHidden = true;
    private int examId;
    private boolean isEasy;

    /** 电话号码 */
    private String phone;
    /**
     * authCode and inviteCode come only from the Intent and are passed unchanged to phoneRegister.
     */
    private String authCode;
    private String inviteCode;

    /** 密码 */
    private String password;

    /** 用户ID */
    private String userId;

    /** Presenter */
    private UserInfoRequester EasyPresenter;


    @Override
    protected void initActivity() {
        // Missing extras come back as null for the strings, false for isEasy and -1 for examId.
        phone = getIntent().getStringExtra("phone");
        userId = getIntent().getStringExtra("userId");
        // 是否为简单注册的方式
        isEasy = getIntent().getBooleanExtra("isEasy", false);

        authCode = getIntent().getStringExtra("authCode");
        inviteCode = getIntent().getStringExtra("inviteCode");
        examId = getIntent().getIntExtra("examId", -1);

        setContentView(R.layout.activity_register_set_of_pwd);

        // The requester gets this activity both as its context and as the AvatarView that receives
        // its results.
        EasyPresenter = new UserInfoRequester(this, this, isEasy);
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);

        passwordEdit = (EditText) findViewById(R.id.et_password);

        clearButton = (ImageView) findViewById(R.id.iv_clear);
        visibleToggle = (ImageView) findViewById(R.id.iv_if_visible);


        clearButton.setOnClickListener(this);
        visibleToggle.setOnClickListener(this);

        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The listener shows or hides the clear button through onTextChanged as the password text
        // changes.
        passwordEdit.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back: {
                finish();
                break;
            }
            case R.id.btn_next: {
                boolean cancel = false;
                // Kept in a field rather than a local because showRegistered later saves this same
                // value.
                password = passwordEdit.getText().toString().trim();


                // Length is measured after trimming, so " abc12 " becomes "abc12", which has 5
                // characters and is rejected with the field focused.
                if (password.length() < 6) {
                    cancel = true;
                    passwordEdit.setError(getString(R.string.error_password_length));
                    passwordEdit.requestFocus();
                }

                if (!cancel) {
                    EasyPresenter.phoneRegister(phone, authCode, inviteCode, password);
                    // The loading indicator is dismissed in hideProgress.
                    showLoading();
                }
                break;
            }
            case R.id.iv_clear: {
                // Emptying the text fires onTextChanged, which then hides this button.
                passwordEdit.setText(null);
                break;
            }
            case R.id.iv_if_visible: {
                // passwordHidden starts true, so the first tap reveals the text and shows the
                // open-eye icon, and the next tap restores the masked input type and the
                // closed-eye icon.
                if (passwordHidden) {
                    visibleToggle.setImageResource(R.mipmap.ic_eye_open);
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordHidden = false;
                } else {
                    visibleToggle.setImageResource(R.mipmap.ic_eye_close);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordHidden = true;
                }

                refreshPasswordView();
                break;
            }
        }
    }

    /**
     * Redraws the field and moves the cursor past the last character, so typing continues at the
     * end after the input type changes.
     */
    private void refreshPasswordView() {
        passwordEdit.postInvalidate();
        // Change Cursor to the End
        Editable editable = passwordEdit.getText();
        if (editable != null) {
            Selection.setSelection(editable, editable.length());
        }
    }

    /**
     * Stores the phone number with the password captured at the last next-button tap, marks user
     * info as changed on the application instance, then closes the screen.
     */
    @Override
    public void showRegistered(String userId) {
        CommUtils.showToast(this, R.string.pws_set_success);

        // 将密码保存到本地
        SharedPreferencesUtils.saveAccountPwd(this, phone, password);
        MyApplication.getInstance().setUserInfoChanged(true);

        finish();
    }

    @Override
    public void showAvatarTip(String msg) {
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    /**
     * Hide ProgressDialog
     */
    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * Show failure message
     */
    @Override
    public void showFailure(int code, String msg) {
        // Only the message is shown, mapped through ResponseCode, and the numeric code is not
        // displayed.
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Spaces are removed before the length test, so text of only spaces such as "   " counts as
     * empty and hides the clear button, while "a b" shows it.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Change ClearButton
        String temp = charSequence.toString().replaceAll(" ", "");
        if (temp.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * The avatar callbacks are required by AvatarView, but this screen shows no avatar, so they
     * are empty.
     */
    @Override
    public void showAvatarData(byte[] data) {

    }

    @Override
    public void resetAvatar() {

    }

    @Override
    public void clearAvatar() {

    }

    @Override
    public void showAvatarResult(String msg) {

    }
}
