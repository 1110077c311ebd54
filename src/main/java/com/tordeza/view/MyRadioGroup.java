package com.tordeza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Radio group that also accepts radio buttons nested one level deep inside LinearLayout children.
 */
public class MyRadioGroup extends RadioGroup {
    public static ChangeQuickRedirect redirect;
    RadioGroup.OnCheckedChangeListener checkedChangeListener;

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        // The listener is only stored here and never passed to RadioGroup, so the base class never
        // calls it.
        checkedChangeListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{child, new Integer(index), params}, this, redirect, false, 6393)) {
            PatchProxy.accessDispatchVoid(new Object[]{child, new Integer(index), params}, this, redirect, false, 6393);
            return;
        }
        // Touch listeners are attached only when the row is added; buttons put into the row later
        // get none.
        if (child instanceof LinearLayout) {
            int count = ((LinearLayout) child).getChildCount();
            for (int i = 0; i < count; i++) {
                View grandchild = ((LinearLayout) child).getChildAt(i);
                if (grandchild instanceof RadioButton) {
                    ((RadioButton) grandchild).setOnTouchListener(new RadioTouchListener(this, (RadioButton) grandchild));
                }
            }
        }
        super.addView(child, index, params);
    }

    /**
     * Unchecks every radio button of this group, including those nested in a
     * {@link LinearLayout} child, except the given one.
     *
     * @param radioButton radio button to leave untouched
     */
    final void uncheckOthers(RadioButton radioButton) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{radioButton}, this, redirect, false, 6394)) {
            PatchProxy.accessDispatchVoid(new Object[]{radioButton}, this, redirect, false, 6394);
            return;
        }
        // Searches direct children and one level inside LinearLayout children; buttons nested
        // deeper keep their checked state.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof RadioButton) {
                if (view != radioButton) {
                    ((RadioButton) view).setChecked(false);
                }
            } else if (view instanceof LinearLayout) {
                int childCount = ((LinearLayout) view).getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View grandchild = ((LinearLayout) view).getChildAt(j);
                    if (grandchild instanceof RadioButton) {
                        if (grandchild != radioButton) {
                            ((RadioButton) grandchild).setChecked(false);
                        }
                    }
                }
            }
        }
    }

}
