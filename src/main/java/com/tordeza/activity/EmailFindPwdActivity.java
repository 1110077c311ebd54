/*
 * Lets a user request a password reset by email. The send button checks the trimmed address, shows
 * the loading dialog and calls findPwdByEmail, and the reply comes back to this activity as its
 * ResponseListener. A success callback with request code 3 either closes the page with a
 * confirmation or shows the mapped error, and a failure callback shows a generic find-password
 * error.
 */
package com.tordeza.activity;

import android.os.Bundle;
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

import org.json.JSONObject;

/**
 * 根据邮箱找回密码页面
 */
public class EmailFindPwdActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    private ImageButton backButton;
    private TextView titleText;
    private EditText emailEdit;
    private Button sendButton;
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_email_find_pwd);
        // The header is added after the content here, but setHeaderView inserts it at index 0, so
        // it still sits on top.
        setHeaderLayout(R.layout.layout_normal_title);
        initViews();
        bindListeners();
        initPresenter();
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.ib_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(R.string.email_find_pwd);

        emailEdit = (EditText) findViewById(R.id.et_email);
        sendButton = (Button) findViewById(R.id.btn_send);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    private void initPresenter() {
        requestHelper = new ApiRequest(this, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back: {
                finish();
                break;
            }
            case R.id.btn_send: {
                email = emailEdit.getText().toString().trim();
                // Errors are shown on the field itself and no request is sent, so the loading
                // dialog only appears for an address that passes both checks.
                if (TextUtils.isEmpty(email)) {
                    emailEdit.setError("邮箱不能为空");
                } else if (!CommonUtils.isEmail(email)) {
                    emailEdit.setError("邮箱格式不正确");
                } else {
                    showLoading();
                    requestHelper.findPwdByEmail(email);

                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject) {
        hideLoading();
        // A null body can still reach onSuccess; the dialog is already hidden above and only a log
        // line is written.
        if (jsonObject == null) {
            Log.e("TAG", "request failed");
        } else {
            Log.e("TAG", "jsonObject success:" + requestCode + ":" + jsonObject.toString());
            String statusCode = ApiRequest.getStatusCode(jsonObject);
            switch (requestCode) {
                case 3: {
                    // Status "0000" shows the sent message and closes the page. Any other status
                    // is turned into a message by ResponseCode.
                    if (statusCode.equals("0000")) {
                        CommonUtils.showToast(this,R.string.email_sended);
                        finish();
                    } else {
                        CommonUtils.showToast(this, ResponseCode.getMsg(statusCode));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onFailure(int requestCode, JSONObject jsonObject) {
        hideLoading();
        // Shown for every request code, since findPwdByEmail is the only request this page sends.
        CommonUtils.showToast(this, R.string.find_pwd_failed);
    }
}
