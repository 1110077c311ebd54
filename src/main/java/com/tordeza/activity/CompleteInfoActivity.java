/*
 * Shows a form with real name, profession, work unit and student number fields under the standard
 * title bar. Back and skip both close the page, and next only shows a toast. An ApiRequest is
 * built with this activity, which implements ResponseListener, so replies come back through
 * onSuccess and onFailure, each of which first hides the loading dialog.
 */
package com.tordeza.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.tools.ApiRequest;
import com.tordeza.tools.CommonUtils;
import com.tordeza.tools.ResponseListener;

import org.json.JSONObject;

/**
 * 注册|登录 第二步：完善信息页面
 */
public class CompleteInfoActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    private LinearLayout successLayout, failedLayout;
    private ImageButton backButton;
    private TextView titleText;
    private EditText realNameEdit, professionEdit, workUnitEdit, stuNumEdit;
    private Button nextButton, skipButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderLayout(R.layout.layout_normal_title);
        addContentLayout(R.layout.activity_complete_info);
        // Must follow the two layout calls above, since the views found here live in the header
        // and content they add to the base container; called earlier, findViewById returns null
        // and setText throws.
        initViews();
        bindListeners();
        initPresenter();
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.ib_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(R.string.complete_info);

        successLayout = (LinearLayout) findViewById(R.id.ll_register_success);
        failedLayout = (LinearLayout) findViewById(R.id.ll_register_failed);

        realNameEdit = (EditText) findViewById(R.id.et_real_name);
        professionEdit = (EditText) findViewById(R.id.et_profession);
        workUnitEdit = (EditText) findViewById(R.id.et_work_unit);
        stuNumEdit = (EditText) findViewById(R.id.et_stu_num);

        skipButton = (Button) findViewById(R.id.btn_skip);
        nextButton = (Button) findViewById(R.id.btn_next);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    private void initPresenter() {
        // This activity is the ResponseListener, so replies to this helper arrive in onSuccess and
        // onFailure, and BaseActivity.onDestroy calls cancelAll on it.
        requestHelper = new ApiRequest(this, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back: {
                finish();
                break;
            }
            case R.id.btn_skip: {
                finish();
                break;
            }
            case R.id.btn_next: {
                CommonUtils.showToast(this, "此路不通，因为我也不知道下一步是哪里！建议跳过！");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject) {
        // Hidden first so the dialog closes whatever the request code or status; the response is
        // then only logged.
        hideLoading();
        Log.e("TAG", "jsonObject success:" + requestCode + ":" + jsonObject.toString());
        String statusCode = ApiRequest.getStatusCode(jsonObject);
        switch (requestCode) {
            case 5: {
                if (statusCode.equals("0000")) {
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, JSONObject jsonObject) {
        // Only clears the loading dialog; no message is shown on failure.
        hideLoading();
    }
}
