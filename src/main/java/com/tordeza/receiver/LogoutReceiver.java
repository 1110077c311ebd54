package com.tordeza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tordeza.activity.fragment.CaseFragment;

/**
 * Registered by CaseFragment for "com.tordeza.logout": on logout the fragment drops the lists it
 * shows for the user who left.
 */
public class LogoutReceiver extends BroadcastReceiver {
    private final CaseFragment fragment;

    public LogoutReceiver(CaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.clearData();
    }
}
