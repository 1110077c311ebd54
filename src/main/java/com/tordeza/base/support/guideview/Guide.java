/*
 * Places a guide layer over an activity's decor view. show measures the target relative to that
 * view, widens the bounds by the padding, builds a MaskView around them and adds one wrap-content
 * child per component, each tagged with its component so onLayout can place it. The mask field is
 * the only state: show does nothing while it is set, and dismiss detaches the mask, clears the
 * field and then tells the listener.
 */
package com.tordeza.base.support.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.base.tools.CommUtils;

/**
 * A dimming mask laid over the activity with a hole around the target view and the components
 * placed beside it. A tap anywhere dismisses it.
 */
public class Guide {

    private final GuideBuilder config;
    private boolean shouldCheckLocInWindow = true;
    /**
     * Set by show and cleared by dismiss; while it is set a second show call adds no second mask.
     */
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /**
     * True measures the target in window coordinates, false in screen coordinates.
     */
    public void setShouldCheckLocInWindow(boolean check) {
        this.shouldCheckLocInWindow = check;
    }

    public void show(Activity activity) {
        // Without a target there is nothing to measure, so show returns without showing anything.
        if (mask != null || config.targetView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
        int[] target = new int[2];
        int[] origin = new int[2];
        // The target and the decor view are measured in the same coordinate system, so their
        // difference is the target's offset inside the decor view, which the full-size mask draws
        // in.
        if (shouldCheckLocInWindow) {
            config.targetView.getLocationInWindow(target);
            parent.getLocationInWindow(origin);
        } else {
            config.targetView.getLocationOnScreen(target);
            parent.getLocationOnScreen(origin);
        }
        // Padding and corner are given in dp in the builder and converted to pixels here.
        int padding = CommUtils.dip2px(activity, config.highTargetPadding);
        // E.g. a 200x80 target at (120, 300) with the decor view at (0, 0) gives (120, 300, 320,
        // 380); 8 px of padding grows it to (112, 292, 328, 388).
        Rect rect = new Rect(target[0] - origin[0], target[1] - origin[1],
                target[0] - origin[0] + config.targetView.getWidth(),
                target[1] - origin[1] + config.targetView.getHeight());
        rect.inset(-padding, -padding);

        mask = new MaskView(activity, rect, CommUtils.dip2px(activity, config.highTargetCorner));
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            // onLayout reads the component back from this tag to place the view, so the tag must
            // not be replaced.
            view.setTag(component);
            mask.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Added as the decor view's last child, the mask draws above the activity content.
        parent.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        // The parent is looked up rather than remembered; if the mask is already detached, only
        // the field and the listener are handled.
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        // Cleared before the listener runs, so the listener can call show again.
        mask = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    private class MaskView extends ViewGroup {
        private final Rect target;
        private final float corner;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        MaskView(Context context, Rect target, float corner) {
            super(context);
            this.target = target;
            this.corner = corner;
            // ViewGroups skip onDraw by default; without this the dim layer would never be
            // painted.
            setWillNotDraw(false);
            // Black at the builder's alpha: 255 is opaque, 128 about half.
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The mask takes the size its parent offers; each child may use at most that size and
            // wraps its content within it.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            for (int i = 0; i < getChildCount(); i++) {
                measureChild(getChildAt(i),
                        MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int left;
                int top;
                // Anchor 1 puts the child's right edge on the target's left edge and 2 its bottom
                // edge on the target's top; 3 and 4 mirror these, and any other value centres the
                // child on the target.
                switch (component.getAnchor()) {
                    case 1:
                        left = target.left - w;
                        top = align(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                    case 2:
                        left = align(component.getFitPosition(), target.left, target.right, w);
                        top = target.top - h;
                        break;
                    case 3:
                        left = target.right;
                        top = align(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                    case 4:
                        left = align(component.getFitPosition(), target.left, target.right, w);
                        top = target.bottom;
                        break;
                    default:
                        left = target.centerX() - w / 2;
                        top = target.centerY() - h / 2;
                        break;
                }
                // Offsets are added after anchoring, in pixels.
                left += component.getXOffset();
                top += component.getYOffset();
                child.layout(left, top, left + w, top + h);
            }
        }

        /**
         * E.g. start 112, end 328, size 100: fit 16 gives 112, 48 gives 228, and anything else
         * gives (112 + 328 - 100) / 2 = 170.
         */
        private int align(int fit, int start, int end, int size) {
            if (fit == 16) {
                return start;
            } else if (fit == 48) {
                return end - size;
            }
            return (start + end - size) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // With EVEN_ODD, the area covered by both the full rectangle and the rounded target is
            // left unfilled, which makes the hole. With overlayTarget only the full rectangle is
            // added, so the target is dimmed as well.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!config.overlayTarget) {
                path.addRoundRect(new RectF(target), corner, corner, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (config.outsideTouchable) {
                // The touch goes on to the screen below, so it dismisses at once.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                return false;
            }
            // Consuming every event keeps touches from reaching the screen below; the guide closes
            // when the finger lifts.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
