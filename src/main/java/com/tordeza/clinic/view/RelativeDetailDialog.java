/*
 * Dialog that shows the details of one clinic record. The constructor stores the entry and builds
 * the views immediately, so the entry must be non-null when the dialog is created. initViews fills
 * the status line and wires the close button, then inflates one of two ViewStub layouts chosen by
 * record type and binds the entry's question, answer and time into it.
 */
package com.tordeza.clinic.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 显示记录详细信息-弹出框
 */
public class RelativeDetailDialog extends Dialog {
    /**
     * When this is non-null and PatchProxy.isSupport accepts a call, the dispatched result
     * replaces the method body.
     */
    public static ChangeQuickRedirect redirect;
    private DBClinicInfoFlowEntry entry;

    public RelativeDetailDialog(Context context, DBClinicInfoFlowEntry entry) {
        super(context, ClinicResourceIds.StyleRes.RelativeDialog);
        this.entry = entry;
        initViews();
    }

    @SuppressWarnings("ResourceType")
    private void initViews() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 1078)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 1078);
        } else {
            // The content view must be set before the findViewById calls below, because every id
            // they look up lives in this layout.
            setContentView(ClinicResourceIds.LayoutRes.dialog_clinic_relative_detail);
            ((TextView) findViewById(ClinicResourceIds.IdRes.tv_status_index))
                    .setText(getContext().getString(ClinicResourceIds.StringRes.status_index, entry.getStatus_id()));
            findViewById(ClinicResourceIds.IdRes.ib_close).setOnClickListener(new DismissClickListener(this));
            // Record type 1 selects the inquiry layout; any other value, including an unknown one,
            // falls through to the check layout.
            if (entry.getRecord_type() == 1) {
                bindInquiryRecord();
            } else {
                bindCheckRecord();
            }
        }

    }

    private void bindInquiryRecord() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 1079)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 1079);
        } else {
            ((ViewStub) findViewById(ClinicResourceIds.IdRes.vs_inquiry)).inflate();
            // The dividers are hidden only for inquiry records; the check layout keeps them as
            // defined.
            findViewById(ClinicResourceIds.IdRes.v_divider_left).setVisibility(View.GONE);
            findViewById(ClinicResourceIds.IdRes.v_divider_right).setVisibility(View.GONE);
            TextView tv_question = ((TextView) findViewById(ClinicResourceIds.IdRes.tv_question));
            TextView tv_answer = ((TextView) findViewById(ClinicResourceIds.IdRes.tv_answer));
            tv_question.setText(entry.getRecord_question());
            // A null answer leaves tv_answer as inflated, and no time is appended either.
            if (entry.getRecord_answer() != null) {
                StringBuilder answerText = new StringBuilder(entry.getRecord_answer());
                // A zero time cost adds no time line; otherwise the text from
                // formatCureTimeForSecond goes on a new line under the answer, so answer "ok" with
                // cost 90 becomes "ok", a newline, then that text for 90.
                if (entry.getTime_cost() != 0L) {
                    answerText.append("\n").append(CommUtils.formatCureTimeForSecond(entry.getTime_cost()));
                }
                tv_answer.setText(answerText);
            }
        }

    }

    private void bindCheckRecord() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 1080)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 1080);
        } else {
            ((ViewStub) findViewById(ClinicResourceIds.IdRes.vs_check)).inflate();
            TextView tv_name = (TextView) findViewById(ClinicResourceIds.IdRes.tv_name);
            TextView tv_time = (TextView) findViewById(ClinicResourceIds.IdRes.tv_time);
            TextView tv_result = (TextView) findViewById(ClinicResourceIds.IdRes.tv_result);
            tv_name.setText(entry.getRecord_question());
            tv_result.setText(entry.getRecord_answer());
            // Here the time has its own view, which stays unset when the cost is zero, while the
            // answer is set even when null.
            if (entry.getTime_cost() != 0L) {
                tv_time.setText(CommUtils.formatCureTimeForSecond(entry.getTime_cost()));
            }
        }

    }
}
