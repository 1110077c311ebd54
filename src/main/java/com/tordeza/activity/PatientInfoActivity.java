/*
 * Displays one patient's gender, age, main complaint and hospitalization record. Callers open it
 * through start, which packs the model into the Intent under the key "model". initView gives the
 * title bar a white background with dark text and a dark back icon. initData reads the model back
 * under the same key and fills each TextView as a localized label followed by its value.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.CaseReportPatientInfoModel;

public class PatientInfoActivity extends BaseActivity {
    private TextView genderText;
    private TextView ageText;
    private TextView complaintText;
    private TextView recordText;

    /**
     * The extra key "model" must match the key initData reads, or the screen shows no patient
     * data.
     */
    public static void start(Context context, CaseReportPatientInfoModel info) {
        Intent intent = new Intent(context, PatientInfoActivity.class);
        intent.putExtra("model", info);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_patient_info);
    }

    @Override
    protected void initView() {
        genderText = findViewById(R.id.tv_gender);
        ageText = findViewById(R.id.tv_age);
        complaintText = findViewById(R.id.tv_complaint);
        recordText = findViewById(R.id.tv_record);
        findViewById(R.id.rl_title).setBackgroundResource(R.color.white);
        TextView title = findViewById(R.id.tv_title);

        title.setTextColor(ContextCompat.getColor(this, R.color.gray1));
        title.setText(R.string.case_report_patient_info);

        ImageButton backButton = findViewById(R.id.ib_back);
        backButton.setImageResource(R.mipmap.ic_back_dark);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // If the extra is missing or null, the four TextViews keep whatever text the layout gives
        // them.
        CaseReportPatientInfoModel patientInfo = getIntent().getParcelableExtra("model");
        if (patientInfo != null) {
            String genderString = getString(R.string.patient_info_gender);
            // A gender value of 2 shows 女, and any other value, including 0, shows 男. The range 0
            // to the label's length covers only the label prefix, not the appended value. For
            // example, a 3-character label gives the range 0..3.
            genderText.setText(CommUtils.formatTextColor(genderString + (patientInfo.getPatient_gender() == 2 ? "女" : "男"), Color.BLACK, 0, genderString.length()));
            String ageString = getString(R.string.patient_info_age);
            // The age, complaint and record lines follow the same pattern, label plus formatted
            // value, with the range ending at that label's own length.
            ageText.setText(CommUtils.formatTextColor(ageString + CommUtils.formatString(patientInfo.getPatient_age()), Color.BLACK, 0, ageString.length()));
            String complaintString = getString(R.string.patient_info_complaint);
            complaintText.setText(CommUtils.formatTextColor(complaintString + CommUtils.formatString(patientInfo.getPatient_main_illness()), Color.BLACK, 0, complaintString.length()));
            String recordString = getString(R.string.patient_info_record);
            recordText.setText(CommUtils.formatTextColor(recordString + CommUtils.formatString(patientInfo.getPatient_hospitalized_record()), Color.BLACK, 0, recordString.length()));
        }
    }
}
