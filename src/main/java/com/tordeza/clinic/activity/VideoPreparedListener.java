/*
 * Once the media player is prepared, stretches the video view to the full display size, shows a
 * background view for audio sources and hides it for video, then hides the placeholder and the
 * loading indicator.
 */
package com.tordeza.clinic.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tordeza.clinic.R;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoActivity activity;
    VideoPreparedListener(VideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // The display width and height are in pixels, and the view is set to exactly that size
        // whatever the media's aspect ratio.
        int width = windowManager.getDefaultDisplay().getWidth();//屏幕宽
        int height = windowManager.getDefaultDisplay().getHeight();//屏幕高
        android.view.ViewGroup.LayoutParams layoutParams = activity.videoView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        activity.videoView.setLayoutParams(layoutParams);
        // Audio is recognised either by an address ending in "mp3" or by the activity's isAudio
        // flag; for example, an address ending in ".mp3" shows the background even when isAudio is
        // false.
        if (activity.address.endsWith("mp3") || activity.isAudio)
            activity.backgroundView.setVisibility(View.VISIBLE);
        else
            activity.backgroundView.setVisibility(View.GONE);
        // The placeholder and the progress bar stay visible until preparation finishes, covering
        // the view while the media loads.
        activity.findViewById(R.id.v_holder).setVisibility(View.GONE);
        activity.findViewById(R.id.pb_loading).setVisibility(View.GONE);
    }
}
