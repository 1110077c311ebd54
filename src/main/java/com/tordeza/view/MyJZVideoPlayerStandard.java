/*
 * Changes a JZVideoPlayerStandard's controls and starts background thumbnail loads. Both setUp
 * overloads call super first. The one taking a url stores it and calls loadThumbnail; the other
 * sets the title, battery and button views. changeUiToPreparing and changeUiToComplete pick
 * visibilities by currentScreen and then call updateStartImage, which sets the start button from
 * currentState.
 */
package com.tordeza.view;

import io.reactivex.Observable;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Video player with its own layout from getLayoutId, its own play, pause and enlarge icons, and a
 * thumbnail loaded at most once while thumbImageView has a tag.
 */
public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {

    /**
     * Shared by all instances. When it is non-null and PatchProxy.isSupport accepts the call, each
     * method hands its arguments to PatchProxy and returns without running its own body.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Holds the url from the last setUp(String, ...) call. It is assigned before loadThumbnail
     * starts, and the player itself is passed to FrameRetriever.
     */
    String videoUrl;

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(Object[] timesAndTotalTime, int networkSpeed, int progress, Object... videoId) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{timesAndTotalTime, new Integer(networkSpeed), new Integer(progress), videoId}, this, redirect, false, 6386)) {
            PatchProxy.accessDispatchVoid(new Object[]{timesAndTotalTime, new Integer(networkSpeed), new Integer(progress), videoId}, this, redirect, false, 6386);
            return;
        }
        super.setUp(timesAndTotalTime, networkSpeed, progress, videoId);
        // Only currentScreen value 2 shows the title; every other value hides it. The battery and
        // time layout is hidden for all values.
        if (currentScreen == 2) {
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(GONE);
        }
        batteryTimeLayout.setVisibility(GONE);
        fullscreenButton.setImageResource(R.mipmap.icon_enlarge);

        changeStartButtonSize(CommUtils.dp2px(getContext(), 30));

    }

    @Override
    public void changeUiToPreparing() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 6387)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 6387);
            return;
        }
        // Values 0, 1 and 2 all pass the same visibilities. Any other value changes nothing, and updateStartImage
        // is not called.
        switch (currentScreen) {
            case 0:
            case 1:
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                        VISIBLE, VISIBLE, VISIBLE, INVISIBLE);
                // updateStartImage runs after the visibilities are set. For states 3, 6 and 7, its
                // startButton visibility is the one that stays, and replayTextView ends INVISIBLE
                // in every case.
                updateStartImage();
                break;
            case 2:
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                        VISIBLE, VISIBLE, VISIBLE, INVISIBLE);
                updateStartImage();
                break;

        }
    }

    @Override
    public void updateStartImage() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 6388)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 6388);
            return;
        }

        // For currentState other than 3, 6 and 7, only startButton's image changes; its visibility stays as it was.
        if (currentState == 3) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.icon_pause);
            replayTextView.setVisibility(INVISIBLE);
        } else if (currentState == 7) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(INVISIBLE);
        } else if (currentState == 6) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.icon_play);
            replayTextView.setVisibility(INVISIBLE);
        } else {
            startButton.setImageResource(R.mipmap.icon_play);
            replayTextView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void changeUiToComplete() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 6389)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 6389);
            return;
        }
        switch (currentScreen) {
            case 0:
            case 1:
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                        INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
            case 2:
                // Value 2 differs from 0 and 1 only in the second visibility, which is INVISIBLE
                // instead of VISIBLE.
                setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE,
                        INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }
        // These run for every value of currentScreen, including values with no case above.
        cancelProgressTimer();
        loadThumbnail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.myjz_layout_standard;
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{url, new Integer(screen), objects}, this, redirect, false, 6390)) {
            PatchProxy.accessDispatchVoid(new Object[]{url, new Integer(screen), objects}, this, redirect, false, 6390);
            return;
        }
        super.setUp(url, screen, objects);
        // Stored after super.setUp and before loadThumbnail, so the new url is in place when a
        // load starts. If thumbImageView already has a tag, no load starts for the new url.
        videoUrl = url;
        loadThumbnail();
    }

    /**
     * The chain runs FrameRetriever on the io scheduler. On the Android main thread it then calls
     * FrameConsumer with the result, or ErrorConsumer with the failure. Each of the three receives
     * this player.
     */
    public void loadThumbnail() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 6391)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 6391);
            return;
        }
        Object thumbframe = thumbImageView.getTag();
        // A non-null tag on thumbImageView stops the load. Only clearing that tag lets a later call start
        // another.
        if (thumbframe != null) {
            return;
        }
        // load the thumbnail asynchronously unless one is already set
        Observable.create(new FrameRetriever(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FrameConsumer(this), new ErrorConsumer(this));
    }

}
