package com.tordeza.activity.fragment;

import android.view.View;

import com.tordeza.activity.CheckIdentificationActivity;
import com.tordeza.activity.HadCheckedIdentifyActivity;

/**
 * The organisation entry of the "Me" header: an uncertified user (certifyState -1) starts the
 * certification, a certified one sees the certification with its state.
 */
public class IdentifyClickListener implements View.OnClickListener {
    final MyFragment.HeaderAdapter adapter;

    IdentifyClickListener(MyFragment.HeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MyFragment fragment = adapter.fragment;
        if (-1 == fragment.certifyState) {
            CheckIdentificationActivity.launch(fragment.getActivity(), 1);
        } else {
            HadCheckedIdentifyActivity.start(fragment.getActivity(), fragment.certifyState);
        }
    }
}
