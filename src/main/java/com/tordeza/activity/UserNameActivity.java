/*
 * Lets the user change their nickname and sends the whole profile update to the server. initData
 * copies sign, sex, birthday and name from the launching Intent into one UserUpdateInfoModel, so
 * only the name changes while the other three fields are sent unchanged. Tapping tv_menu checks
 * the text, sends the update through UserUpdateInfoPresenter and shows a loading state. The
 * RetryView callbacks then close the screen with the new name, or show a toast.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.request.UserUpdateInfoModel;
import com.tordeza.presenter.UserUpdateInfoPresenter;
import com.tordeza.view2.RetryView;

public class UserNameActivity extends BaseActivity implements View.OnClickListener, RetryView {


    private EditText nameEdit;
    /**
     * Made in initData and reused by every submit, so a later submit still carries the sign, sex
     * and birthday that came with the Intent.
     */
    private UserUpdateInfoModel userUpdateInfo;


    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_user_name);
    }

    @Override
    protected void initView() {

        nameEdit = findViewById(R.id.et_name);
        TextView titleTextView = findViewById(R.id.tv_title);
        titleTextView.setText(R.string.nickname);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.ib_clear).setOnClickListener(this);
        findViewById(R.id.tv_menu).setOnClickListener(this);

    }

    @Override
    protected void initData() {
        userUpdateInfo = new UserUpdateInfoModel();

        String sign = getIntent().getStringExtra("sign");
        // A missing "sex" extra becomes 0 in the request.
        int sex = getIntent().getIntExtra("sex", 0);
        String birth = getIntent().getStringExtra("birth");
        String name = getIntent().getStringExtra("name");
        userUpdateInfo.setUser_name(name);
        userUpdateInfo.setUser_sex(sex);
        userUpdateInfo.setUser_birthday(birth);
        userUpdateInfo.setUser_sign(sign);

        nameEdit.setText(name);
    }

    public void submitUserName() {
        String name = nameEdit.getText().toString();
        // Trimming rejects names made only of spaces, such as "  ". The value set on the next
        // branch is the untrimmed text.
        if (TextUtils.isEmpty(name.trim())) {
            CommUtils.showToast(getApplicationContext(), R.string.nick_not_null);
        } else {
            userUpdateInfo.setUser_name(name);
            // A new presenter is built for each submit, with this activity as both context and
            // view.
            UserUpdateInfoPresenter infoPresenter = new UserUpdateInfoPresenter(this, this);
            infoPresenter.updateUserInfo(MyApplication.getInstance().getCurrentUserId(), userUpdateInfo);
            // The loading state shown here is removed through hideProgress.
            showLoading();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_menu:
                submitUserName();
                break;
            case R.id.ib_clear:
                nameEdit.setText("");
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public void retryLoad() {
        // Shows success, returns the submitted name under "name" with RESULT_OK so the caller can
        // read it in its result, then closes.
        CommUtils.showToast(getApplicationContext(), R.string.update_success);
        Intent intent = new Intent();
        intent.putExtra("name",userUpdateInfo.getUser_name());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void showRetryMessage(String msg) {
        // When ResponseCode has no text for the server message, the generic update_fail string is
        // shown instead.
        String message = ResponseCode.getMsg(msg);
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.update_fail);
        }
        CommUtils.showToast(getApplicationContext(), message);
    }
    @Override
    public void hideProgress() {
        hideLoading();
    }
    @Override
    public void showFailure(int status, String msg) {
        // status and msg are ignored; each failure shows the same fixed toast.
        CommUtils.showToast(getApplicationContext(), R.string.update_fail);

    }
}
