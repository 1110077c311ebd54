/*
 * Shows a title-less dialog with a transparent window background, offering cancel and finish
 * buttons. Both buttons route to onClick, which tells them apart by view id. Cancel always
 * dismisses the dialog. Finish dismisses it and reports the tap through the IClickItemListener,
 * but only when a listener has been set with setClickListener. Without a listener, tapping finish
 * does nothing.
 */
package com.tordeza.clinic.fragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.clinic.ClinicResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClinicHealthGuidanceFinishDialogFragment extends DialogFragment implements View.OnClickListener {
    // Robust hot-fix hook; non-null when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;

    private IClickItemListener clickListener;

    /**
     * Takes no arguments, so the dialog carries no state other than the listener set afterwards.
     */
    public static ClinicHealthGuidanceFinishDialogFragment newInstance() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 685)) {
            return (ClinicHealthGuidanceFinishDialogFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 685);
        }
        return  new ClinicHealthGuidanceFinishDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 686)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 686);
        }
        // The title feature has to be requested before the content view is added, which is why it
        // happens here before the layout is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(ClinicResourceIds.LayoutRes.fragment_health_guidance_finish, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 687)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 687);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // getView() is null if onCreateView returned no view, so the buttons are only wired when a
        // layout exists.
        if (view != null) {
            Button cancelButton = (Button) view.findViewById(ClinicResourceIds.IdRes.btn_cancel);
            Button finishButton = (Button) view.findViewById(ClinicResourceIds.IdRes.btn_finish);

            cancelButton.setOnClickListener(this);
            finishButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 688)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 688);
            return;
        }
        int id = v.getId();
        if (id == ClinicResourceIds.IdRes.btn_cancel) {
            dismiss();
        } else if (id == ClinicResourceIds.IdRes.btn_finish) {
            if (null != clickListener) {
                dismiss();
                clickListener.clickItem(v, 0);
            }
        }
    }

    /**
     * Must be called before the user taps finish. A null or missing listener makes finish a no-op,
     * while cancel still works.
     */
    public void setClickListener(IClickItemListener clickListener) {
        this.clickListener = clickListener;
    }
}
