/*
 * Dialog with a bottom panel that offers actions on one diagnosis taken from a ModifyEntry: change
 * its type, change its relation, or delete it. initViews inflates the layout, routes every
 * tappable view to onClick, slides the panel up and fills the texts from the entry. Each action
 * calls the matching DiagnoseModifyListener method and then onBackPressed. onBackPressed slides
 * the panel down and passes a DismissOnStopListener built on this dialog to run when the animation
 * stops. Every exit, including the back key, therefore runs the same closing animation.
 */
package com.tordeza.clinic.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.model.entry.ModifyEntry;
import com.github.florent37.viewanimator.ViewAnimator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 诊断修改弹框
 */
public class DiagnoseModifyDialog extends Dialog implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private DiagnoseModifyListener listener;
    private ModifyEntry entry;
    private TextView tvDiagnoseName;
    private TextView tvSupport;
    private TextView tvRemove;
    private TextView tvModifyType;
    private RelativeLayout rlBottom;


    /**
     * entry may be null. In that case the dialog is never shown.
     */
    public DiagnoseModifyDialog(Context context, ModifyEntry entry, DiagnoseModifyListener listener) {
        super(context, ClinicResourceIds.StyleRes.ClinicTranslucentTheme);
        this.entry = entry;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,1063)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,1063);
            return;
        }
        setContentView(ClinicResourceIds.LayoutRes.activity_clinic_diagnose_modify_dialog);
        tvDiagnoseName = (TextView) findViewById(ClinicResourceIds.IdRes.tv_diagnose_name);
        tvSupport = (TextView) findViewById(ClinicResourceIds.IdRes.tv_support);
        tvRemove = (TextView) findViewById(ClinicResourceIds.IdRes.tv_remove);
        tvModifyType = (TextView) findViewById(ClinicResourceIds.IdRes.tv_modify_type);

        tvModifyType.setOnClickListener(this);
        // Each action has an icon and a label, and both are wired to the same branch in onClick,
        // so tapping either one does the same thing.
        findViewById(ClinicResourceIds.IdRes.iv_modify_type).setOnClickListener(this);
        findViewById(ClinicResourceIds.IdRes.iv_modify_relative).setOnClickListener(this);
        findViewById(ClinicResourceIds.IdRes.tv_modify_relative).setOnClickListener(this);
        findViewById(ClinicResourceIds.IdRes.iv_delete).setOnClickListener(this);
        findViewById(ClinicResourceIds.IdRes.tv_delete).setOnClickListener(this);
        findViewById(ClinicResourceIds.IdRes.btn_cancel).setOnClickListener(this);
        findViewById(ClinicResourceIds.IdRes.v_top).setOnClickListener(this);
        rlBottom = (RelativeLayout) findViewById(ClinicResourceIds.IdRes.rl_bottom);
        // The 300 ms slide-in matches the 300 ms slide-out in onBackPressed.
        ViewAnimator.animate(rlBottom)
                .slideBottom()
                .duration(300)
                .start();

        // With no entry there is nothing to fill in, so the views keep their layout defaults.
        if (entry == null) {
            dismiss();
        } else {
            tvDiagnoseName.setText(entry.getDiagnoseName());
            tvSupport.setText(getContext().getString(ClinicResourceIds.StringRes.diagnose_support_count, entry.getSupportCount()));
            // The two diagnosis types get different panels. For type 1, the remove count is hidden
            // and the type action offers the antidiastole wording. For any other value, the remove
            // count is shown and the action offers the "right" wording.
            if (entry.getDiagnoseType() == 1) {
                tvRemove.setVisibility(View.GONE);
                tvModifyType.setText(ClinicResourceIds.StringRes.diagnose_modify_to_antidiastole);
            } else {
                tvRemove.setVisibility(View.VISIBLE);
                tvRemove.setText(getContext().getString(ClinicResourceIds.StringRes.diagnose_remove_count, entry.getRemoveCount()));
                tvModifyType.setText(ClinicResourceIds.StringRes.diagnose_modify_to_right);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view},this,changeQuickRedirect,false,1064)){
            PatchProxy.accessDispatchVoid(new Object[]{view},this,changeQuickRedirect,false,1064);
            return;
        }
        int id = view.getId();
        if (id == ClinicResourceIds.IdRes.iv_modify_type || id == ClinicResourceIds.IdRes.tv_modify_type) {
            // Passes the entry's current type as oldType, so the listener receives the type being
            // changed from.
            listener.onModifyType(entry.getDiagnoseId(), entry.getDiagnoseType());
            onBackPressed();
        } else if (id == ClinicResourceIds.IdRes.iv_modify_relative || id == ClinicResourceIds.IdRes.tv_modify_relative) {
            listener.onModifyRelative(entry.getDiagnoseId(), entry.getDiagnoseType());
            onBackPressed();
        } else if (id == ClinicResourceIds.IdRes.iv_delete || id == ClinicResourceIds.IdRes.tv_delete) {
            listener.onDelete(entry.getDiagnoseId());
            onBackPressed();
        } else if (id == ClinicResourceIds.IdRes.btn_cancel || id == ClinicResourceIds.IdRes.v_top) {
            // Cancel and v_top do not call the listener; they only close the panel.
            onBackPressed();
        }
    }

    @Override
    public void show() {
        if (entry == null) {
            return;
        }
        super.show();
    }

    @Override
    public void onBackPressed() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,1065)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,1065);
            return;
        }
        // Moving the panel from 0 down to twice its measured height takes it fully out of view
        // before the stop listener runs.
        ViewAnimator.animate(rlBottom)
                .translationY(0, rlBottom.getHeight() * 2)
                .duration(300)
                .onStop(new DismissOnStopListener(this))
                .start();
    }

    /**
     * Callbacks for the three actions. Each receives the diagnosis id from the entry, and the
     * first two also receive its type.
     */
    public interface DiagnoseModifyListener {

        void onModifyType(String diagnoseId, int oldType);

        void onModifyRelative(String diagnoseId, int type);

        void onDelete(String diagnoseId);
    }
}
