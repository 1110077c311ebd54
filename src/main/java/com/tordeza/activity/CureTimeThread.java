package com.tordeza.activity;

import com.tordeza.net.response.PatientInitInfoModel;

/**
 * Ends the virtual clinic's loading once the patient has been loaded.
 */
class CureTimeThread extends Thread {
    private final VirtualClinicActivity activity;

    CureTimeThread(VirtualClinicActivity activity, PatientInitInfoModel patientInitInfoModel) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(ClinicHandler.LOADED);
    }
}
