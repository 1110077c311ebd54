/*
 * Prepared listener for the video player: it hides the pb_loading view, starts playback and shows
 * the media controls.
 */
package com.tordeza.questionbank.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;

import com.tordeza.base.R;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final QuestionVideoActivity activity;
    final MediaController controller;

    VideoPreparedListener(QuestionVideoActivity activity, MediaController controller) {
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.findViewById(R.id.pb_loading).setVisibility(View.GONE);
        mp.start();
        controller.setVisibility(View.VISIBLE);
        // show takes a timeout in milliseconds, so the controls stay up for 120 seconds unless
        // dismissed sooner.
        controller.show(120000);
    }
}
