package com.tordeza.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.tordeza.base.interfaces.IClickItemListener;

/**
 * The update prompt as a fragment, so that the about screen can replace an earlier copy by its
 * tag. It shows the same dialog as {@link VersionUpdateDialog}.
 */
public class VersionUpdateDialogFM extends DialogFragment {
    private static final String FORCE_UPDATE = "force_update";
    private IClickItemListener updateClickListener;

    public static VersionUpdateDialogFM newInstance(boolean forceUpdate) {
        VersionUpdateDialogFM fragment = new VersionUpdateDialogFM();
        Bundle args = new Bundle();
        args.putBoolean(FORCE_UPDATE, forceUpdate);
        fragment.setArguments(args);
        return fragment;
    }

    public void setUpdateClickListener(IClickItemListener listener) {
        this.updateClickListener = listener;
        if (getDialog() instanceof VersionUpdateDialog) {
            ((VersionUpdateDialog) getDialog()).setListener(listener);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        VersionUpdateDialog dialog = new VersionUpdateDialog(getActivity(), getArguments().getBoolean(FORCE_UPDATE));
        dialog.setListener(updateClickListener);
        return dialog;
    }
}
