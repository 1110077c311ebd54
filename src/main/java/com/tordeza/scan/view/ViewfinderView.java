/*
 * Draws the scanner overlay on top of the camera preview, using the framing rectangle that
 * CameraManager supplies on each draw. Four rectangles outside that frame are filled with the mask
 * color. Inside it the view shows either the result bitmap or blue corner marks, a moving scan
 * line, a hint text and the candidate points. Points arrive through addPossibleResultPoint into
 * possiblePoints, and each draw moves them into lastPossiblePoints, so each appears once as a
 * large dot and once more as a small one. In scanning mode every draw schedules a redraw of just
 * the frame area 10 ms later, which drives the animation.
 */
package com.tordeza.scan.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.tordeza.scan.ScanResources;
import com.tordeza.scan.focus.CameraManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle
 * and partial transparency outside it, as well as the laser scanner animation and result points.
 *
 */
public final class ViewfinderView extends View {
  public static ChangeQuickRedirect changeRedirect;

  public ViewfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Held in a static field, so the most recently constructed view sets the dp-to-pixel factor
    // that every instance uses for corner length and text size.
    density = context.getResources().getDisplayMetrics().density;

    // Corner arms are 20 dp long, for example 60 px at density 3.0; their thickness is a fixed 10
    // px.
    cornerLength = (int) (20 * density);

    //初始化paint
    paint = new Paint();
    Resources resources = getResources();
    //半透明
    maskColor = resources.getColor(ScanResources.ColorResources.viewfinder_mask);
    //识别完成采用的颜色
    resultColor = resources.getColor(ScanResources.ColorResources.result_view);

    pointColor = resources.getColor(ScanResources.ColorResources.possible_result_points);
    // Starts empty for points reported before the first draw; onDraw replaces it with a new set
    // after drawing whenever it holds any points.
    possiblePoints = new HashSet<>(5);

    this.context = context;
  }

  @Override public void onDraw(Canvas canvas) {
    if (changeRedirect != null && PatchProxy.isSupport(new Object[] { canvas }, this, changeRedirect, false, 81)) {
      PatchProxy.accessDispatchVoid(new Object[] { canvas }, this, changeRedirect, false, 81);
    } else {
      //获取扫描框尺寸
      Rect frame = CameraManager.getInstance().getFramingRect();
      // Until the camera manager has a framing rectangle nothing is drawn at all, not even the
      // mask, and no redraw is scheduled.
      if (frame == null) {
        return;
      }

      // The scan line starts at the top of the first framing rectangle seen; later draws only move
      // and wrap it.
      if (!initialized) {
        initialized = true;
        scanY = frame.top;
        scanBottom = frame.bottom;
      }

      //获取整个屏幕大小
      int width = canvas.getWidth();
      // The four mask rectangles tile the canvas around the frame. The +1 offsets leave the
      // frame's right column and bottom row unmasked, so the whole rectangle from left/top to
      // right/bottom stays clear.
      int height = canvas.getHeight();

      //画出扫描框外的阴影部分, 共四个部分
      //设置半透明区域部分
      paint.setColor(resultBitmap != null ? resultColor : maskColor);

      //扫描框的上部分
      canvas.drawRect(0, 0, width, frame.top, paint);
      //扫描框的左边部分
      canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
      //扫描框的右边部分
      canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
      //扫描框的下边部分
      canvas.drawRect(0, frame.bottom + 1, width, height, paint);

      // With a result bitmap, the outside was filled with resultColor instead of maskColor and the
      // bitmap is drawn from the frame's top-left. No redraw is scheduled, so the overlay stays
      // still until clearResultBitmap.
      if (resultBitmap != null) {
        //如果识别了,那么显示一下识别的结果图片
        // Draw the opaque result bitmap over the scanning rectangle
        paint.setAlpha(0xFF);
        canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
      } else {
        //画扫描框边上的角
        paint.setColor(Color.parseColor("#068efd"));
        // Each corner is two bars, one horizontal and one vertical, cornerLength long and 10 px
        // thick; the blue set here also stays on the paint for the scan line.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + 10, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + 10, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + 10, paint);
        canvas.drawRect(frame.right - 10, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - 10, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + 10, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - 10, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - 10, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // The line moves 5 px per draw and wraps to the top on reaching the bottom; for a frame
        // from y=100 to y=600 a sweep takes 100 draws, so at least one second with the 10 ms
        // redraw delay.
        scanY = scanY + 5;

        if (scanY >= frame.bottom) {
          scanY = frame.top;
        }

        // A 6 px tall bar centered on scanY and inset 5 px from each side edge.
        canvas.drawRect(frame.left + 5, scanY - 3, frame.right - 5, scanY + 3, paint);

        paint.setColor(Color.WHITE);
        //绘文字
        paint.setTextSize(16 * density);
        // setColor also replaces the alpha, so the low alpha for the hint text has to be set after
        // Color.WHITE.
        paint.setAlpha(0x40);
        paint.setTypeface(Typeface.create("System", Typeface.BOLD));
        String displayString = getResources().getString(ScanResources.StringResources.scan_text);
        Rect textBound = new Rect();
        paint.getTextBounds(displayString, 0, displayString.length(), textBound);
        // The text is centered on the frame, with its baseline 30 dp below the bottom; for a frame
        // from x=100 to x=500 and text 120 px wide, x = 200 + 100 - 60 = 240.
        canvas.drawText(getResources().getString(ScanResources.StringResources.scan_text),
            (frame.right - frame.left) / 2 + frame.left - textBound.width() / 2, frame.bottom + 30 * density, paint);

        //画扫描点
        Collection<ResultPoint> currentPossible = possiblePoints;
        // Both collections are read into locals first, so the swap below does not change which
        // sets this draw renders; points added afterwards go to the new set and show on the next
        // draw.
        Collection<ResultPoint> currentLast = lastPossiblePoints;
        // When no new point arrived since the last draw, the previous points are dropped, so their
        // small dots are gone from the following draw.
        if (currentPossible.isEmpty()) {
          lastPossiblePoints = null;
        } else {
          possiblePoints = new HashSet<>(5);
          lastPossiblePoints = currentPossible;
          paint.setAlpha(0xFF);
          paint.setColor(pointColor);
          for (ResultPoint point : currentPossible) {
            // Point coordinates are relative to the frame, so they are shifted by its left and top
            // edge.
            canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
          }
        }
        // The previous generation is drawn as 3 px dots, so each point shows for two draws before
        // disappearing.
        if (currentLast != null) {
          paint.setAlpha(0x7F);
          paint.setColor(pointColor);
          for (ResultPoint point : currentLast) {
            canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
          }
        }

        //只刷新扫描框的内容，其他地方不刷新
        postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);
      }
    }
  }

  /**
   * Drops the result bitmap and redraws the whole view, which returns to the mask color, the scan
   * animation and its self-scheduled redraws.
   */
  public void clearResultBitmap() {
    if (changeRedirect != null && PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 82)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeRedirect, false, 82);
    } else {
      resultBitmap = null;
      invalidate();
    }
  }

  /**
   * Adds the given result point to the list of possible result points.
   *
   * @param point Point to add
   */
  public void addPossibleResultPoint(ResultPoint point) {
    if (changeRedirect != null && PatchProxy.isSupport(new Object[] { point }, this, changeRedirect, false, 84)) {
      PatchProxy.accessDispatchVoid(new Object[] { point }, this, changeRedirect, false, 84);
    } else {
      // The collection is a HashSet, so points that are equal by ResultPoint.equals are kept only
      // once per draw.
      possiblePoints.add(point);
    }
  }

  private Context context;
  @SuppressWarnings("FieldCanBeLocal") private final int maskColor;
  @SuppressWarnings("FieldCanBeLocal") private final int resultColor;
  private static float density;
  private Bitmap resultBitmap;
  @SuppressWarnings("FieldCanBeLocal") private final int pointColor;
  private Collection<ResultPoint> possiblePoints;
  /**
   * Points drawn in the previous draw, shown again smaller; null when the previous draw had none.
   */
  private Collection<ResultPoint> lastPossiblePoints;
  /**
   * Set on the first draw that has a framing rectangle, so scanY is initialized only once.
   */
  boolean initialized;
  @SuppressWarnings("FieldCanBeLocal") private int cornerLength;
  private int scanBottom;
  /**
   * Current y of the scan line in canvas pixels; it runs from the frame's top to its bottom and
   * then wraps.
   */
  private int scanY;
  @SuppressWarnings("FieldCanBeLocal") private Paint paint;
}
