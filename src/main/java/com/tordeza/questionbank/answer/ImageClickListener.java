/*
 * Opens QuestionBankMultipleImageActivity for a tapped question image, with the adapter's context.
 * It takes the tapped index and the full image array from the ImageEntry that QuestionImageAdapter
 * stored under R.id.model.
 */
package com.tordeza.questionbank.answer;

import android.view.View;

import com.tordeza.questionbank.R;
import com.tordeza.questionbank.activity.QuestionBankMultipleImageActivity;
import com.tordeza.questionbank.model.entry.ImageEntry;

public class ImageClickListener implements View.OnClickListener {
    final QuestionImageAdapter adapter;
    ImageClickListener(QuestionImageAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void onClick(View v) {
        ImageEntry entry= (ImageEntry) v.getTag(R.id.model);
        QuestionBankMultipleImageActivity.launch(adapter.context,entry.getIndex(),entry.getImageArray());
    }
}
