/*
 * Custom view that shows a course title and drives audio playback through an inner
 * AudioController. bind creates a controller only when the activity has none, then clicks the play
 * checkbox, whose listener prepares and starts the MediaPlayer asynchronously. While audio plays,
 * a Handler message loop refreshes the remaining time, seek bar and GIF every 200 ms. Pause,
 * completion, error and release stop the loop by removing the messages. Most transitions are
 * driven by toggling the checkbox, so its state, the prepared flag and the pending messages must
 * stay in step.
 */
package com.tordeza.provider;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cunoraz.gifview.library.GifView;
import com.tordeza.R;
import com.tordeza.activity.CourseKnowledgeActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.CourseIntroduceInfoModel;

import java.io.IOException;

public class CourseDetailAudioView extends RelativeLayout {
    ViewHolder viewHolder;
    com.tordeza.model.response.CourseIntroduceInfoModel.Course course;
    CourseKnowledgeActivity activity;

    public CourseDetailAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's children directly to it, where
        // ViewHolder then finds them by id.
        LayoutInflater.from(context).inflate(R.layout.item_knowledage_head, this);
        viewHolder = new ViewHolder(this);
    }


    /**
     * Must run before any playback, because AudioController uses the activity for loading
     * indicators and toasts. media_url is read only when a new controller is created, so a
     * controller the activity already holds keeps its earlier URL.
     */
    public void bind(CourseKnowledgeActivity activity, CourseIntroduceInfoModel.Course course) {
        this.activity = activity;
        this.course = course;
        viewHolder.titleView.setText(course.course_title);
        viewHolder.gifView.pause();
        // the activity keeps one audio controller across bindings
        if (this.activity.audioCallback == null) {
            this.activity.audioCallback = new AudioController(this.activity, course.media_url, viewHolder.progressBar, viewHolder.playView, viewHolder.gifView, viewHolder.timeView);
        }
        // Toggles the checkbox. When the controller listens on this checkbox, going from unchecked
        // to checked shows loading and starts async preparation, while an already checked box is
        // unchecked and paused instead.
        viewHolder.playView.performClick();
        viewHolder.seekArtView.setOnClickListener(new CourseAudioClickListener(this));
    }

    public static class ViewHolder {
        TextView titleView;
        CheckBox playView;
        GifView gifView;
        SeekBar progressBar;
        TextView timeView;
        View seekArtView;

        public ViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.title);
            playView = (CheckBox) view.findViewById(R.id.play);
            gifView = (GifView) view.findViewById(R.id.gif);
            progressBar = (SeekBar) view.findViewById(R.id.progress);
            timeView = (TextView) view.findViewById(R.id.time);
            seekArtView = view.findViewById(R.id.seeart);
            gifView.pause();
        }
    }


    /**
     * An inner, non-static class, so each controller also references its enclosing view. It is its
     * own Handler callback and the listener for the player, checkbox and seek bar, so every state
     * change runs through the methods below.
     */
    public class AudioController implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, Handler.Callback, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
        SeekBar seekBar;
        MediaPlayer player;
        Handler progressHandler;
        CheckBox playCheck;
        GifView gifView;
        String mediaUrl;
        /**
         * Set true by onPrepared and cleared by onError and release. It decides whether checking
         * the box prepares from scratch or just resumes.
         */
        boolean prepared = false;
        CourseKnowledgeActivity activity;
        TextView timeView;

        public AudioController(CourseKnowledgeActivity activity, String mediaUrl, SeekBar seekBar, CheckBox playCheck, GifView gifView, TextView timeView) {
            this.activity = activity;
            this.seekBar = seekBar;
            player = new MediaPlayer();
            this.playCheck = playCheck;
            this.gifView = gifView;
            this.timeView = timeView;
            this.mediaUrl = mediaUrl;
            progressHandler = new Handler(this);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(this);
            player.setOnPreparedListener(this);
            this.seekBar.setOnSeekBarChangeListener(this);
            this.playCheck.setOnCheckedChangeListener(this);
            player.setOnErrorListener(this);

        }

        /**
         * Unchecking first lets onCheckedChanged pause the still-valid player. After
         * player.release(), this controller cannot play again.
         */
        public void release() {
            prepared = false;
            activity = null;
            playCheck.setChecked(false);
            progressHandler.removeCallbacksAndMessages(null);
            if (player != null)
                player.release();

        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion. Clearing prepared forces the next check to reset and prepare again.
            prepared = false;
            activity.hideLoading();
            playCheck.setChecked(false);
            CommUtils.showToast(activity, "音频文件播放有异常");
            return true;
        }

        // refreshes remaining time and progress every 200 ms while playing
        @Override
        public boolean handleMessage(Message msg) {
            // Shows the time remaining, not the time elapsed: a duration of 180000 and a position
            // of 45000 pass 135000 to formatAudioTime. The seek bar uses the same millisecond
            // positions, since onPrepared sets its max to the duration.
            timeView.setText(CommUtils.formatAudioTime(player.getDuration() - player.getCurrentPosition()));
            if (player.isPlaying())
                if (gifView.isPaused())
                    gifView.play();
            seekBar.setProgress(player.getCurrentPosition());
            msg.getTarget().sendEmptyMessageDelayed(0, 200);

            return true;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            playCheck.setChecked(false);
            progressHandler.removeCallbacksAndMessages(null);
            // prepared stays true, so the next check resumes from the start through player.start()
            // without preparing again.
            player.seekTo(0);
            gifView.pause();
            seekBar.setProgress(0);
        }

        public void pause() {
            if (player != null && player.isPlaying()) {
                player.pause();
                gifView.pause();
                playCheck.setChecked(false);
                progressHandler.removeMessages(0);
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            prepared = true;
            timeView.setText(CommUtils.formatAudioTime(mp.getDuration()));
            seekBar.setMax(mp.getDuration());
            player.start();
            progressHandler.sendEmptyMessage(0);
            gifView.play();
            activity.hideLoading();
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (!prepared) {
                    activity.showLoading();
                    try {
                        // reset returns the player to idle, so setDataSource is accepted even
                        // after an earlier error; onPrepared or onError later hides the loading
                        // indicator.
                        player.reset();
                        player.setDataSource(mediaUrl);
                        player.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        CommUtils.showToast(activity, "音频文件播放有异常");
                        activity.hideLoading();
                    }
                } else {
                    player.start();
                    playCheck.setChecked(true);
                    gifView.play();
                    progressHandler.sendEmptyMessage(0);
                }
            } else {
                player.pause();
                gifView.pause();

                progressHandler.removeMessages(0);

            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek. The handler's own setProgress calls report fromUser as false,
            // so they do not feed back into seekTo.
            if (fromUser) {
                player.seekTo(progress);
                if (!player.isPlaying()) {
                    player.start();
                    playCheck.setChecked(true);
                    progressHandler.sendEmptyMessage(0);
                    gifView.play();
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

}
