/*
 * Stand-in for GalleryFinal's zoomable PhotoView (photo picker library, not served by the registry).
 * Written from the app's callers: an ImageView that lays its picture out by the scale type it is
 * given, then lets the user pinch to zoom and drag the zoomed picture while zoomable (the default).
 * It draws through its image matrix, so a caller may also move the picture with setImageMatrix;
 * getDisplayRect() is where the picture is drawn now.
 */
package cn.finalteam.galleryfinal.widget.zoonview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_ZOOM = 3f;

    private ScaleType layoutScaleType;
    private boolean zoomable = true;
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector dragDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (layoutScaleType == null) {
            // Not set from the layout (ImageView's constructor reaches setScaleType below).
            layoutScaleType = ScaleType.FIT_CENTER;
        }
        super.setScaleType(ScaleType.MATRIX);
        // There is no double-tap zoom in this stub, unlike PhotoView, where a double tap steps
        // through its scale levels; only a pinch changes the zoom here.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor())) / zoom;
                zoom *= factor;
                Matrix matrix = new Matrix(getImageMatrix());
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                PhotoView.super.setImageMatrix(matrix);
                return true;
            }
        });
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom <= 1f) {
                    return false;
                }
                Matrix matrix = new Matrix(getImageMatrix());
                matrix.postTranslate(-distanceX, -distanceY);
                PhotoView.super.setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            resetLayout();
        }
    }

    /** The drawn picture's bounds in view coordinates; null without a picture. */
    public RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        return rect;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // PhotoView throws IllegalArgumentException for MATRIX; this stub ignores it silently and
        // keeps the previous layout.
        if (scaleType == ScaleType.MATRIX) {
            return;
        }
        layoutScaleType = scaleType;
        resetLayout();
    }

    @Override
    public ScaleType getScaleType() {
        return layoutScaleType;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        dragDetector.onTouchEvent(event);
        return true;
    }

    /** Lays the picture out by the scale type, unzoomed. */
    private void resetLayout() {
        zoom = 1f;
        Drawable drawable = getDrawable();
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (layoutScaleType == null || drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        Matrix matrix = new Matrix();
        RectF source = new RectF(0, 0, width, height);
        RectF target = new RectF(0, 0, viewWidth, viewHeight);
        switch (layoutScaleType) {
            case CENTER:
                matrix.postTranslate((viewWidth - width) / 2, (viewHeight - height) / 2);
                break;
            case CENTER_CROP: {
                float scale = Math.max(viewWidth / width, viewHeight / height);
                matrix.postScale(scale, scale);
                matrix.postTranslate((viewWidth - width * scale) / 2, (viewHeight - height * scale) / 2);
                break;
            }
            case CENTER_INSIDE: {
                float scale = Math.min(1f, Math.min(viewWidth / width, viewHeight / height));
                matrix.postScale(scale, scale);
                matrix.postTranslate((viewWidth - width * scale) / 2, (viewHeight - height * scale) / 2);
                break;
            }
            case FIT_START:
                matrix.setRectToRect(source, target, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                matrix.setRectToRect(source, target, Matrix.ScaleToFit.END);
                break;
            case FIT_XY:
                matrix.setRectToRect(source, target, Matrix.ScaleToFit.FILL);
                break;
            default:
                matrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
                break;
        }
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        super.setImageMatrix(matrix);
    }
}
