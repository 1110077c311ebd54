/*
 * Lets the user set a new password after a phone check, using the account and auth code passed in
 * the Intent. initActivity only inflates the layout, initView binds the back and commit buttons,
 * and initData reads the extras and creates the CaseSubmitHandler. A commit tap checks both fields
 * locally and only then calls resetPasswordByPhone. The handler answers through the ValidateView
 * callbacks: showPasswordReset closes the screen and showFailure only hides the loading indicator.
 */
package com.tordeza.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.presenter.CaseSubmitHandler;
import com.tordeza.view2.ValidateView;

/**
 * 重置密码
 */
@Deprecated
public class ResetPwdActivity extends BaseActivity implements View.OnClickListener,ValidateView {
    private ImageButton backButton;
    private EditText passwordEdit;
    private EditText passwordAgainEdit;
    private Button commitButton;
    private CaseSubmitHandler presenter;
    /**
     * account and authcode are filled in initData from the "account" and "authcode" extras and are
     * null if the caller left them out.
     */
    private String account;
    private String authcode;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_reset_pwd);
    }

    @Override
    protected void initView() {
        backButton = (ImageButton) findViewById(R.id.ib_back);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(R.string.find_pwd);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        passwordAgainEdit = (EditText) findViewById(R.id.et_password_again);
        commitButton = (Button) findViewById(R.id.btn_commit);
        bindClickListeners();
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);

        commitButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        account = getIntent().getStringExtra("account");
        authcode = getIntent().getStringExtra("authcode");
        // The handler gets this activity as its context and as the ValidateView that receives its
        // results.
        presenter = new CaseSubmitHandler(this, this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.btn_commit) {
            // Both values are trimmed, so spaces around the text neither count toward the length
            // nor break the match between the two fields.
            String password = passwordEdit.getText().toString().trim();
            String passwordAgain = passwordAgainEdit.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                passwordEdit.setError(getString(R.string.password_cannot_be_empty));
                passwordEdit.requestFocus();
            } else if (password.length() < 6 || password.length() > 30) {
                passwordEdit.setError(getString(R.string.error_password_length));
                passwordEdit.requestFocus();
            } else {
                // The confirmation field is compared only after the first field passes its checks,
                // so an empty first field reports emptiness rather than a mismatch.
                if (!password.equals(passwordAgain)) {
                    CommUtils.showToast(this, R.string.two_times_input_error);
                } else {
                    showLoading();
                    presenter.resetPasswordByPhone(account, authcode, password);
                }
            }
        }
    }


    @Override
    public void showPasswordReset() {
        // The toast uses the application context, so it is not tied to this activity, which
        // finishes on the next line.
        CommUtils.showToast(getApplicationContext(), getString(R.string.update_success));
        finish();
    }

    @Override
    public void showValidateMsg(String message) {
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(message));
    }

    /**
     * The remaining ValidateView callbacks have no role on this screen and are empty.
     */
    @Override
    public void showValidateInfo(String tip) {

    }

    @Override
    public void showResetEmailSent() {

    }

    @Override
    public void showPasswordModified() {

    }

    @Override
    public void showValidateAlert(String message) {

    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        // A failure only dismisses the loading indicator, and no message is shown.
        hideLoading();
    }


}
