/*
 * Shows a two-button confirmation dialog in the BaseDialog style, with the layout inflated and
 * both buttons wired to onClick during construction. Tapping clear dismisses the dialog and then
 * reports the clear button to the supplied IClickItemListener with position 0. Tapping cancel only
 * dismisses it.
 */
package com.tordeza.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.tordeza.R;
import com.tordeza.base.interfaces.IClickItemListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClearHistoryDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private IClickItemListener listener;

    /**
     * The listener may be null, because onClick checks it before use.
     */
    public ClearHistoryDialog(Context context, IClickItemListener listener) {
        super(context, R.style.BaseDialog);
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        // When a patch redirect supports this method, the layout is not set here.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6433)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6433);
            return;
        }
        setContentView(R.layout.dialog_shake_history_clear);


        Button btnClear = (Button) findViewById(R.id.btn_clear);
        Button btnCancel = (Button) findViewById(R.id.btn_cancel);

        btnClear.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6434)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6434);
            return;
        }
        int vid = v.getId();
        if (R.id.btn_clear == vid) {
            // The dialog is dismissed only while showing, and this happens before the listener
            // runs.
            if (isShowing()) {
                dismiss();
            }
            if (listener != null) {
                // The clicked button view is passed with a fixed position of 0.
                listener.clickItem(v, 0);
            }
        } else if (R.id.btn_cancel == vid) {
            dismiss();
        }
    }
}
