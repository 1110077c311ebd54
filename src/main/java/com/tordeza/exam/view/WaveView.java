package com.tordeza.exam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波纹控件: two sine waves (a light one behind, a stronger one in front) filling the view up to the
 * water level, with an optional border. WaveAnimator drives waveShiftRatio and amplitudeRatio.
 */
public class WaveView extends View {

    public enum ShapeType {
        SQUARE
    }

    private ShapeType shapeType = ShapeType.SQUARE;
    private boolean showWave;
    private float waveShiftRatio;
    private float amplitudeRatio = 0.05f;
    private float waterLevelRatio = 0.5f;
    private int borderWidth;
    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setBorder(int width, int color) {
        borderWidth = width;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        behindPaint.setColor(behindWaveColor);
        frontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    /**
     * Horizontal shift of the waves, 0 to 1 of the view width (set by WaveAnimator by name).
     */
    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    /**
     * Wave height as a part of the view height (set by WaveAnimator by name).
     */
    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (showWave && width > 0 && height > 0) {
            // the wave behind runs a quarter wavelength ahead of the front one
            drawWave(canvas, behindPaint, width, height, waveShiftRatio + 0.25f);
            drawWave(canvas, frontPaint, width, height, waveShiftRatio);
        }
        if (borderWidth > 0 && shapeType == ShapeType.SQUARE) {
            float half = borderWidth / 2f;
            canvas.drawRect(half, half, width - half, height - half, borderPaint);
        }
    }

    private void drawWave(Canvas canvas, Paint paint, int width, int height, float shift) {
        float level = height * (1f - waterLevelRatio);
        float amplitude = height * amplitudeRatio;
        double omega = 2 * Math.PI / width;
        path.reset();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            float y = level + amplitude * (float) Math.sin(omega * x + 2 * Math.PI * shift);
            path.lineTo(x, y);
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
