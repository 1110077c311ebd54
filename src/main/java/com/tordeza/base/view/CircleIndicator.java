/*
 * Draws one dot per page of the attached pager's adapter and highlights the selected page.
 * setViewPager registers the view as the pager's page listener and sets the current index.
 * onPageSelected then updates that index, and each invalidate leads to onDraw, which reads the
 * page count afresh.
 */
package com.tordeza.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page; the current page's dot is filled white, the
 * others translucent. It follows the pager's page changes.
 */
public class CircleIndicator extends View implements ViewPager.OnPageChangeListener {

    public enum Gravity {
        CENTER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ViewPager viewPager;
    private Gravity gravity = Gravity.CENTER;
    private int current;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp scaled to pixels: at density 2 the radius is 6 px and the gap 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setViewPager(ViewPager pager) {
        // Unhooking the previous pager stops its page changes from moving these dots; the new
        // pager must not be null.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        current = pager.getCurrentItem();
        invalidate();
    }

    public void setIndicatorLayoutGravity(Gravity gravity) {
        this.gravity = gravity;
        invalidate();
    }

    private int count() {
        // No pager or no adapter counts as zero pages, and onDraw then draws nothing.
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        float step = 2 * radius + spacing;
        // With radius 6, spacing 16 and 3 pages, step is 28 and the row is 3*28-16 = 68 px wide;
        // in a 200 px view the first centre is 66+6 = 72, then 100 and 128.
        float width = count * step - spacing;
        // Gravity.CENTER is the one placement: the row is centred in the view.
        float x = (getWidth() - width) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // 0x80FFFFFF is white at half alpha.
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x + i * step, y, radius, paint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
