/*
 * Click handler that closes the QuestionDescDialog it was built with.
 */
package com.tordeza.questionbank.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    final QuestionDescDialog dialog;
    DismissClickListener(QuestionDescDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
