/*
 * Lets the signed-in user change their password, then signs them in again with the new one.
 * initView wires the three inputs and the back and commit buttons, and initData builds both
 * presenters with this activity passed as their arguments. On commit, validateInput checks the
 * fields and keeps the trimmed old and new passwords in fields, then the update is sent with the
 * current user id while a loading indicator shows. showPasswordUpdated re-logs in only when the
 * saved account looks like an email or phone number, and showThirdLoginData stores the new
 * password and token before closing the screen.
 */
package com.tordeza.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.model.response.ThirdLoginByResModel;
import com.tordeza.presenter.SubmitRequester;
import com.tordeza.presenter.ThirdLoginListener;
import com.tordeza.tools.TokenStore;
import com.tordeza.view2.FollowView;
import com.tordeza.view2.ThirdLoginView;

/**
 * <pre>
 *     desc   : 修改密码，成功后用新密码重新登录
 * </pre>
 */
public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener, ThirdLoginView, FollowView {

    /**
     * Sends the password change; the other presenter handles the follow-up login.
     */
    private SubmitRequester modifyPresenter;
    private ThirdLoginListener loginPresenter;

    private EditText oldPwdInput;
    private EditText newPwdInput;
    private EditText confirmPwdInput;
    /**
     * Set by validateInput; newPwd is read again in later callbacks for the re-login and for
     * saving credentials, so it must keep the validated value until then.
     */
    private String oldPwd;
    private String newPwd;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_modify_pwd);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.modify_password);
        oldPwdInput = (EditText) findViewById(R.id.et_old_pwd);
        newPwdInput = (EditText) findViewById(R.id.et_new_pwd);
        confirmPwdInput = (EditText) findViewById(R.id.et_new_pwd_again);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        modifyPresenter = new SubmitRequester(this, this);
        loginPresenter = new ThirdLoginListener(this, this);
    }

    /**
     * Checks old, then new, then confirm, and stops at the first failure after putting an error on
     * that field and focusing it. Example: old "abc123" and new "abc123" fail as same-as-old
     * before the new password's length is checked.
     */
    private boolean validateInput() {
        oldPwd = oldPwdInput.getText().toString().trim();
        newPwd = newPwdInput.getText().toString().trim();
        String confirmPwd = confirmPwdInput.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            oldPwdInput.setError(getString(R.string.original_pass_word_not_empty));
            oldPwdInput.requestFocus();
            return false;
        } else if (!isValidPassword(oldPwd)) {
            //密码长度是否合法
            oldPwdInput.setError(getString(R.string.please_input_correct_length_pass_word));
            oldPwdInput.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(newPwd)) {
            newPwdInput.setError(getString(R.string.new_pass_word_not_empty));
            newPwdInput.requestFocus();
            return false;
        } else if (oldPwd.equals(newPwd)) {
            newPwdInput.setError(getString(R.string.new_pwd_can_not_same_with_old_pwd));
            newPwdInput.requestFocus();
            return false;
        } else if (!isValidPassword(newPwd)) {
            //密码长度是否合法
            newPwdInput.setError(getString(R.string.please_input_correct_length_pass_word));
            newPwdInput.requestFocus();
            return false;
        }
        // Both sides are trimmed, so trailing spaces in the confirm field do not cause a mismatch.
        if (!newPwd.equals(confirmPwd)) {
            confirmPwdInput.setError(getString(R.string.two_input_pwd_not_same));
            confirmPwdInput.requestFocus();
            return false;
        }
        return true;
    }

    @SuppressWarnings("all")
    private boolean isValidPassword(String password) {
        int passwordLength = 6;
        int maxPasswordLength = 30;//密码长度支持6-30位
        if (password.length() < passwordLength) {
            return false;
        } else if (password.length() > maxPasswordLength) {
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_commit:
                // Nothing is sent and no loading is shown unless every check passes.
                if (validateInput()) {
                    modifyPresenter.updatePassword(MyApplication.getInstance().getCurrentUserId(), oldPwd, newPwd);
                    showLoading();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showPasswordUpdated() {
        CommUtils.showToast(this, R.string.pwd_modify_success);
        // Without a saved account that passes the email or phone check, only the toast appears and
        // the screen stays open, since this method does not call finish.
        String account = SharedPreferencesUtils.getAccount(this);
        if (!TextUtils.isEmpty(account) && (CommUtils.verifyEmail(account) ||
                CommUtils.verifyPhoneNum(account))) {
            // Logs in with the new password, not the old one.
            loginPresenter.loginByAccount(getApplicationContext(), account, newPwd, true);
        }
    }

    @Override
    public void showPasswordUpdateError(String errorCode) {
        CommUtils.showToast(this, ResponseCode.getMsg(errorCode));
    }

    @Override
    public void showThirdLoginData(ThirdLoginByResModel.DataBean model) {
        // Saves the stored account with newPwd so the saved credentials match the changed
        // password, then stores the token and login info before closing.
        SharedPreferencesUtils.saveAccountPwd(getApplicationContext(),
                SharedPreferencesUtils.getAccount(this), newPwd);
        TokenStore.saveToken(model.getToken());
        MyApplication.getInstance().saveLoginInfo(model);
        finish();
    }

    @Override
    public void showThirdLoginError(String errorCode) {
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(errorCode));
        // A failed re-login sets the application's user id to null.
        MyApplication.getInstance().setUserId(null);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int errno, String msg) {
        // Hides loading and only logs the message; the user sees no toast here.
        hideLoading();
        LogUtils.e("TAG", "error response :" + msg);
    }
}
