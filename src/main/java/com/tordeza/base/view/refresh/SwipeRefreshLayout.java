package com.tordeza.base.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The support SwipeRefreshLayout (pull down at the top to refresh) plus pull up at the end to load
 * more: a drag upwards while the list inside cannot scroll further down calls the OnLoadListener
 * once and marks the layout loading until setLoading(false). The Mode says which of the two
 * gestures are on.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH, DISABLED
    }

    public interface OnRefreshListener extends android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    }

    public interface OnLoadListener {
        void onLoad();
    }

    private final int touchSlop;
    private Mode mode = Mode.BOTH;
    private OnLoadListener loadListener;
    private boolean loading;
    private boolean loadNoFull = true;
    private float downY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        super.setEnabled(mode == Mode.PULL_FROM_START || mode == Mode.BOTH);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.loadListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Whether a list too short to fill the layout may also load more (default true). */
    public void setLoadNoFull(boolean loadNoFull) {
        this.loadNoFull = loadNoFull;
    }

    public void setColor(int... colorResIds) {
        setColorSchemeResources(colorResIds);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (downY - event.getY() > touchSlop && canLoad()) {
                    loading = true;
                    loadListener.onLoad();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean canLoad() {
        if ((mode != Mode.PULL_FROM_END && mode != Mode.BOTH) || loadListener == null || loading || isRefreshing()) {
            return false;
        }
        View list = getList();
        if (list == null || list.canScrollVertically(1)) {
            return false;
        }
        // A list that can scroll up is longer than the layout; one that cannot is not full.
        return loadNoFull || list.canScrollVertically(-1);
    }

    /** The scrolling child: the first child that is not the refresh spinner. */
    private View getList() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!"android.support.v4.widget.CircleImageView".equals(child.getClass().getName())) {
                return child;
            }
        }
        return null;
    }
}
