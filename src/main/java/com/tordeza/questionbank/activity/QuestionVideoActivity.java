/*
 * Plays a single video whose address arrives as the "address" extra of the launch intent, using a
 * VideoView with a MediaController. Hiding the loading view and starting playback are handled in
 * VideoPreparedListener, and closing at the end is handled in VideoCompletionListener; initData
 * registers both before setting the URI.
 */
package com.tordeza.questionbank.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.R;

public class QuestionVideoActivity extends BaseActivity {
    public static void launch(Context context, String address) {
        Intent intent = new Intent(context, QuestionVideoActivity.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    private VideoView videoView;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_question_video);
    }

    @Override
    protected void initView() {
        videoView = (VideoView) findViewById(R.id.vv);
    }

    @Override
    protected void initData() {
        // The address is trimmed before parsing, so surrounding whitespace in the extra does not
        // end up in the URI.
        String address = getIntent().getStringExtra("address").trim();
        MediaController controller = new MediaController(this);
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(new VideoPreparedListener(this, controller));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setVideoURI(Uri.parse(address));
        videoView.requestFocus();
        videoView.start();
    }

    /**
     * Stores true under preventSubmitPaper in shared preferences, then closes the activity.
     */
    @Override
    public void commitPaper() {
        SharedPreferencesUtils.saveBooleanParam(QuestionVideoActivity.this, "preventSubmitPaper", true);
        finish();
    }
}
