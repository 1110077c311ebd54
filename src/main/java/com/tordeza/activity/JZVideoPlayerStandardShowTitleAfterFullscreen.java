/*
 * A JZVideoPlayerStandard subclass whose list-of-sources setUp shows the title view only when
 * currentScreen is 2 and hides the battery and time layout in every case. The single-URL setUp and
 * resetProgressAndTime add nothing beyond the Robust patch check and pass straight to the parent.
 */
package com.tordeza.activity;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class JZVideoPlayerStandardShowTitleAfterFullscreen extends JZVideoPlayerStandard {
    public static ChangeQuickRedirect changeQuickRedirect;

    public JZVideoPlayerStandardShowTitleAfterFullscreen(Context context) {
        super(context);
    }

    public JZVideoPlayerStandardShowTitleAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(Object[] dataSources, int defaultIndex, int screen, Object... objects) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{dataSources, new Integer(defaultIndex), new Integer(screen), objects},
                        this, changeQuickRedirect, false, 3594)) {
            PatchProxy.accessDispatchVoid(new Object[]{dataSources, new Integer(defaultIndex), new Integer(screen), objects},
                    this, changeQuickRedirect, false, 3594);
            return;
        }
        // The parent runs first, so the check below reads currentScreen as it stands after setup,
        // and the visibility set here is not overwritten by the parent call.
        super.setUp(dataSources, defaultIndex, screen, objects);
        // 仅在全屏时显示标题
        if (currentScreen == 2) {
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(GONE);
        }
        // Hidden in every screen mode, unlike the title.
        batteryTimeLayout.setVisibility(GONE);
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{url, new Integer(screen), objects}, this, changeQuickRedirect, false, 3595)) {
            PatchProxy.accessDispatchVoid(new Object[]{url, new Integer(screen), objects}, this, changeQuickRedirect, false, 3595);
            return;
        }
        super.setUp(url, screen, objects);
    }

    @Override
    public void resetProgressAndTime() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3596)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3596);
            return;
        }
        super.resetProgressAndTime();
    }
}
