package com.github.mikephil.charting.utils;

import android.graphics.PointF;

/**
 * Stand-in for MPAndroidChart 2.2 (not served), written from the app's callers: drawing helpers.
 */
public class Utils {
    /** The point dist away from center in the direction angle (degrees, clockwise from 3 o'clock). */
    public static PointF getPosition(PointF center, float dist, float angle) {
        double radians = Math.toRadians(angle);
        return new PointF((float) (center.x + dist * Math.cos(radians)), (float) (center.y + dist * Math.sin(radians)));
    }
}
