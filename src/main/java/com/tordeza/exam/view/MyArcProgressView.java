/*
 * Draws the same arc gauge with a single paint that is reconfigured between layers: a thick
 * background arc, a thin inner ring, then the progress arc on top. Geometry comes only from the
 * measured width, so the view is drawn as if square.
 */
package com.tordeza.exam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MyArcProgressView extends View {

	private float animatedProgress = 0;
	private float targetProgress;
	private Paint paint = new Paint();
	private int width;

	public MyArcProgressView(Context context) {
		this(context, null);
	}

	public MyArcProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyArcProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = getMeasuredWidth();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// For a width of 200: center 100, radius 93, outer rect 8 to 192; the inner ring's rect
		// becomes 17 to 183.
		int center = width / 2;
		int radius = center - 7;
		float start = center - radius + 1;
		float end = center + radius - 1;
		RectF r = new RectF(start, start, end, end);
		// 画背景底色
		paint.setStrokeWidth(15);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(Color.parseColor("#46acfc"));
		canvas.drawArc(r, 120, 297, false, paint);

		paint.setAntiAlias(true);//设置抗锯齿
		paint.setColor(Color.parseColor("#B5DDFC"));
		paint.setStrokeWidth(5);
		paint.setStyle(Paint.Style.STROKE);

		start = center - radius + 15 - 5;
		end = center + radius - 15 + 5;
		canvas.drawArc(new RectF(start, start, end, end), 120, 297, false, paint);
		// 画结束之后的轨迹颜色
		paint.setStrokeWidth(15);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(Color.parseColor("#9cd2fe"));
		if (animatedProgress < targetProgress) {// 获取动画的进度值
			// Grows 7 degrees per frame and calls invalidate to draw again until it reaches
			// targetProgress.
			animatedProgress += 7;
			canvas.drawArc(r, 120, animatedProgress, false, paint);
			invalidate();
		} else {// 动画完成
			canvas.drawArc(r, 120, targetProgress, false, paint);
		}

	}

}
