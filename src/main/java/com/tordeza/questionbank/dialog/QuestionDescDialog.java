/*
 * Untitled dialog that shows the question_des_dialog layout and closes when its tv_i_known text is
 * tapped.
 */
package com.tordeza.questionbank.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.tordeza.questionbank.R;

public class QuestionDescDialog extends Dialog {

    private Context context;
    public QuestionDescDialog(Context context) {
        super(context);
        this.context = context;
        // This call must come before setContentView in initView, because Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }
    private void initView() {

        setContentView(R.layout.question_des_dialog);
        TextView textView = (TextView) findViewById(R.id.tv_i_known);
        textView.setOnClickListener(new DismissClickListener(this));

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
