/*
 * A code-entry dialog: the caller supplies the code image as bytes, switches between an empty
 * layout and a content layout, and flags wrong codes. The dialog never checks the code itself. It
 * hands the trimmed input to onAuthCodeSubmit, asks for a new image through onAuthCodeRefresh when
 * the image is tapped, and leaves dismissal after a submit to the caller.
 */
package com.tordeza.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;

public class LoginAuthCodeDialog extends Dialog implements View.OnClickListener {
    private EditText authCodeInput;
    private ImageButton authCodeImage;
    private RelativeLayout contentLayout;
    private RelativeLayout emptyLayout;
    private TextView errorText;
    private AuthCodeListener listener;
    private Context context;

    public LoginAuthCodeDialog(Context context, AuthCodeListener listener) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.layout_login_auth_code_dialog);
        authCodeInput = (EditText) findViewById(R.id.et_pic_auth_code);
        authCodeImage = (ImageButton) findViewById(R.id.ib_auth_code);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
        errorText = (TextView) findViewById(R.id.tv_error_auth);
        authCodeImage.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        findViewById(R.id.iv_close_two).setOnClickListener(this);
    }

    /**
     * Bytes that cannot be decoded make decodeByteArray return null, which clears the image. A
     * null array throws on .length, and the catch only logs that.
     */
    public void setAuthCodeImage(byte[] imageBytes) {
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            authCodeImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty state hides the error text along with the content. Leaving the empty state shows
     * the content but does not touch the error text, so an earlier error stays visible.
     */
    public void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            errorText.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only setEmptyState(true) hides the error text again; a new submit or refresh does not.
     */
    public void showAuthError() {
        errorText.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // The three close controls share this branch, so any of them dismisses the dialog without
        // calling the listener.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
            case R.id.iv_close_two:
                dismiss();
                break;
            case R.id.btn_sure: {
                String authCode = authCodeInput.getText().toString().trim();
                // Blank or whitespace-only input shows a toast prompt and returns early, so the
                // dialog stays open and the listener is not called.
                if (TextUtils.isEmpty(authCode)) {
                    CommUtils.showToast(context, "请输入验证码");
                    return;
                }
                if (listener != null) {
                    listener.onAuthCodeSubmit(authCode);
                }
            }
            break;
            case R.id.ib_auth_code: {
                if (listener != null) {
                    listener.onAuthCodeRefresh();
                }
            }
            break;
            default:
                break;
        }
    }


    public interface AuthCodeListener {
        void onAuthCodeRefresh();

        void onAuthCodeSubmit(String authCode);
    }
}
