/*
 * Shows a title-less, transparent-background dialog that introduces a patient case before it
 * starts. The static show builds the dialog, puts the PatientInfoEntry into its arguments under
 * "entry" and shows it under a fixed tag. onCreate reads the entry back. onActivityCreated uses it
 * to format the step guide text with the patient's guide number, then wires the start button to a
 * ClinicInitDialogClickListener that holds this dialog.
 */
package com.tordeza.clinic.fragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClinicInitDialogFragment extends DialogFragment {
    // Robust hot-fix hook; non-null when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the arguments in onCreate and used in onActivityCreated. A dialog not created
     * through show() has no arguments here.
     */
    PatientInfoEntry patientInfo;


    /**
     * The entry has to be Parcelable because it travels in the arguments Bundle. That Bundle is
     * also what lets a recreated dialog get it back.
     */
    public static void show(FragmentManager fragmentManager, PatientInfoEntry entry) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fragmentManager, entry}, null, changeQuickRedirect, true, 695)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragmentManager, entry}, null, changeQuickRedirect, true, 695);
            return;
        }
        ClinicInitDialogFragment dialogFragment = new ClinicInitDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entry", entry);
        dialogFragment.setArguments(bundle);
        // The fixed tag means every dialog shown this way is registered under the same name in the
        // fragment manager.
        dialogFragment.show(fragmentManager, "ClinicInitDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 696)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 696);
            return;
        }
        super.onCreate(savedInstanceState);
        patientInfo = getArguments().getParcelable("entry");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 697)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 697);
        }
        // Requesting no title has to happen before content is set on the dialog, which is why it
        // comes ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater factory = getActivity().getLayoutInflater();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return factory.inflate(ClinicResourceIds.LayoutRes.fragment_clinic_init_dialog, container, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 698)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 698);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // When there is no view, the text is not filled and the start button is left without a
        // listener.
        if (getView() != null) {
            TextView contentTextView = (TextView) getView().findViewById(ClinicResourceIds.IdRes.tv_step_guide_detail);
            // The guide number is substituted into the format string first, and the result is then
            // parsed as HTML for styling.
            contentTextView.setText(Html.fromHtml(getString(ClinicResourceIds.StringRes.clinic_init_dialog_step_guide_detail,
                    patientInfo.getGuide_num())));

            // The listener gets this dialog so it can act on it once simulation starts.
            getView().findViewById(ClinicResourceIds.IdRes.btn_start_simulation).setOnClickListener(new ClinicInitDialogClickListener(this));
        }

    }
}
