/*
 * Stand-in for GifView (com.cunoraz.gifview.library, animated GIF view, not served by the registry).
 * Written from the app's callers: a view that plays a GIF (android.graphics.Movie) given in its
 * layout as app:gif="@drawable/..."; play() runs it from where it was paused, pause() holds the
 * current frame. Without a GIF it draws nothing but keeps the same playing/paused state.
 */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

public class GifView extends View {

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";
    private static final int DEFAULT_FRAME_DURATION = 1000;

    private Movie movie;
    private boolean paused;
    /** Clock time at which the GIF's time 0 would have been shown. */
    private long movieStart;
    /** The GIF's time when paused. */
    private int pausedTime;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int gif = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NAMESPACE, "gif", 0);
        if (gif != 0) {
            InputStream in = getResources().openRawResource(gif);
            movie = Movie.decodeStream(in);
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
        movieStart = SystemClock.uptimeMillis();
    }

    public void play() {
        if (paused) {
            paused = false;
            movieStart = SystemClock.uptimeMillis() - pausedTime;
            invalidate();
        }
    }

    public void pause() {
        if (!paused) {
            pausedTime = currentTime();
            paused = true;
            invalidate();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    private int currentTime() {
        if (paused) {
            return pausedTime;
        }
        int duration = movie != null && movie.duration() > 0 ? movie.duration() : DEFAULT_FRAME_DURATION;
        return (int) ((SystemClock.uptimeMillis() - movieStart) % duration);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(movie.height() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        movie.setTime(currentTime());
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(width / (float) movie.width(), height / (float) movie.height());
        canvas.save();
        canvas.translate(getPaddingLeft() + (width - movie.width() * scale) / 2,
                getPaddingTop() + (height - movie.height() * scale) / 2);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (!paused) {
            postInvalidateOnAnimation();
        }
    }
}
