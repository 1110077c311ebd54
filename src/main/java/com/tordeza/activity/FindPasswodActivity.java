/*
 * Runs the phone-number password recovery screen: the user requests an SMS captcha, enters it, and
 * on a matching code moves on to ResetPwdActivity. Button clicks go through onClick to
 * requestHelper, and the server replies come back through onSuccess or onFailure, distinguished by
 * request type (62 for sending the captcha, 60 for checking it). A successful send disables the
 * captcha button and starts countdownTask on the main-thread handler. SmsCaptchaSender can fill
 * the captcha field by itself through onCaptchaReceived.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.tools.ApiRequest;
import com.tordeza.tools.CommonUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.tools.ResponseListener;
import com.tordeza.tools.ResponseListener2;
import com.tordeza.tools.SmsCaptchaSender;

import org.json.JSONObject;

public class FindPasswodActivity extends BaseActivity implements
		View.OnClickListener, ResponseListener,ResponseListener2 {
	private ImageButton backButton;
	private TextView titleView;
	private EditText phoneEdit,captchaEdit;
	Button captchaButton;
	private Button commitButton,emailFindButton;
	private SmsCaptchaSender smsSender;
	/**
	 * phoneNum is set only when the captcha button passes validation; the commit check and the
	 * phone_num extra reuse that value rather than re-reading the field.
	 */
	private String phoneNum,captchaCode;
	Handler handler = new Handler();
	private Runnable countdownTask = new CountdownTask(this);
	int countdownSeconds = 60;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_find_passwod);
		setHeaderLayout(R.layout.layout_normal_title);
		initViews();
		bindListeners();
		initPresenters();
	}

	private void initViews() {
		backButton =  (ImageButton) findViewById(R.id.ib_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.find_pwd);
		phoneEdit = (EditText) findViewById(R.id.et_phone_num);
		captchaEdit = (EditText) findViewById(R.id.et_captcha);
		captchaButton = (Button) findViewById(R.id.btn_get_captcha);
		commitButton = (Button) findViewById(R.id.btn_commit);
		emailFindButton = (Button) findViewById(R.id.btn_email_find);
		// The email recovery button is hidden here, so its click branch only runs if the button is
		// made visible elsewhere.
		emailFindButton.setVisibility(View.GONE);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		captchaButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		emailFindButton.setOnClickListener(this);
	}

	private void initPresenters() {
		// requestHelper is inherited from BaseActivity; this activity is passed as both listener
		// roles, so every reply lands in onSuccess or onFailure below.
		requestHelper = new ApiRequest(this, this);
		smsSender = new SmsCaptchaSender(this);
		// Captchas picked up by the sender are delivered to onCaptchaReceived, which writes them
		// into the captcha field.
		smsSender.setCaptchaListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back:
			this.finish();
			break;
		case R.id.btn_get_captcha:
			phoneNum = phoneEdit.getText().toString().trim();
			// Only length is checked: a 10-character entry is rejected, while any 11 or more
			// characters are accepted.
			if (TextUtils.isEmpty(phoneNum) || phoneNum.length() < 11) {
				phoneEdit.setError(getString(R.string.error_phone_num));
				phoneEdit.requestFocus();
			} else {
				showLoading();
				requestHelper.sendCaptcha(phoneNum,
						"/userinfo/findpassword");
			}
			break;
		case R.id.btn_commit:
			captchaCode = captchaEdit.getText().toString().trim();
			if(TextUtils.isEmpty(captchaCode)){
				captchaEdit.setError(getString(R.string.error_empty_captcha));
				captchaEdit.requestFocus();
			}else{
				showLoading();
				// The captcha is checked against phoneNum from the last captcha request, so
				// editing the phone field afterwards has no effect here.
				requestHelper.checkFindPasswordCaptcha(phoneNum, captchaCode);
			}
			break;
		case R.id.btn_email_find:
			startActivity(new Intent(FindPasswodActivity.this, EmailFindPwdActivity.class));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onSuccess(int requestType, JSONObject jsonObject) {
		hideLoading();
		if (jsonObject == null) {
			Log.e("TAG", "request failed");
		} else {
			Log.e("TAG", "jsonObject success:" + requestType + ":" + jsonObject.toString());
			String code = ApiRequest.getCode(jsonObject);
			
			switch (requestType) {
			// result of checking the captcha
			case 60:
				// Only "0000" passes the user on; any other code is turned into a message by
				// ResponseCode.getMsg.
				if (code.equals("0000")){
					Intent intent = new Intent(FindPasswodActivity.this, ResetPwdActivity.class);
					intent.putExtra("phone_num", phoneNum);
					startActivity(intent);
					finish();
				} else {
				CommonUtils.showToast(this,
				ResponseCode.getMsg(code));	
				}
				break;
			// result of sending the captcha
			case 62:
				if (code.equals("0000")) {
					captchaButton.setEnabled(false);
					// The first countdown tick runs one second after a successful send, on the
					// handler created with this activity.
					handler.postDelayed(countdownTask, 1000);
				} else {
					CommonUtils.showToast(this,ResponseCode.getMsg(code));
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onFailure(int requestType, JSONObject jsonObject) {
		// Any failed request, whether send or check, shows the same find-password failure toast.
		hideLoading();
		commitButton.setEnabled(true);
		CommonUtils.showToast(this, R.string.find_pwd_failed);
	}

	@Override
	public void onCaptchaReceived(String captcha) {
		captchaEdit.setText(captcha);
	}

}
