/*
 * Shows the patient's summary line, chief complaint and half-length avatar, with a confirm button.
 * The patient entry is read from the host activity's intent in initView, and initData depends on
 * it, so initView has to run first. Confirm hands control to statusPresenter.showActivityProgress.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.clinic.R;
import com.tordeza.clinic.manager.ClinicIconUtils;
import com.tordeza.clinic.model.entry.PatientInfoEntry;

public class ComplainedFragment extends ClinicStatusBaseFragment implements View.OnClickListener {
    private Button confirmButton;
    private TextView complainedText;
    private ImageView avatarView;

    private PatientInfoEntry patientInfo;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_complained, container, false);
    }

    @Override
    protected void initView(View view) {
        patientInfo = getActivity().getIntent().getParcelableExtra("entry");
        complainedText = (TextView) view.findViewById(R.id.tv_complained);
        avatarView = (ImageView) view.findViewById(R.id.iv_avatar_half);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // A gender of 1 gives "男" and any other value gives "女". The formatted gender and age are
        // followed by a full-width comma and then the complaint text.
        complainedText.setText(getActivity().getString(R.string.clinic_patient_info,
                patientInfo.getPatientGender() == 1 ? "男" : "女", patientInfo.getPatientAge())+"，"+ patientInfo.getPatientComplaint()
        );
        // The avatar image is picked from the patient's age, gender, pregnancy days and health
        // score.
        avatarView.setImageResource(ClinicIconUtils.getPatientHalfAvatar(patientInfo.getPatientAge(),
                patientInfo.getPatientGender(), patientInfo.getPregnant_day(), patientInfo.getHealthScore()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            // statusPresenter is only set through setStatusPresenter, so this click needs that
            // call to have been made already.
            statusPresenter.showActivityProgress();
        }
    }
}
