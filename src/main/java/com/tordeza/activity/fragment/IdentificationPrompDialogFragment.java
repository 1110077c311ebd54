package com.tordeza.activity.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.tordeza.R;

public class IdentificationPrompDialogFragment extends DialogFragment {

    View.OnClickListener confirmListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view;

        view = getActivity().getLayoutInflater().inflate(R.layout.layout_identify_prompt_dialog, container, true);

        view.findViewById(R.id.tv_i_know).setOnClickListener(new IdentificationPromptConfirmListener(this));
        return view;
    }

    /**
     * Stores the caller's listener in a package-visible field that classes in this package can
     * reach.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }
}
