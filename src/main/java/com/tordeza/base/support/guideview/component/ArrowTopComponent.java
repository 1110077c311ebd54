/*
 * Describes a guide-view component that shows the builder's text together with an arrow image. The
 * arrow can be mirrored and placed at the start, centre or end of the row. Like the bottom variant
 * it is built from ComponentBuilder fields, but it also reads arrowToLeft and imagePosition, and
 * its constructor is public. getView inflates a new layout per call and then rebuilds the arrow's
 * layout params in code.
 */
package com.tordeza.base.support.guideview.component;

import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.base.R;
import com.tordeza.base.support.guideview.Component;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ArrowTopComponent implements Component {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Spanned content;
    /**
     * These initial values are overwritten by the constructor and matter only as documentation of
     * the builder's defaults.
     */
    private boolean toLeft = false;
    private int fitPosition = 32;
    private int imagePosition = 32;
    public ArrowTopComponent(Spanned content,boolean toLeft,int fitPosition,int imagePosition) {
        this.content = content;
        this.toLeft = toLeft;
        this.fitPosition = fitPosition;
        this.imagePosition = imagePosition;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{inflater}, this, changeQuickRedirect, false, 1902)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater}, this, changeQuickRedirect, false, 1902);
        }
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layout_arrow_top_component, null);
        ((TextView) ll.findViewById(R.id.tv_content)).setText(content);
        ImageView mImageView = ll.findViewById(R.id.iv_arrow);
        // The arrow is replaced by a horizontally flipped img_guide_arrow only when toLeft is set.
        // Otherwise the image from the layout stays.
        if (toLeft) {
            mImageView.setImageBitmap(ImageUtils.horizontalFlipImage(mImageView.getContext(),R.mipmap.img_guide_arrow));
        }
        // These new params replace whatever the layout declared for the arrow, so the gravity and
        // margins set below are the only ones in effect.
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The value CommUtils.dip2px returns for 10 is used as the margin on all four sides of the
        // arrow.
        int dp_instance = CommUtils.dip2px(mImageView.getContext(),10);
        // imagePosition selects the horizontal gravity. 16 gives START, 48 gives END, and any
        // other value, including the default 32, centres the arrow.
        if (imagePosition == 16) {
            itemParams.gravity = Gravity.START;
        } else if (imagePosition == 48) {
            itemParams.gravity = Gravity.END;
        } else {
            itemParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        itemParams.setMargins(dp_instance, dp_instance, dp_instance, dp_instance);
        mImageView.setLayoutParams(itemParams);
        return ll;
    }

    @Override
    public int getAnchor() {
        // The anchor is a fixed constant that differs from the bottom component's 2. It is not
        // taken from the builder.
        return 4;
    }

    @Override
    public int getFitPosition() {
        return fitPosition;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    public static class Builder extends ComponentBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Component build() {
            if (changeQuickRedirect != null
                    && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1901)) {
                return (Component) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1901);
            }
            // This builder forwards all four settings the constructor needs, while imageRes and
            // textPosition on the builder are not read.
            return new ArrowTopComponent(content,arrowToLeft,fitPosition,imagePosition);
        }
    }
}
