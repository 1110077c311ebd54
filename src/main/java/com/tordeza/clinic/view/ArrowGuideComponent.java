/*
 * Builds a guide-overlay piece that shows formatted text with an arrow image, for the guide
 * framework's Component interface. ArrowGuideComponentBuilder copies its configured content, arrow
 * direction and two position values into a new instance. getView then inflates the layout, sets
 * the text, mirrors the arrow when it should point left, and places the arrow by imagePosition
 * with an equal margin on all sides. The anchor and both offsets are fixed, and only the fit
 * position varies per instance.
 */
package com.tordeza.clinic.view;

import android.graphics.Bitmap;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.base.support.guideview.Component;
import com.tordeza.base.support.guideview.component.ComponentBuilder;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.clinic.ClinicResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressWarnings("ResourceType")
public class ArrowGuideComponent implements Component {
    /**
     * When this static field is non-null and PatchProxy.isSupport accepts a call, each method here
     * returns PatchProxy's dispatched result instead of running its own body.
     */
    public static ChangeQuickRedirect redirect;
    private Spanned content;
    /**
     * These initial values never survive, because the only constructor overwrites all four fields.
     */
    private boolean arrowToLeft = false;
    private int fitPosition = 32;
    private int imagePosition = 32;

    public ArrowGuideComponent(Spanned content, boolean arrowToLeft, int fitPosition, int imagePosition) {
        this.content = content;
        this.arrowToLeft = arrowToLeft;
        this.fitPosition = fitPosition;
        this.imagePosition = imagePosition;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        View view;
        if (redirect != null && PatchProxy.isSupport(new Object[]{inflater}, this, redirect, false, 1097)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{inflater}, this, redirect, false, 1097);
        } else {
            // Inflating with a null parent means the root's layout_* attributes are not turned
            // into LayoutParams here.
            LinearLayout layout = (LinearLayout) inflater.inflate(ClinicResourceIds.LayoutRes.layout_image_guide_component, null);
            ((TextView) layout.findViewById(ClinicResourceIds.IdRes.tv_content)).setText(this.content);
            ImageView arrowView = (ImageView) layout.findViewById(ClinicResourceIds.IdRes.iv_arrow);
            if (this.arrowToLeft) {
                // Only a left-pointing arrow replaces the drawable, with a mirrored bitmap of
                // img_guide_arrow; otherwise the layout's own image stays.
                Bitmap flippedArrow = ImageUtils.horizontalFlipImage(arrowView.getContext(), ClinicResourceIds.DrawableRes.img_guide_arrow);
                arrowView.setImageBitmap(flippedArrow);
            }

            // The margin is 10 dp, converted to pixels and applied on every side.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = CommUtils.dip2px(arrowView.getContext(), 10.0F);
            // imagePosition 16 maps to start, 48 to end, and any other value, including 32, centers
            // horizontally.
            if (this.imagePosition == 16) {
                lp.gravity = Gravity.START;
            } else if (this.imagePosition == 48) {
                lp.gravity = Gravity.END;
            } else {
                lp.gravity = Gravity.CENTER_HORIZONTAL;
            }

            lp.setMargins(margin, margin, margin, margin);
            // These params are built fresh, so any width, height, gravity or margins given to
            // iv_arrow in the layout XML are replaced.
            arrowView.setLayoutParams(lp);
            view = layout;
        }

        return view;
    }

    @Override
    public int getAnchor() {
        // The anchor is the same for every instance; only getFitPosition carries a value from the
        // builder.
        return 4;
    }

    @Override
    public int getFitPosition() {
        return this.fitPosition;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    /**
     * build reads content, arrowToLeft, fitPosition and imagePosition inherited from
     * ComponentBuilder, so whatever was set there last is captured at build time.
     */
    public static class ArrowGuideComponentBuilder extends ComponentBuilder {
        public static ChangeQuickRedirect redirect;

        @Override
        public Component build() {
            Component component;
            if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 1096)) {
                component = (Component) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 1096);
            } else {
                component = new ArrowGuideComponent(this.content, this.arrowToLeft,
                        this.fitPosition, this.imagePosition);
            }

            return component;
        }
    }
}
