/*
 * Handles taps on audio images: it reads the path stored under R.id.model on the clicked view and
 * passes it to QuestionVideoActivity.launch with that view's own context.
 */
package com.tordeza.questionbank.answer;

import android.view.View;

import com.tordeza.questionbank.R;
import com.tordeza.questionbank.activity.QuestionVideoActivity;

public class AudioClickListener implements View.OnClickListener {

    final AudioAdapter adapter;
    AudioClickListener(AudioAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void onClick(View view) {
        String path= (String) view.getTag(R.id.model);
        QuestionVideoActivity.launch(view.getContext(),path);
    }
}
