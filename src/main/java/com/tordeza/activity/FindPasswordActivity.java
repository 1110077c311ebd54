/*
 * Runs a two-step password recovery screen. Step one reads an account and, once it is non-empty,
 * opens the SMS captcha dialog from SmsCodeSender. A result with request code 100 and RESULT_OK
 * then swaps in the second layout through resetUpload. Step two runs a countdown on
 * CountdownHandler that keeps the resend button disabled, and its commit button passes the typed
 * code and the account on to ResetPwdActivity. The image button asks LegacyResponsePresenter for a
 * picture code, which arrives as bytes in showUploadData, while the other UploadView callbacks
 * show toasts or clear the loading indicator.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.AtyContainer;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.presenter.LegacyResponsePresenter;
import com.tordeza.view2.UploadView;

import java.lang.ref.WeakReference;

@Deprecated
@SuppressWarnings("deprecation")
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener, UploadView {
    TextView bindInfoView;
    CountdownHandler countdownHandler;
    Button getCaptchaButton;
    /**
     * Seconds still to show on the resend button; updateCountdown lowers it once per tick and puts
     * it back to 60 when a run ends.
     */
    private int countdownSeconds = 60;
    private EditText accountInput;
    private String account;
    private ImageButton authCodeButton;
    /**
     * Holds the image showUploadData last decoded and is null before that.
     */
    private Bitmap authCodeBitmap;
    private EditText captchaInput;
    private LegacyResponsePresenter captchaPresenter;
    private String authCode;
    private EditText captcha1Input;
    private String captcha1;
    /**
     * Receives countdown ticks (what 0) and the jump to ResetPwdActivity (what 1). Because it
     * holds the activity only weakly, a queued delayed tick does not keep a finished activity
     * reachable, and once the activity is collected its messages are ignored.
     */
    static class CountdownHandler extends Handler {
        private WeakReference<FindPasswordActivity> activityRef;

        public CountdownHandler(FindPasswordActivity activity) {
            activityRef = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FindPasswordActivity activity = activityRef.get();
            if (null != activity) {
                if (msg.what == 0) {
                    activity.updateCountdown();
                } else if (1 == msg.what) {
                    // This path opens ResetPwdActivity without the authcode and account extras
                    // that hideUpload adds.
                    activity.goToResetPassword();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated from saved state; instead of
        // rebuilding either step, every activity in AtyContainer is finished and WelcomeActivity
        // is started.
        if (savedInstanceState != null) {
            AtyContainer.getInstance().finishAllActivity();
            startActivity(new Intent(FindPasswordActivity.this, WelcomeActivity.class));
        }
    }


    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_find_passwod);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.find_pwd);
        accountInput = (EditText) findViewById(R.id.et_account);
        captcha1Input = (EditText) findViewById(R.id.et_captcha_1);
        authCodeButton = (ImageButton) findViewById(R.id.ib_auth_code);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        authCodeButton.setOnClickListener(this);
        // The image is whatever showUploadData last decoded, and null if it has not run yet.
        authCodeButton.setImageBitmap(authCodeBitmap);
    }

    @Override
    protected void initData() {
        // Backs the picture-code refresh on ib_auth_code; both constructor arguments are this
        // activity.
        captchaPresenter = new LegacyResponsePresenter(this, FindPasswordActivity.this);
    }

    /**
     * Wires the second-step layout after resetUpload has replaced the content view, so every view,
     * including the title and back button, has to be looked up again. It sends a tick on
     * countdownHandler, so initCountdownHandler must run before it.
     */
    final void initNextStepView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.find_pwd);
        findViewById(R.id.ib_back).setOnClickListener(this);
        bindInfoView = (TextView) findViewById(R.id.tv_bind_info);
        captchaInput = (EditText) findViewById(R.id.et_captcha);
        getCaptchaButton = (Button) findViewById(R.id.btn_get_captcha);
        findViewById(R.id.btn_get_captcha).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        // The resend button stays disabled until updateCountdown runs out.
        getCaptchaButton.setEnabled(false);
        // start counting down
        countdownHandler.sendEmptyMessage(0);
        // account still holds the trimmed value captured when btn_next was pressed.
        bindInfoView.setText(getString(R.string.had_sent_auth_code_to, account));
    }

    final void initCountdownHandler() {
        countdownHandler = new CountdownHandler(this);
    }

    /**
     * 监听点击事件
     *
     * @param view view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 获取验证码
            case R.id.btn_get_captcha:
                 // Resend from step two: the same dialog as step one, but with
                 // FindPasswordCountdownRunnable and without the trailing true argument.
                 com.tordeza.tools.SmsCodeSender.showCaptchaDialog(this, 3, "", account, new FindPasswordCountdownRunnable(this));
                break;
            // 提交验证码验证
            case R.id.btn_commit:
                authCode = captchaInput.getText().toString();
                // An empty code marks the field and leaves the switch, so hideUpload is never
                // reached without a code.
                if (TextUtils.isEmpty(authCode)) {
                    captchaInput.setError(getString(R.string.error_empty_captcha));
                    captchaInput.requestFocus();
                    break;
                }
                // Calls the UploadView callback hideUpload directly to hand the code and account
                // to ResetPwdActivity.
                hideUpload();
                break;
            // 返回上一步按钮
            case R.id.ib_back:
                finish();
                break;
            // 下一步按钮
            case R.id.btn_next:
                // Both fields are trimmed, so an account of only spaces counts as empty below.
                account = accountInput.getText().toString().trim();
                captcha1 = captcha1Input.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    accountInput.setError(getString(R.string.error_empty_item));
                    accountInput.requestFocus();
                    break;
                }
                // The switch to step two is made in onActivityResult, on request code 100 with
                // RESULT_OK, not here.
                com.tordeza.tools.SmsCodeSender.showCaptchaDialog(this, 3, "", account, new FindPasswordStepRunnable(this), true);

                break;
            // 获取最新的验证码
            case R.id.ib_auth_code:
                captchaPresenter.fetchData();
                // The spinner is cleared by hideProgress or showFailure.
                showLoading();
                break;
            default:
                break;
        }
    }


    private void goToResetPassword() {

        Intent intent = new Intent(this, ResetPwdActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countdownHandler exists only after resetUpload, so it is null if step two was never
        // shown; clearing it drops pending ticks that would otherwise touch this activity's views
        // after destroy.
        if (null != countdownHandler) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The post-decrement shows the current value and then lowers it: the first tick shows 60 and
     * leaves 59. From 1, a tick shows 1, leaves 0 and schedules another; that one shows 0, leaves
     * -1 and takes the else branch, which replaces the text at once.
     */
    private void updateCountdown() {
        // update countdown seconds
        getCaptchaButton.setText(countdownSeconds-- + "");
        // keep counting while seconds remain, else allow resending
        if (countdownSeconds >= 0) {
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            // Re-enables resending and reloads 60 so the next send starts a full countdown.
            getCaptchaButton.setEnabled(true);
            getCaptchaButton.setText(R.string.get_captcha_again);
            countdownSeconds = 60;
        }
    }

    @Override
    public void showUploadData(byte[] data) {
        try {
            // decodeByteArray returns null for bytes it cannot decode, which clears the image; a
            // null array throws at data.length and is caught, leaving the old image.
            authCodeBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            authCodeButton.setImageBitmap(authCodeBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetUpload() {
        findViewById(R.id.layout_find_password).setVisibility(View.GONE);
        setContentView(R.layout.activity_find_password_next);
        // Must come before initNextStepView, which sends the first tick on this handler.
        initCountdownHandler();
        initNextStepView();
    }

    @Override
    public void showUploadError(String code) {
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(code));
    }

    @Override
    public void clearUpload() {
        // update sending auth code
        getCaptchaButton.setEnabled(false);
        // Restarts ticking from countdownSeconds, which is 60 after a finished run; the button,
        // handler and bindInfoView used here exist only once step two is shown.
        countdownHandler.sendEmptyMessage(0);
        CommUtils.showToast(getApplicationContext(), R.string.auth_code_had_sent);
        bindInfoView.setText(getString(R.string.had_sent_auth_code_to, account));
    }


    @Override public void showUploadTip(String error) {
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(error));
        // Needs step two as well, since bindInfoView is looked up only in initNextStepView.
        bindInfoView.setText("发送验证码失败");
    }

    @Override
    public void hideUpload() {
        Intent intent = new Intent(getApplicationContext(), ResetPwdActivity.class);
        // On this path ResetPwdActivity receives the code under "authcode" and the trimmed account
        // under "account".
        intent.putExtra("authcode", authCode);
        intent.putExtra("account", account);
        startActivity(intent);
        finish();
    }

    @Override
    public void showUploadResult(String result) {
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(result));
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int errorCode, String errorInfo) {
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled; any result other than RESULT_OK shows a toast and
        // leaves step one on screen.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                resetUpload();
            }
            else {
                CommUtils.showToast(getApplicationContext(), "验证未通过");
            }
        }
    }
}
