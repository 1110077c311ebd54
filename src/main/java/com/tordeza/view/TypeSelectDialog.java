/*
 * Lets the user pick case filter types from five toggle labels and reports the choice when it is
 * confirmed. initViews reads saved states from SharedPreferences under "typeDialogSelect" and
 * applies them through selectType and deselectType, which keep the label styling and the selected
 * array in step. The OK button is handed to TypeSelectClickListener. Labels 0 and 1 form one group
 * and labels 2 to 4 another, and onClick enforces the rules of each group.
 */
package com.tordeza.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TypeSelectDialog extends Dialog implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds seven entries, but only indices 0 to 4 have labels and are changed here. It is public
     * and passed by reference to the confirm listener.
     */
    public Boolean[] selected = new Boolean[]{true, false, false, false, false,false,false};
    /**
     * Index order matches the ids assigned in initViews and the cases in onClick.
     */
    private TextView[] typeViews = new TextView[5];

    /**
     * Checked on clicks on labels 2 to 4; every click that takes the else branch there resets it
     * to false.
     */
    private boolean exclusiveMode = false;

    OnSelectConfirmListener confirmListener;

    public interface OnSelectConfirmListener {
        void onConfirm(Boolean[] selected);
    }

    public TypeSelectDialog(Context context) {

        super(context);
        getWindow().setGravity(Gravity.CENTER);

        initViews();
    }

    private void initViews() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6429)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6429);
            return;
        }
        // requestWindowFeature has to come before setContentView, so it is called first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_layout_dialog_case_detail);

        Button btnOK = (Button) findViewById(R.id.btn_ok);
        typeViews[0] = (TextView) findViewById(R.id.tv_select_all);
        typeViews[1] = (TextView) findViewById(R.id.tv_select_cream);
        typeViews[2] = (TextView) findViewById(R.id.tv_select_latest);
        typeViews[3] = (TextView) findViewById(R.id.tv_select_up);
        typeViews[4] = (TextView) findViewById(R.id.tv_select_discussion);

        for (TextView textView : typeViews) {
            textView.setOnClickListener(this);
        }

        // The loop reads indices 0 to 4 and unboxes each entry, so the returned array needs at
        // least five non-null entries.
        Boolean[] selectStatus = SharedPreferencesUtils.getBoolsParam(getContext(), 5, "typeDialogSelect");
        // Each label goes through selectType or deselectType, so the defaults for indices 0 to 4
        // are replaced by the saved state and the styling matches it.
        for (int i = 0; i < 5; i++) {
            if (selectStatus[i]) {
                selectType(i);
            } else {
                deselectType(i);
            }
        }

        btnOK.setOnClickListener(new TypeSelectClickListener(this));
    }

    private void selectType(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6430)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6430);
            return;
        }
        // Styling and state change together, and callers rely on selected matching what is drawn.
        typeViews[position].setBackgroundResource(R.drawable.bg_radius_border_blue_solid_white);
        typeViews[position].setTextColor(ContextCompat.getColor(getContext(), R.color.tab_title_select_color));
        selected[position] = true;
    }

    private void deselectType(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6431)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6431);
            return;
        }
        typeViews[position].setBackgroundResource(R.drawable.bg_radius_gray_solid);
        typeViews[position].setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
        selected[position] = false;
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6432)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6432);
            return;
        }
        switch (view.getId()) {
            // Any click on label 0 or 1 leaves exactly one of the two selected. For example, with
            // only 0 selected, tapping 1 selects 1 and clears 0, while tapping 0 again keeps it
            // selected. If both were selected from the saved state, the tapped one is cleared.
            case R.id.tv_select_all:
                if (!selected[0]) {
                    selectType(0);
                    deselectType(1);
                } else if (!selected[1]) {
                    selectType(0);
                } else {
                    deselectType(0);
                }
                break;
            case R.id.tv_select_cream:
                if (!selected[1]) {
                    selectType(1);
                    deselectType(0);
                } else if (!selected[0]) {
                    selectType(1);
                } else {
                    deselectType(1);
                }
                break;
            // Tapping an unselected label among 2 to 4 makes it the only one of the three. Tapping
            // a selected one clears it only if another of the three is still on, so a click never
            // leaves the group empty. For example, with only 3 selected, tapping 2 clears 3, and
            // tapping 2 again keeps it.
            case R.id.tv_select_latest:
                if (!selected[2] && !exclusiveMode) {
                    selectType(2);

                    deselectType(3);
                    deselectType(4);
                } else {
                    if (selected[3] || selected[4]) {
                        deselectType(2);
                    } else {
                        selectType(2);
                    }
                    exclusiveMode = false;
                }
                break;
            case R.id.tv_select_up:
                if (!selected[3] && !exclusiveMode) {
                    selectType(3);

                    deselectType(2);
                    deselectType(4);
                } else {
                    if (selected[2] || selected[4]) {
                        deselectType(3);
                    } else {
                        selectType(3);
                    }
                    exclusiveMode = false;
                }
                break;
            case R.id.tv_select_discussion:
                if (!selected[4] && !exclusiveMode) {
                    selectType(4);

                    deselectType(2);
                    deselectType(3);
                } else {
                    if (selected[2] || selected[3]) {
                        deselectType(4);
                    } else {
                        selectType(4);
                    }
                    exclusiveMode = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * TypeSelectClickListener reads this field when OK is tapped, so it can be set any time before
     * that.
     */
    public void setConfirmListener(OnSelectConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
