/*
 * Builds a title, message and OK/cancel dialog entirely in its constructors, each storing its
 * values before calling initView, so those fields must be set first and later changes to them have
 * no effect. Only the OK button calls the listener given to setListener, and dismiss clears that
 * listener, so it fires at most once per setListener call.
 */
package com.tordeza.base.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.base.R;

/**
 * 正常
 */
public class NormalDialog extends Dialog {

    /**
     * Package-visible click callback for the OK button; null means the button only closes the
     * dialog.
     */
    View.OnClickListener listener;
    private String mTitle;
    private String mContent;
    private Spanned mContentSpanned = null;
    /**
     * Stays 0 in constructors that take no gravity; TextView then falls back to top-start
     * alignment for the message.
     */
    private int mGravity;
    private String mOkText;
    private String mCancelText;
    private boolean isShowIcon = false;

    public NormalDialog(Context context, String title, String content) {
        this(context, title, content, Gravity.CENTER_HORIZONTAL);
    }

    public NormalDialog(Context context, String title, Spanned spanContent, int gravity) {
        super(context, R.style.Dialog);
        this.mTitle = title;
        // mContent stays null here; initView prefers the spanned text whenever it is non-null.
        this.mContentSpanned = spanContent;
        this.mGravity = gravity;
        initView();
    }

    public NormalDialog(Context context, String title, String content, int gravity) {
        super(context, R.style.Dialog);
        this.mTitle = title;
        this.mContent = content;
        this.mGravity = gravity;
        initView();
    }

    public NormalDialog(Context context, String title, String content, String okLabel) {
        super(context, R.style.Dialog);
        this.mTitle = title;
        this.mContent = content;
        this.mOkText = okLabel;
        initView();
    }

    public NormalDialog(Context context, String title, String content, String okLabel, String cancelLabel) {
        super(context, R.style.Dialog);
        this.mTitle = title;
        this.mContent = content;
        this.mOkText = okLabel;
        this.mCancelText = cancelLabel;
        initView();
    }

    public NormalDialog(Context context, String title, String content, String okLabel, boolean isShowIcon) {
        super(context, R.style.Dialog);
        this.mTitle = title;
        this.mContent = content;
        this.mOkText = okLabel;
        this.isShowIcon = isShowIcon;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_normal);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        // An empty or null title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(mTitle);
        }

        if(null !=mContentSpanned){
            tvContent.setText(mContentSpanned);
        } else {
            tvContent.setText(mContent);
        }

        Button dialogOk = (Button) findViewById(R.id.btn_ok);
        // Empty or null labels keep the text from the layout.
        if (!TextUtils.isEmpty(mOkText)) {
            dialogOk.setText(mOkText);
        }
        dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, which would otherwise null it first.
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        tvContent.setGravity(mGravity);
        Button dialogDismiss = (Button) findViewById(R.id.btn_dismiss);
        if (!TextUtils.isEmpty(mCancelText)) {
            dialogDismiss.setText(mCancelText);
        }
        dialogDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ImageView ivHint = (ImageView) findViewById(R.id.iv_hint);
        // Only the constructor taking isShowIcon can make the hint icon visible.
        if (isShowIcon) {
            ivHint.setVisibility(View.VISIBLE);
        } else {
            ivHint.setVisibility(View.GONE);
        }
    }

    public void addCancel() {
        // Only changes visibility; the label and close behaviour were already set in initView.
        View view = findViewById(R.id.btn_dismiss);
        view.setVisibility(View.VISIBLE);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void dismiss() {
        // Cleared on every close, including a back-key cancel, so showing the dialog again needs
        // setListener again.
        listener = null;
        super.dismiss();
    }
}
