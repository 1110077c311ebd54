/*
 * Wraps a HeartLoadingView and a message label in a dialog whose animation runs only while it is
 * showing: show starts the animation and dismiss stops it. The one-argument constructor applies
 * the LoadingDialog style; the others take a caller's theme or the default one.
 */
package com.tordeza.base.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.widget.TextView;

import com.tordeza.base.R;

/**
 * 加载中
 */
public class LoadingDialog extends Dialog{


    private HeartLoadingView loadingView;
    private TextView tvLoading;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialog);
        init();
    }

    public LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    public LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_loading);
        loadingView = (HeartLoadingView) findViewById(R.id.loading);
        tvLoading = (TextView) findViewById(R.id.tv_loading_txt);
        // Touches outside the dialog do not close it; only dismiss, or the back key while the
        // dialog is cancelable, does.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();

        if(loadingView!= null){
            loadingView.startAnim();
        }
    }

    @Override
    public void dismiss() {
        if(loadingView!= null){
            // Stopped before the dialog is torn down, so the infinite heart animator does not keep
            // running after it closes.
            loadingView.stopAnim();
        }
        super.dismiss();
    }

    public void setLoadingMsg(String msg){
        tvLoading.setText(msg);
    }

}
