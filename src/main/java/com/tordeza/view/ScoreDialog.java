/*
 * Builds its view in code: a vertical stack of the user's points, the answer's cost and an OK
 * button. The setters fill these in before the caller shows the dialog.
 */
package com.tordeza.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the user's points beside what the estimate's answer costs; confirm buys it.
 */
public class ScoreDialog extends Dialog {
    private final TextView userMarkText;
    private final TextView answerMarkText;
    private final Button confirmButton;

    public ScoreDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        userMarkText = new TextView(context);
        answerMarkText = new TextView(context);
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        layout.addView(userMarkText);
        layout.addView(answerMarkText);
        layout.addView(confirmButton);
        setContentView(layout);
    }

    /**
     * The text is shown exactly as given, so any formatting of the points is left to the caller.
     */
    public void setUserMark(String userMark) {
        userMarkText.setText(userMark);
    }

    public void setAnswerMark(String answerMark) {
        answerMarkText.setText(answerMark);
    }

    /**
     * The dialog doesn't close itself on confirm; the given listener must do the buying and any
     * dismissing.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
}
