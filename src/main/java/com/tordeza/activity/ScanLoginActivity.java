/*
 * Confirms a QR code login for the current user. launch starts the screen with the scanned uuid,
 * and the confirm button sends that uuid, the device token and the current user id through
 * ApiService.useQrcode. ApiService reports back to this activity as its ResponseListener. A
 * success for request type 148 with code "0000" shows a toast and closes the screen, while back
 * and cancel close it without sending anything.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.tools.AppHelper;
import com.tordeza.tools.ApiService;

public class ScanLoginActivity extends BaseActivity implements View.OnClickListener, NetworkUtils.ResponseListener {
	
	/**
	 * Extra key shared by launch and initActivity, so the uuid only arrives if both use it.
	 */
	private static String uuidExtra = "uuid";
	private TextView titleView;
	private Button confirmButton;
	private Button cancelButton;
	private ApiService helper;
	private String uuid;

	public static void launch(Context context, String uuid){
		Intent it = new Intent(context, ScanLoginActivity.class);
		it.putExtra(uuidExtra, uuid);
		context.startActivity(it);
	}

	@Override
	protected void initActivity() {
		setContentView(R.layout.activity_scan_login);
		// Null if the activity was started without the uuid extra.
		this.uuid = getIntent().getStringExtra(uuidExtra);
		helper = new ApiService(this, this);
	}

	@Override
	protected void initView() {
		setStatusBarColor();
		titleView = (TextView) findViewById(R.id.tv_title);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		findViewById(R.id.ib_back).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleView.setText(getString(R.string.scan_login));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back:
			finish();
			break;
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.btn_confirm:
			String deviceToken = AppHelper.getDeviceToken(this);
			helper.useQrcode(uuid, deviceToken, MyApplication.getInstance().getCurrentUserId());
			break;
		}
		
	}

	@Override
	public void success(int requestType, String response) {
		// Handling is skipped once the activity is finishing, so no toast or second finish runs on
		// a closing screen.
		if (!isFinishing()) {
			String code = ApiService.getRequestCode(response);
			// Only request type 148 is handled, and responses for any other type are ignored. A
			// code other than "0000" leaves the screen open with no message.
			switch (requestType) {
			// QR code login request
			case 148:
				if (code.equals("0000")) {
					CommUtils.showToast(this, R.string.login_success);
					finish();
				}
				break;
			}
		}
	}

	@Override
	public void failure(int requestType, String statusCode) {
		
	}

}
