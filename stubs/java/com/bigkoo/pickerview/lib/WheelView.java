/*
 * Draws the adapter's items as a flat column, with the centre item between two divider lines,
 * where the library's WheelView draws a curved, three-dimensional wheel. Here a drag snaps to the
 * nearest item when the finger lifts, with no fling.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

/**
 * Stand-in for Android-PickerView 3.2.7's WheelView (not served), written from its callers: a flat
 * wheel of the adapter's items. The user drags it (or taps an item) and the item that comes to rest
 * in the centre is selected and reported to the OnItemSelectedListener. setCurrentItem selects
 * without reporting, as the linked wheels expect.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private String label;
    private float lineSpacingMultiplier = 1.6f;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int touchSlop;
    /** Pixels dragged since the finger went down. */
    private float dragOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        outPaint.setColor(0xffa8a8a8);
        centerPaint.setColor(0xff2a2a2a);
        dividerPaint.setColor(0xffd5d5d5);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Shown after the centre item, e.g. 年. */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        outPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The adapter index shown at offset steps from the current item, -1 when there is none. */
    private int indexAt(int steps) {
        int n = count();
        if (n == 0) return -1;
        int index = Math.max(0, Math.min(currentItem, n - 1)) + steps;
        if (cyclic) return ((index % n) + n) % n;
        return index >= 0 && index < n ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) centerPaint.measureText("00000000") : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int from = (int) Math.floor((-centerY - dragOffset) / itemHeight) - 1;
        int to = (int) Math.ceil((centerY - dragOffset) / itemHeight) + 1;
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        for (int steps = from; steps <= to; steps++) {
            int index = indexAt(steps);
            if (index < 0) continue;
            float y = centerY + steps * itemHeight + dragOffset;
            boolean centre = Math.abs(y - centerY) < itemHeight / 2;
            String text = String.valueOf(adapter.getItem(index)) + (centre && label != null ? label : "");
            canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2, centre ? centerPaint : outPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float itemHeight = itemHeight();
                int steps = Math.abs(dragOffset) < touchSlop
                        // a tap selects the item under the finger
                        ? Math.round((event.getY() - getHeight() / 2f) / itemHeight)
                        : -Math.round(dragOffset / itemHeight);
                dragOffset = 0;
                int target = indexAt(steps);
                if (!cyclic && target < 0) {
                    target = steps < 0 ? 0 : count() - 1;
                }
                if (target >= 0 && target != currentItem) {
                    currentItem = target;
                    // The listener is called at once, inside the touch event, where the library
                    // posts the selection shortly after the scroll settles.
                    if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(target);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
