/*
 * Shows a title-less dialog with cancel and retry after a network failure. Cancel only dismisses
 * it. Retry dismisses it and calls submit(null) on the hosting activity. The hosting activity must
 * be a ClinicHandleActivity, because onActivityCreated casts to it. showUnlessVisible looks the
 * dialog up by tag, so repeated failures don't stack copies while one is visible.
 */
package com.tordeza.clinic.fragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.tordeza.clinic.R;
import com.tordeza.clinic.activity.ClinicHandleActivity;

public class NetworkErrorDialogFragment extends DialogFragment {
    Button cancelButton;
    Button retryButton;

    ClinicHandleActivity handleActivity;
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismisses first, so a retry that fails again can open a new dialog through
            // showUnlessVisible.
            dismiss();
            handleActivity.submit(null);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_network_error, container, true);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cancelButton = (Button) getView().findViewById(R.id.btn_cancle);
        retryButton = (Button) getView().findViewById(R.id.btn_retry);
        // The cast is made once here, and the retry listener uses the stored reference.
        handleActivity = (ClinicHandleActivity) getActivity();
        cancelButton.setOnClickListener(cancelListener);
        retryButton.setOnClickListener(retryListener);
    }

    public static void showUnlessVisible(FragmentManager manager) {
        NetworkErrorDialogFragment errorFragment = (NetworkErrorDialogFragment) manager.findFragmentByTag("NetworkErrorDialogFragment");
        // A new dialog is shown only when none carries the tag or the tagged one isn't visible. If
        // one is already on screen, the call does nothing.
        if (errorFragment == null || (errorFragment != null && !errorFragment.isVisible())) {
            errorFragment = new NetworkErrorDialogFragment();
            errorFragment.show(manager, "NetworkErrorDialogFragment");
        }
    }
}
