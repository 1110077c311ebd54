/*
 * Describes a guide-view component that shows the builder's text above an arrow image turned 180
 * degrees. Instances come only from the nested Builder, because the constructor is private, and
 * the Builder passes in the content and fit position gathered by ComponentBuilder. getView
 * inflates a new layout on every call. getAnchor, getFitPosition and the zero offsets are fixed
 * per instance and tell the guide view where to place that layout.
 */
package com.tordeza.base.support.guideview.component;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.base.R;
import com.tordeza.base.support.guideview.Component;
import com.tordeza.base.tools.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ArrowBottomComponent implements Component {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Spanned content;
    /**
     * This is only a default, because the constructor always overwrites it with the builder's
     * fitPosition, which also defaults to 32.
     */
    private int position = 32;

    private ArrowBottomComponent(Spanned content,int position) {
        this.content = content;
        this.position=position;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // When a Robust redirect is installed and PatchProxy supports this call, the patched
        // result is returned and the inflation below is skipped.
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{inflater}, this, changeQuickRedirect, false, 1900)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater}, this, changeQuickRedirect, false, 1900);
        }
        // The layout is inflated with a null root, so the caller must attach it, and the root's
        // layout attributes are not turned into params here.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layout_arrow_bottom_component, null);
        ((TextView) ll.findViewById(R.id.tv_content)).setText(content);
        ImageView mImageView = ll.findViewById(R.id.iv_arrow);
        // The layout's arrow is replaced by img_guide_arrow rotated by 180, which is rebuilt on
        // every getView call.
        mImageView.setImageBitmap(ImageUtils.rotateImage(mImageView.getContext(),R.mipmap.img_guide_arrow, 180));
        return ll;
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return position;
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
                    && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1899)) {
                return (Component) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1899);
            }
            return new ArrowBottomComponent(content,fitPosition);
        }
    }
}
