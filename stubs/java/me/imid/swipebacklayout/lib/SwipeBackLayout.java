/*
 * Stand-in for SwipeBackLayout's SwipeBackLayout (swipe-to-close library, not served by the
 * registry). Written from the app's callers: it wraps an activity's content; a drag that starts
 * within the edge size of a tracked edge (the left one) moves the content along with the finger,
 * and letting go past a third of the width (or flinging) slides it out and finishes the activity,
 * else it slides back.
 */
package me.imid.swipebacklayout.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.res.TypedArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;

    private static final float FINISH_FRACTION = 1f / 3;

    private final int touchSlop;
    private final int minFlingVelocity;
    private Activity activity;
    private View content;
    private int edgeFlags = EDGE_LEFT;
    private int edgeSize;
    private boolean enableGesture = true;
    private boolean edgeTouched;
    private boolean dragging;
    private float downX;
    private float downY;
    private VelocityTracker velocityTracker;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
        edgeSize = (int) (20 * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEdgeSize(int size) {
        this.edgeSize = size;
    }

    public void setEnableGesture(boolean enable) {
        this.enableGesture = enable;
    }

    /** Moves the activity's content view into this layout. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (decorChild == null || decorChild == this) {
            return;
        }
        if (decorChild.getBackground() == null) {
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            decorChild.setBackgroundResource(a.getResourceId(0, 0));
            a.recycle();
        }
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    private boolean tracking() {
        // Only the left edge is tracked in this stub: a flag set without EDGE_LEFT turns the
        // gesture off, unlike the SwipeBackLayout library, which also defines right and bottom
        // edges and follows a drag from whichever edges are enabled.
        return enableGesture && content != null && (edgeFlags & EDGE_LEFT) != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!tracking()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(event);
                break;
            case MotionEvent.ACTION_MOVE:
                startDragOnSwipe(event);
                break;
            default:
                edgeTouched = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!tracking()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch: keep the gesture if it began at the edge.
                down(event);
                return edgeTouched;
            case MotionEvent.ACTION_MOVE:
                startDragOnSwipe(event);
                if (dragging) {
                    content.setTranslationX(Math.max(0, event.getX() - downX));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    boolean flung = event.getActionMasked() == MotionEvent.ACTION_UP
                            && velocityTracker.getXVelocity() > minFlingVelocity;
                    settle(flung || content.getTranslationX() > getWidth() * FINISH_FRACTION);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                edgeTouched = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void down(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        edgeTouched = downX <= edgeSize;
        dragging = false;
    }

    /** A drag begins when a touch from the edge moves right past the slop, more across than down. */
    private void startDragOnSwipe(MotionEvent event) {
        float dx = event.getX() - downX;
        if (!dragging && edgeTouched && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
            dragging = true;
            downX = event.getX();
        }
    }

    private void settle(final boolean close) {
        content.animate().translationX(close ? getWidth() : 0).setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        content.animate().setListener(null);
                        if (close && !activity.isFinishing()) {
                            activity.finish();
                            activity.overridePendingTransition(0, 0);
                        }
                    }
                }).start();
    }
}
