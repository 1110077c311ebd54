/*
 * Reports taps on empty grid area, where no item is hit, to a listener, and measures itself at the
 * full height of its rows. onTouchEvent records where a blank-area press went down. On a blank
 * ACTION_UP within 20 px of that point it calls the listener, then still hands the event to
 * GridView. onMeasure swaps the height spec for a very large AT_MOST bound so that every row is
 * laid out. Both overrides defer to the static redirect through PatchProxy when it handles the
 * call.
 */
package com.tordeza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BlankClickGridView extends GridView {

    public static ChangeQuickRedirect redirect;

    private OnBlankTouchListener touchListener;
    /**
     * Coordinates of the last ACTION_DOWN that hit no item; both are 0 until the first such press.
     */
    private float downX;
    private float downY;

    public BlankClickGridView(Context context) {
        this(context, null);
    }

    public BlankClickGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlankClickGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;
        if (redirect != null && PatchProxy
                .isSupport(new Object[]{ev}, this, redirect, false, 6302)) {
            result = (boolean) PatchProxy
                    .accessDispatch(new Object[]{ev}, this, redirect, false, 6302);
        }else{
            // 点击空白处时回调监听
            if (touchListener != null) {
                if (isEnabled()) {
                    int action = ev.getActionMasked();
                    float x = ev.getX();
                    float y = ev.getY();
                    // pointToPosition returns INVALID_POSITION when the point hits no item, and
                    // that alone marks the touch as blank.
                    int position = pointToPosition((int) x, (int) y);

                    if (position == INVALID_POSITION) {
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                downX = x;
                                downY = y;
                                break;
                            case MotionEvent.ACTION_UP:
                                // Fires when the finger moved less than 20 px on both axes since
                                // the last blank ACTION_DOWN. downX and downY keep their old
                                // values if the press began on an item.
                                if (Math.abs(downX - x) < 20 && Math.abs(downY - y) < 20) {
                                    touchListener.onBlankTouch(ev);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // GridView still gets every event after the blank check, so scrolling and item
                    // clicks keep working.
                    result = super.onTouchEvent(ev);
                } else {
                    // A disabled grid passes nothing to GridView and consumes the event only if it
                    // is clickable or long-clickable.
                    result = isClickable() || isLongClickable();
                }
            } else {
                // With no listener set, the view behaves as a plain GridView.
                result = super.onTouchEvent(ev);
            }

        }
        return result;


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (redirect != null && PatchProxy
                .isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, redirect,
                        false, 6303)) {
            PatchProxy
                    .accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                            redirect, false, 6303);
        }else{
            // HACK!Takes the width, ask for as much height as you need!
            int expandSpec = MeasureSpec
                    .makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            // Integer.MAX_VALUE >> 2 is the largest size that fits MeasureSpec's 30-bit size
            // field, because the top two bits hold the mode. AT_MOST with that size lets the grid
            // measure as tall as all its rows.
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }

    public void setOnTouchBlankPositionListener(OnBlankTouchListener listener) {
        // Passing null turns off blank detection and returns to plain GridView handling.
        touchListener = listener;
    }

    /**
     * Receives the ACTION_UP event of a blank tap.
     */
    public interface OnBlankTouchListener {
        void onBlankTouch(MotionEvent ev);
    }

}
