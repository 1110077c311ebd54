/*
 * A purchase dialog whose title, last-score, pay-score and info texts are set by the caller after
 * construction. Its footer shows either btn_confirm alone or the ll_cancel_confirm row, chosen by
 * setConfirmMode. By default every button only dismisses the dialog; a caller that needs a buy-now
 * action replaces that button's listener.
 */
package com.tordeza.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;

public class PreBuyDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvLastScore;
    private TextView tvPayScore;
    private TextView tvInfo;
    private Button btnBuyNow;
    private Button btnCancel;
    private Button btnConfirm;
    private LinearLayout llCancelConfirm;

    public PreBuyDialog(Context context) {
        super(context, R.style.Dialog);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.layout_pre_buy_dialog);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvLastScore = (TextView) findViewById(R.id.tv_last_score);
        tvPayScore = (TextView) findViewById(R.id.tv_pay_score);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        btnBuyNow = (Button) findViewById(R.id.btn_buy_now);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        llCancelConfirm = (LinearLayout) findViewById(R.id.ll_cancel_confirm);

        btnConfirm.setOnClickListener(this);
        btnBuyNow.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * This overload takes a String, so a call with a String sets the tv_title text rather than the
     * window title that Dialog.setTitle(CharSequence) sets.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Takes a color resource id, not a color value, and applies it to the three body texts but not
     * to the title.
     */
    public void setTextColor(int color) {
        tvLastScore.setTextColor(getContext().getResources().getColor(color));
        tvPayScore.setTextColor(getContext().getResources().getColor(color));
        tvInfo.setTextColor(getContext().getResources().getColor(color));
    }

    public void setLastScore(String info) {
        tvLastScore.setText(info);
    }

    public void setPayScore(String info) {
        tvPayScore.setText(info);
    }

    public void setInfo(String info) {
        tvInfo.setText(info);
    }

    public void setInfo(SpannableString info) {
        tvInfo.setText(info);
    }

    /**
     * Replaces the dialog's own listener on this button, so buy-now no longer dismisses the dialog
     * unless the new listener does.
     */
    public void setBuyNowListener(View.OnClickListener listener) {
        btnBuyNow.setOnClickListener(listener);
    }


    public void setConfirmMode(boolean confirm) {
        if (confirm) {
            llCancelConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.GONE);
        } else {
            llCancelConfirm.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // No result is reported back from these buttons, so a caller learns of a choice only
        // through setBuyNowListener or a dismiss listener.
        switch (v.getId()) {
            case R.id.btn_buy_now:
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }
}
