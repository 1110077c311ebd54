/*
 * Shows one of two guide texts, chosen by the type passed in, with a close icon and an OK button
 * that both dismiss the dialog.
 */
package com.tordeza.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;

public class CaseReportGuideDialog extends Dialog implements View.OnClickListener {

    public static int TYPE_CASE_REPORT = 0;
    public static int TYPE_DIAGNOSE = 1;

    private int type = TYPE_CASE_REPORT;

    public CaseReportGuideDialog(Context context, int typeParam) {
        super(context, R.style.BaseDialog);
        this.type = typeParam;
        setupContent();
    }

    private void setupContent() {
        setContentView(R.layout.dialog_case_report_guide);
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView content = (TextView) findViewById(R.id.tv_content);
        // A type that matches neither constant sets no text, so the layout's own text stays. Only
        // the case-report detail goes through Html.fromHtml, so only its markup is rendered; the
        // diagnose detail is shown as plain text.
        if (type == TYPE_CASE_REPORT) {
            title.setText(R.string.case_report_guide);
            content.setText(Html.fromHtml(getContext().getString(R.string.case_report_guide_detail)));
        } else if (type == TYPE_DIAGNOSE) {
            title.setText(R.string.case_report_diagnose_guide);
            content.setText(getContext().getString(R.string.case_report_diagnose_guide_detail));
        }
        findViewById(R.id.ib_close).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

}
