/*
 * Shows the introduction text for the patient's current status, read from the launching activity's
 * intent, and offers two buttons that hand control back to the inherited statusPresenter. initView
 * reads the patient entry and binds the views. initData uses both, so it relies on initView having
 * run first. initData starts an InquiryQuestionLoader through a StringLoadPresenter, and the
 * loaded text comes back through showMessage. It also fills in the status label and the avatar
 * directly.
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
import com.tordeza.clinic.loader.StringLoadPresenter;
import com.tordeza.clinic.loader2.InquiryQuestionLoader;
import com.tordeza.clinic.manager.ClinicIconUtils;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.view2.TextCallback;

public class IntroductionFragment extends ClinicStatusBaseFragment implements View.OnClickListener, TextCallback {
	private Button confirmButton;
	private Button addDiagnosisButton;
	private PatientInfoEntry patientInfo;
	private TextView introductionView;
	private TextView statusView;
	private ImageView avatarView;
	private StringLoadPresenter loader;

	@Override
	protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_introduction, container, false);
	}

	@Override
	protected void initView(View view) {
		// initData reads this entry without a null check, so the intent must carry a parcelable
		// under "entry".
		patientInfo = getActivity().getIntent().getParcelableExtra("entry");
		introductionView = (TextView)view.findViewById(R.id.tv_introduction);
		statusView = (TextView)view.findViewById(R.id.tv_status);
		avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
		confirmButton = (Button)view.findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);
		addDiagnosisButton = (Button)view.findViewById(R.id.btn_add_diagnosis);
		addDiagnosisButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		loader = new StringLoadPresenter(this, getActivity().getSupportLoaderManager());
		InquiryQuestionLoader questionLoader = new InquiryQuestionLoader(getActivity(), patientInfo.getPatientId(), patientInfo.getCurrentStatusId());
		loader.startLoad(questionLoader);
		// The status_index format string gets the current status id as its argument.
		statusView.setText(getActivity().getString(R.string.status_index, patientInfo.getCurrentStatusId()));
		// The avatar resource is picked from four patient values: age, gender, pregnancy day and
		// health score.
		avatarView.setImageResource(ClinicIconUtils.getPatientHalfAvatar(patientInfo.getPatientAge(), patientInfo.getPatientGender(), patientInfo.getPregnant_day(), patientInfo.getHealthScore()));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_confirm) {
			statusPresenter.closePanel();
		} else if (id == R.id.btn_add_diagnosis) {
			statusPresenter.showModifyDiagnostic(0);
		}
	}

	@Override
	public void showMessage(String entry) {
		// This is the TextCallback delivery point for the loaded introduction, and each call
		// replaces the whole text.
		introductionView.setText(entry);
	}
}
