/*
 * Shows a purchase confirmation dialog with the case-answer cost and the user's remaining score,
 * each formatted into a string resource. Tapping buy calls the caller's listener and then closes
 * the dialog, while tapping cancel only closes it.
 */
package com.tordeza.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;

public class BuyCaseAnswerDialog extends Dialog implements View.OnClickListener {
    private BuyConfirmListener listener;
    private int lastScore;

    private int caseAnswer;

    private TextView tvContent;
    private TextView tvRest;

    /**
     * The views are filled in the constructor, so both numbers must be known up front; nothing
     * changes them later.
     */
    public BuyCaseAnswerDialog(Context context,BuyConfirmListener listener, int caseAnswer, int lastScoreParam) {
        super(context, R.style.Dialog);
        this.listener = listener;
        this.caseAnswer = caseAnswer;
        this.lastScore = lastScoreParam;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_buy_case_answer);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvRest = (TextView) findViewById(R.id.tv_rest);

        tvContent.setText(getContext().getString(R.string.buy_case_answer_content,caseAnswer));
        tvRest.setText(getContext().getString(R.string.last_score,lastScore));

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_buy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_buy) {
            if(listener != null){
                listener.onConfirm();
            }
            dismiss();
        }

    }
    public interface BuyConfirmListener{
        void onConfirm();
    }
}
