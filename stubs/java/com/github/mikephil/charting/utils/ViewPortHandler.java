package com.github.mikephil.charting.utils;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Stand-in for MPAndroidChart 2.2 (not served), written from the app's callers: the part of a chart
 * view that the data is drawn in (the view less the room for labels).
 */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public void setContentRect(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public PointF getContentCenter() {
        return new PointF(contentRect.centerX(), contentRect.centerY());
    }
}
