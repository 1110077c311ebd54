package com.tordeza.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tordeza.R;
import com.tordeza.base.interfaces.IClickItemListener;

/**
 * The share sheet at the bottom of the screen. A tap on a target closes it and hands the target's
 * position to the listener: 0 QQ zone, 1 QQ friend, 2 WeChat friend, 3 WeChat moments.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    private static final int[] TARGETS = {R.id.tv_share_qzone, R.id.tv_share_qq, R.id.tv_share_wechat, R.id.tv_share_moments};

    private final IClickItemListener listener;

    public ShareDialog(Context context, IClickItemListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.listener = listener;
        setContentView(R.layout.dialog_share);
        for (int id : TARGETS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        for (int i = 0; i < TARGETS.length; i++) {
            if (TARGETS[i] == v.getId() && listener != null) {
                listener.clickItem(v, i);
            }
        }
    }
}
