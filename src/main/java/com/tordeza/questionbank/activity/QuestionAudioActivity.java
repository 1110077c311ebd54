/*
 * Plays one audio source, given by the "audioAddress" extra, through a MediaPlayer that is
 * prepared asynchronously while a loading indicator shows. Play and pause swap which of two
 * buttons is visible. While audio plays, a weakly held handler polls the player every 100 ms and
 * moves the seek bar and elapsed-time label. A completion flag set by the player's callback stops
 * that polling, and the next play starts again from zero. Dragging the seek bar sets a target
 * position that is sent to the player when touch starts and when it stops. The player is released
 * on back press or destroy, and its null field then turns later calls into no-ops.
 */
package com.tordeza.questionbank.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.questionbank.R;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class QuestionAudioActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private ImageButton playButton;
    private ImageButton pauseButton;
    private TextView beganTimeView;
    private TextView endTimeView;
    private SeekBar timeLine;

    private MediaPlayer mediaPlayer;
    private PlaybackHandler playbackHandler;

    private int seekPosition;
    /**
     * Set in onCompletion and read by the handler to stop rescheduling, and by startPlayback to
     * reset the display.
     */
    private boolean playbackCompleted = false;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_qustion_audio);
    }

    @Override
    protected void initView() {
        playButton = (ImageButton) findViewById(R.id.ib_play_audio);
        pauseButton = (ImageButton) findViewById(R.id.ib_pause_audio);
        beganTimeView = (TextView) findViewById(R.id.tv_began_time);
        endTimeView = (TextView) findViewById(R.id.tv_end_time);
        timeLine = (SeekBar) findViewById(R.id.sb_time_line);

        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);

        // Created in initView, so initData, which sets its source, must run after it.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        timeLine.setOnSeekBarChangeListener(this);

        findViewById(R.id.ib_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        playbackHandler = new PlaybackHandler(this);
        String audioAddress = getIntent().getStringExtra("audioAddress");
        try {
            // If this throws, the player cannot be prepared, so the screen says so and closes.
            mediaPlayer.setDataSource(audioAddress);
            showLoading();
            // Preparation is asynchronous; onPrepared hides the loading indicator and shows the
            // length.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            CommUtils.showToast(this, "音频文件播放有异常");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_play_audio) {
            startPlayback();
        } else if (id == R.id.ib_pause_audio) {
            pausePlayback();
        } else if (id == R.id.ib_back) {
            finish();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        hideLoading();
        endTimeView.setText(CommUtils.formatAudioTime(mp.getDuration()));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playbackCompleted = true;
        beganTimeView.setText(CommUtils.formatAudioTime(mp.getDuration()));
        timeLine.setProgress(100);
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Turns bar progress into milliseconds: with a 200000 ms track, max 100 and progress 25,
        // seekPosition is 50000. fromUser is not checked, so the handler's own setProgress calls
        // also recompute it.
        seekPosition = mediaPlayer.getDuration() * progress / seekBar.getMax();
        beganTimeView.setText(CommUtils.formatAudioTime(mediaPlayer.getCurrentPosition()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Seeks to the value from the last progress change before this touch began.
        mediaPlayer.seekTo(seekPosition);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mediaPlayer.seekTo(seekPosition);
    }

    private void startPlayback() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {

            // After completion the bar and label are put back to the start; the player itself
            // starts again from the beginning.
            if (playbackCompleted) {
                playbackCompleted = false;
                timeLine.setProgress(0);
                beganTimeView.setText("0:00");
            }

            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);

            mediaPlayer.start();

            // Each start posts one poll message; the handler then keeps posting itself until
            // playbackCompleted is set.
            playbackHandler.sendEmptyMessageDelayed(0, 100);

        }
    }

    private void pausePlayback() {
        // Pausing does not remove queued poll messages; the handler keeps polling and shows the
        // paused position.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
            mediaPlayer.pause();
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // Position goes back to zero and playback stops before the native player is released.
            mediaPlayer.seekTo(0);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // A null player makes startPlayback, pausePlayback and the handler skip their work,
            // and makes a second release do nothing.
            mediaPlayer = null;
            playbackCompleted = false;
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Released before the back press finishes the activity; the call in onDestroy then finds
        // null and does nothing.
        releasePlayer();
        super.onBackPressed();
    }

    /**
     * Polls the player every 100 ms to update the seek bar and elapsed time until playback completes.
     */
    private static class PlaybackHandler extends Handler {

        /**
         * Weak reference, so queued messages do not keep a finished activity in memory.
         */
        private WeakReference<QuestionAudioActivity> activityRef;

        private PlaybackHandler(QuestionAudioActivity activity) {
            activityRef = new WeakReference<QuestionAudioActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            QuestionAudioActivity activity = activityRef.get();
            if (activity != null) {

                MediaPlayer player = activity.mediaPlayer;
                if (player != null) {

                    int position = player.getCurrentPosition();
                    int duration = player.getDuration();
                    // Guards the division; before preparation the duration may not be positive.
                    // With max 100, position 30000 and duration 120000, progress becomes 25.
                    if (duration > 0) {
                        int max = activity.timeLine.getMax();
                        int pos = max * position / duration;
                        activity.timeLine.setProgress(pos);
                        activity.beganTimeView.setText(CommUtils.formatAudioTime(position));
                    }

                    if (!activity.playbackCompleted) {
                        // Reposts through the message's target, which is this handler, so polling
                        // continues at 100 ms intervals.
                        msg.getTarget().sendEmptyMessageDelayed(0, 100);
                    } else {
                        // Drops any poll still queued and pins the display to the end: full bar
                        // and total length.
                        removeMessages(0);
                        activity.timeLine.setProgress(100);
                        activity.beganTimeView.setText(CommUtils.formatAudioTime(duration));
                    }
                }
            }
        }
    }
}
