/*
 * Opens the multi-image viewer when an option image is tapped. It uses the ImageEntry that
 * bindOptions stored on the image view under R.id.model and the adapter's context.
 */
package com.tordeza.questionbank.answer;

import android.view.View;

import com.tordeza.questionbank.R;
import com.tordeza.questionbank.activity.QuestionBankMultipleImageActivity;
import com.tordeza.questionbank.model.entry.ImageEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OptionImageClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;

    /**
     * The adapter is used only for its context field.
     */
    final AnswerOptionAdapter adapter;

    OptionImageClickListener(AnswerOptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{v}, this, redirect, false, 1709)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, redirect, false, 1709);
            return;
        }
        ImageEntry weiXinEntry = (ImageEntry) v.getTag(R.id.model);
        // Passes the tapped image's index and the full array, so the viewer starts at that image.
        QuestionBankMultipleImageActivity.launch(adapter.context, weiXinEntry.getIndex(), weiXinEntry.getImageArray());
    }
}
