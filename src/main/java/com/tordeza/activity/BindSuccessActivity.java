/*
 * Shows the result screen after a phone number or email is bound. The launching intent's "type"
 * extra (1 for phone, 2 for email) picks the title, message and icon, and its "content" extra
 * fills the message. A rebind button reopens the matching binding screen with "hasBind" set to
 * true. initActivity reads the extras into fields, initView looks up the widgets and initData
 * fills them, so initData needs both to have run first.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BindSuccessActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Robust hot-patch hook. When it is non-null and PatchProxy reports a patch for a method's id,
     * each method below forwards its call to the patch and returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView titleView;
    private TextView contentView;
    private ImageView imageView;
    /**
     * 1 means phone and 2 means email. The default 0 leaves the title, message and image as the
     * layout defines them, and it makes the rebind button do nothing.
     */
    private int bindType;
    private String content;

    @Override
    protected void initActivity()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2393)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2393);
            return;
        }
        setContentView(R.layout.activity_bind_success);
        bindType = getIntent().getIntExtra("type", 0);
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void initView()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2394)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2394);
            return;
        }
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        imageView = (ImageView) findViewById(R.id.iv_image);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_rebind).setOnClickListener(this);
    }

    @Override
    protected void initData()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2395)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2395);
            return;
        }
        if (1 == bindType) {
            titleView.setText(R.string.phone);
            // The content extra is the single format argument of the success string. If that extra
            // was absent, it is null here.
            contentView.setText(getString(R.string.bind_phone_success, new Object[]{content}));
            imageView.setImageResource(R.mipmap.ic_bind_phone_success);
        } else if (2 == bindType) {
            titleView.setText(R.string.email);
            contentView.setText(getString(R.string.bind_email_success, new Object[]{content}));
            imageView.setImageResource(R.mipmap.ic_bind_email_success);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 2396)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 2396);
            return;
        }
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            // Each branch starts the binding screen and then finishes this one, so going back from
            // the binding screen does not return here. The two checks are separate ifs, but
            // bindType can match only one of them.
            case R.id.btn_rebind:
                if (1 == bindType) {
                    Intent intent1 = new Intent(this, BindPhoneActivity.class);
                    intent1.putExtra("hasBind", true);
                    startActivity(intent1);
                    finish();
                }
                if (2 == bindType) {
                    Intent intent2 = new Intent(this, BindEmailActivity.class);
                    intent2.putExtra("hasBind", true);
                    startActivity(intent2);
                    finish();
                }
                break;
        }
    }
}
