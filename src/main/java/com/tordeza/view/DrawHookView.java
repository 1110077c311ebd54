/*
 * Animates a check mark drawn as two line segments that grow one pixel per frame, with a redraw
 * posted every 10 ms. The step counters persist across frames. The first segment grows down and to
 * the right until it reaches a third of the horizontal range. The second then starts at its end
 * and grows up and to the right. All geometry is derived from the view's width only. Drawing runs
 * through the static redirect when PatchProxy handles it.
 */
package com.tordeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DrawHookView extends View {

    public static ChangeQuickRedirect redirect;
    /**
     * The x and y growth of each segment, measured from the start point. They start at 0 and are
     * never reset, so the animation plays once per instance.
     */
    private int firstStep = 0;
    private int firstOffset = 0;
    private int secondStep = 0;
    private int secondOffset = 0;

    public DrawHookView(Context context) {
        super(context);
    }

    public DrawHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawHookView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (redirect != null &&
                PatchProxy.isSupport(new Object[]{canvas}, this, redirect, false, 6350)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, redirect, false, 6350);
        }else{
            super.onDraw(canvas);

            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#0690fb"));
            paint.setStrokeWidth(5);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);

            // 对勾横向绘制范围
            int axis = (this.getWidth() / 2) - 5;
            // 起点纵坐标
            int orgin = (this.getWidth() / 2);
            // 起点横坐标
            int yStartPoint = orgin - (this.getWidth() / 5);

            //线段1
            if (firstStep < (axis / 3)) {
                // For a 300 px width: axis is 145, orgin is 150, yStartPoint is 90 and axis/3 is
                // 48. Segment 1 grows from (90,150) until it reaches (138,198).
                firstStep += 1;
                firstOffset += 1;
            }
            canvas.drawLine(yStartPoint, orgin, yStartPoint + firstStep, orgin + firstOffset, paint);


            //线段2
            if (firstStep == (axis / 3)) {
                // This runs only in the frame where segment 1 reaches its length. Segment 2 starts
                // from segment 1's end, and pushing firstStep past axis/3 keeps this block and the
                // growth block above from running again.
                secondStep = firstStep;
                secondOffset = firstOffset;
                firstStep += 1;
                firstOffset += 1;
            }

            // Segment 2 moves one pixel up for each pixel right. In the 300 px example it stops
            // when secondStep is 146 and secondOffset is -50, at (236,100).
            if (firstStep >= (axis / 3) && secondStep <= axis) {
                secondStep += 1;
                secondOffset -= 1;
            }

            // Until segment 2 starts its counters are 0, so this line runs from near segment 1's
            // tip back to the start point.
            canvas.drawLine(yStartPoint + firstStep - 1, orgin + firstOffset, yStartPoint + secondStep,
                    orgin + secondOffset, paint);
            // The redraw is posted on every frame, including after both segments have finished.
            postInvalidateDelayed(10);
        }
    }

}
