/*
 * A confirmation screen that shows a success title and a hint built from the "examTitle" intent
 * extra. Back and confirm clicks go to separate listener classes that hold this activity. When a
 * child activity started with request code 1 returns RESULT_OK, the screen passes that child's
 * "result" extra on as its own RESULT_OK result and closes.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SignSuccessActivity extends BaseActivity {

    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView hintView;
    private Button confirmButton;
    private String examTitle;

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4256)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4256);
            return;
        }
        setContentView(R.layout.activity_sign_success);
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4257)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4257);
            return;
        }
        // setStatusBarColor comes from BaseActivity and is applied before the views are looked up.
        setStatusBarColor();
        titleView = (TextView) findViewById(R.id.tv_title);
        hintView = (TextView) findViewById(R.id.tv_exam_hint);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        findViewById(R.id.ib_back).setOnClickListener(new SignSuccessBackClickListener(this));
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4258)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4258);
            return;
        }
        examTitle = getIntent().getStringExtra("examTitle");
        titleView.setText(getString(R.string.sign_success));
        // The exam title is substituted into the hint's format string. A missing extra passes null
        // as the argument.
        hintView.setText(getString(R.string.enter_for_exam_hint, examTitle));
        // The confirm listener is attached only after the texts are filled in, here in initData
        // rather than in initView.
        confirmButton.setOnClickListener(new SignSuccessScanClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4259)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4259);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored, so the screen stays open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Intent intent = new Intent();
            // If the child returns no data, the caller still receives RESULT_OK, but without a
            // "result" extra.
            if (data != null) {
                intent.putExtra("result", data.getStringExtra("result"));
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
