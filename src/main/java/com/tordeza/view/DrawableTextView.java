/*
 * A TextView that can draw an icon bitmap and its text as one horizontally centered group, and
 * that swaps the bitmap and text color on press. The text is cached in its own field:
 * onFinishInflate copies the inflated text and setText(String) replaces it, and both re-measure
 * the text's width and the height of its first glyph. onDraw uses the custom layout only while
 * currentBitmapRef still holds a bitmap; otherwise TextView draws as usual. onTouchEvent changes
 * the bitmap reference and paint color on down and up, then invalidates. Each method defers to the
 * static redirect when PatchProxy handles it.
 */
package com.tordeza.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 *
 * 图标与文字整体居中显示的TextView
 *
 */
public class DrawableTextView extends TextView {
    
    public static ChangeQuickRedirect redirect;
    
    /**
     * The bitmaps are held weakly, so once one is collected, get() returns null and the press swap
     * or the custom drawing is skipped.
     */
    private WeakReference<Bitmap> normalBitmapRef;
    private WeakReference<Bitmap> pressedBitmapRef;
    private WeakReference<Bitmap> currentBitmapRef;
    
    /**
     * As color ints, -1 is opaque white; onTouchEvent applies these on every down and up.
     */
    private int normalTextColor = -1;
    private int pressedTextColor = -1;
    
    /**
     * Kept apart from TextView's own text and returned by getText. It stays null if neither
     * onFinishInflate nor setText(String) has run.
     */
    private String text;
    private int textWidth = 0;
    /**
     * This is the bounds height of the first character only, so for "Ag" it is the height of "A";
     * for empty text it stays 0.
     */
    private int textHeight = 0;

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 6342)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 6342);
        }else{
            super.onFinishInflate();
            initText();
        }
    }

    private void initText() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 6343)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 6343);
        }else{
            text = super.getText().toString();
            measureCachedText();
        }
    }

    private void measureCachedText() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 6344)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 6344);
        }else{
            textWidth = (int) getPaint().measureText(text);
            Rect rect = new Rect();
            // The guard matters because getTextBounds reads index 0, which does not exist for
            // empty text.
            if (!TextUtils.isEmpty(text)) {
                getPaint().getTextBounds(text, 0, 1, rect);
            }
            textHeight = rect.height();
        }

    }
    


    public void setText(String text) {
        if (redirect != null && PatchProxy
                .isSupport(new Object[]{text}, this, redirect, false, 6345)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, redirect, false, 6345);
        }else{
            // TextView's own text and layout are not changed here; only the custom drawing path
            // uses the new value.
            this.text = text;
            measureCachedText();
            invalidate();
        }
    }
    

    @Override
    public String getText() {
        // Returns the cached string rather than TextView's text, so callers see what
        // setText(String) last stored.
        return this.text;
    }
    


    @Override
    protected void onDraw(Canvas canvas) {
        if (redirect != null && PatchProxy
                .isSupport(new Object[]{canvas}, this, redirect, false, 6348)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, redirect, false, 6348);
        }else{
            // When currentBitmapRef holds no bitmap, drawing falls back to super.onDraw.
            if (currentBitmapRef != null && currentBitmapRef.get() != null) {
                int iconWidth = currentBitmapRef.get().getWidth();
                int iconHeight = currentBitmapRef.get().getHeight();
                int textXoffset;
                int textYoffset;
    
                // textXoffset holds the view height and textYoffset holds the compound drawable
                // padding, despite their names.
                textXoffset = getHeight();
                textYoffset = this.getCompoundDrawablePadding();
    
                // 居中
                int dis = (this.getWidth() - (iconWidth + textYoffset + textWidth)) >> 1;
    
                // Centering example: width 300, icon 40, padding 10 and text 110 give dis = (300 -
                // 160) >> 1 = 70, so the icon is at x 70 and the text at x 120. With height 60 the
                // icon's top is at 30 - 20 = 10, and a 20 px text height puts the baseline at 40.
                canvas.drawBitmap(currentBitmapRef.get(), dis, (textXoffset >> 1) - (iconHeight >> 1),
                        getPaint());
                canvas.drawText(text, dis + iconWidth + textYoffset,
                        (textXoffset >> 1) + (textHeight >> 1), getPaint());
    
            } else {
                super.onDraw(canvas);
            }
        }

    }
    


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        if (redirect != null && PatchProxy
                .isSupport(new Object[]{event}, this, redirect, false, 6349)) {
            result = (boolean) PatchProxy
                    .accessDispatch(new Object[]{event}, this, redirect, false, 6349);
        }else{
            // The pressed bitmap is used only if it is still alive, but the text color changes
            // either way. Actions other than down and up change nothing but still trigger a
            // redraw.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (pressedBitmapRef != null && pressedBitmapRef.get() != null) {
                    currentBitmapRef = pressedBitmapRef;
                }
                getPaint().setColor(pressedTextColor);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (normalBitmapRef != null && normalBitmapRef.get() != null) {
                    currentBitmapRef = normalBitmapRef;
                }
                getPaint().setColor(normalTextColor);
            }
            invalidate();
            // TextView still processes the touch, so click handling works, and its return value
            // becomes the result.
            result = super.onTouchEvent(event);
        }
        return result;
    }

}
