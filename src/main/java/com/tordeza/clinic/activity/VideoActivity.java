/*
 * Plays a media file whose address is given relative to the CDN prefix. start puts the relative
 * address and an audio flag into the intent, and initActivity adds the screen to ActivityStack.
 * initView finds the video and background views, and initData builds the full URI, attaches a
 * MediaController and the error and prepared listeners, then starts playback. onError stops
 * playback, and onDestroy takes the screen off ActivityStack.
 */
package com.tordeza.clinic.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.BaseConstant;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.manager.ActivityStack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoActivity extends BaseActivity implements MediaPlayer.OnErrorListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    VideoView videoView;
    ImageView backgroundView;
    String address;
    boolean isAudio;

    public static void start(Context context, String address, boolean isAudio) {
        // If a PatchProxy patch is installed for this method, the patch runs instead and the body
        // is skipped; every method here starts with this guard.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, address, new Boolean(isAudio)},
                null, changeQuickRedirect, true, 470)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, address, new Boolean(isAudio)}, null,
                    changeQuickRedirect, true, 470);
            return;
        }
        Intent intent = new Intent(context, VideoActivity.class);
        // Pass the address without the CDN prefix, because initData adds it in front.
        intent.putExtra("address", address);
        intent.putExtra("isAudio", isAudio);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 471)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 471);
            return;
        }
        ActivityStack.getInstance().push(this);
        setContentView(ClinicResourceIds.LayoutRes.activity_video);
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 472)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 472);
            return;
        }
        backgroundView = (ImageView) findViewById(ClinicResourceIds.IdRes.iv_background);
        videoView = (VideoView) findViewById(ClinicResourceIds.IdRes.vv_view);
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 473)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 473);
            return;
        }
        // The full URL is the CDN prefix followed directly by the extra, with no separator added,
        // so any slash between them must come from one of the two parts.
        address = BaseConstant.getCDNPrefix() + getIntent().getStringExtra("address");
        isAudio = getIntent().getBooleanExtra("isAudio", false);
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        // The listeners are set before setVideoURI and start, so errors and preparation caused by
        // opening the URI reach them.
        videoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setVideoURI(Uri.parse(address));
        videoView.requestFocus();
        // VideoView holds this start request until the media is prepared, so calling it right
        // after setVideoURI is enough.
        videoView.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{mp, new Integer(what), new Integer(extra)},
                this, changeQuickRedirect, false, 474)) {
            // The patched result is unboxed into the boolean that this method must return.
            return (Boolean) PatchProxy.accessDispatch(new Object[]{mp, new Integer(what), new Integer(extra)}, this,
                    changeQuickRedirect, false, 474);
        }
        videoView.stopPlayback();
        // Returning false reports the error as unhandled, so the player's default error handling
        // still runs after playback is stopped.
        return false;
    }

    @Override
    protected void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 475)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 475);
            return;
        }
        super.onDestroy();
        // The screen leaves ActivityStack here, after super.onDestroy, having joined it in
        // initActivity.
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void commitPaper() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 476)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 476);
            return;
        }
        // The flag is written before finishAll, so it is stored before the activities on
        // ActivityStack are finished.
        SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
        ActivityStack.getInstance().finishAll();
    }
}
