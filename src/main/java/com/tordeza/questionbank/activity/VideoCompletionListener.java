/*
 * Completion listener that closes the QuestionVideoActivity once playback reaches the end, so the
 * screen lasts for one play-through.
 */
package com.tordeza.questionbank.activity;

import android.media.MediaPlayer;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final QuestionVideoActivity activity;

    VideoCompletionListener(QuestionVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.finish();
    }
}
