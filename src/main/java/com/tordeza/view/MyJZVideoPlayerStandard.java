package com.tordeza.view;

import a.a.g_2;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Video player with its own layout from getLayoutId, its own play, pause and enlarge icons, and a
 * thumbnail loaded at most once while ab has a tag.
 */
public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {

    public static ChangeQuickRedirect redirect;
    String videoUrl;

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void a(Object[] timesAndTotalTime, int networkSpeed, int progress, Object... videoId) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{timesAndTotalTime, new Integer(networkSpeed), new Integer(progress), videoId}, this, redirect, false, 6386)) {
            PatchProxy.accessDispatchVoid(new Object[]{timesAndTotalTime, new Integer(networkSpeed), new Integer(progress), videoId}, this, redirect, false, 6386);
            return;
        }
        super.a(timesAndTotalTime, networkSpeed, progress, videoId);
        // Applied after super on every call, so these visibilities and this icon are the last set
        // in this call.
        if (n == 2) {
            aa.setVisibility(VISIBLE);
        } else {
            aa.setVisibility(GONE);
        }
        ad.setVisibility(GONE);
        s.setImageResource(R.mipmap.icon_enlarge);

        // 30 dp converted to pixels for the current screen density.
        c(CommUtils.dp2px(getContext(), 30));

    }

    @Override
    public void M() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 6387)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 6387);
            return;
        }
        // Values 0, 1 and 2 all pass the same visibilities. Any other value changes nothing, and T
        // is not called.
        switch (n) {
            case 0:
            case 1:
                a(VISIBLE, VISIBLE, VISIBLE,
                        VISIBLE, VISIBLE, VISIBLE, INVISIBLE);
                T();
                break;
            case 2:
                a(VISIBLE, VISIBLE, VISIBLE,
                        VISIBLE, VISIBLE, VISIBLE, INVISIBLE);
                T();
                break;

        }
    }

    @Override
    public void T() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 6388)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 6388);
            return;
        }

        // For m other than 3, 6 and 7, only q's image changes; its visibility stays as it was.
        if (m == 3) {
            q.setVisibility(VISIBLE);
            q.setImageResource(R.mipmap.icon_pause);
            ag.setVisibility(INVISIBLE);
        } else if (m == 7) {
            q.setVisibility(INVISIBLE);
            ag.setVisibility(INVISIBLE);
        } else if (m == 6) {
            q.setVisibility(VISIBLE);
            q.setImageResource(R.mipmap.icon_play);
            ag.setVisibility(INVISIBLE);
        } else {
            q.setImageResource(R.mipmap.icon_play);
            ag.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void R() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 6389)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 6389);
            return;
        }
        switch (n) {
            case 0:
            case 1:
                a(VISIBLE, VISIBLE, VISIBLE,
                        INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                T();
                break;
            // Differs from cases 0 and 1 only in the second argument: INVISIBLE instead of
            // VISIBLE.
            case 2:
                a(VISIBLE, INVISIBLE, VISIBLE,
                        INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                T();
                break;
        }
        // These run for every value of n, including values with no case above.
        w();
        loadThumbnail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.myjz_layout_standard;
    }

    @Override
    public void a(String url, int screen, Object... objects) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{url, new Integer(screen), objects}, this, redirect, false, 6390)) {
            PatchProxy.accessDispatchVoid(new Object[]{url, new Integer(screen), objects}, this, redirect, false, 6390);
            return;
        }
        super.a(url, screen, objects);
        // videoUrl is assigned before loadThumbnail runs, so the load started there can read the
        // new address from this view.
        videoUrl = url;
        loadThumbnail();
    }

    public void loadThumbnail() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 6391)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 6391);
            return;
        }
        Object thumbframe = ab.getTag();
        // A non-null tag on ab stops the load. Only clearing that tag lets a later call start
        // another.
        if (thumbframe != null) {
            return;
        }
        // load the thumbnail asynchronously unless one is already set
        g_2.a(new FrameRetriever(this))
                .b(a.a.g.a_2.b())
                .a(a.a.a.b.a_2.a())
                .a(new FrameConsumer(this), new ErrorConsumer(this));
    }

}
