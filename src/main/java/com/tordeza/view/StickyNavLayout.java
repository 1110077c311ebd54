package com.tordeza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical layout of three children: a top view (the header), a navigation bar (the tabs) and the
 * content (a pager). Dragging up first scrolls the header away until the tabs stick at the top;
 * dragging down while the content is at its top brings the header back. Listeners hear when the
 * tabs stick or come loose, and of every scroll step.
 */
public class StickyNavLayout extends LinearLayout {

    /** Told when the navigation bar sticks to the top (true) or leaves it (false). */
    public interface StickStateListener {
        void onStickStateChanged(boolean stuck);

        void onStickScroll(float translationY);
    }

    View topView;
    View navView;
    View contentView;
    /** How far the layout scrolls: the header's height less reservedHeight. */
    int topViewHeight;
    /** The part of the header that stays visible when collapsed. */
    int reservedHeight;
    /** Keep the collapsed offset when the header height changes. */
    boolean keepCollapsed;

    private StickStateListener stickStateListener;
    private boolean stuck;
    private final int touchSlop;
    private float lastY;
    private boolean dragging;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) topView = getChildAt(0);
        if (getChildCount() > 1) navView = getChildAt(1);
        if (getChildCount() > 2) contentView = getChildAt(2);
    }

    public void setOnStickStateChangeListener(StickStateListener listener) {
        this.stickStateListener = listener;
    }

    public int getTopViewHeight() {
        return topViewHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView == null || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) return;
        // Collapsed, the content fills what the navigation bar and the reserved header leave.
        int navHeight = navView == null ? 0 : navView.getMeasuredHeight();
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.height = getMeasuredHeight() - navHeight - reservedHeight;
        measureChild(contentView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (topView != null) {
            topViewHeight = topView.getMeasuredHeight() - reservedHeight;
            post(new StickyHeightRunnable(this, topView.getLayoutParams()));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (Math.abs(dy) > touchSlop && takesDrag(dy)) {
                    dragging = true;
                    lastY = event.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (!dragging && Math.abs(dy) > touchSlop) dragging = true;
                if (dragging) {
                    scrollBy(0, (int) -dy);
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Up while the header shows; down while collapsed and the content can't scroll further up. */
    private boolean takesDrag(float dy) {
        int scrollY = getScrollY();
        if (dy < 0) return scrollY < topViewHeight;
        return scrollY > 0 && (scrollY < topViewHeight || !canScrollUp(contentView));
    }

    private static boolean canScrollUp(View view) {
        if (view == null || view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(-1)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // only the page on screen counts (a pager lays its pages side by side)
                if (child.getLeft() - group.getScrollX() < group.getWidth() && child.getRight() - group.getScrollX() > 0
                        && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        y = Math.max(0, Math.min(y, topViewHeight));
        if (y != getScrollY()) super.scrollTo(x, y);
        if (stickStateListener != null) stickStateListener.onStickScroll(y);
        boolean nowStuck = topViewHeight > 0 && y >= topViewHeight;
        if (nowStuck != stuck) {
            stuck = nowStuck;
            keepCollapsed = nowStuck;
            if (stickStateListener != null) stickStateListener.onStickStateChanged(stuck);
        }
    }
}
