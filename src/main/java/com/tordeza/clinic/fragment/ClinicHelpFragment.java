/*
 * Shows the scoring rules for a diagnosis mode as HTML-formatted text taken from string resources.
 * newInstance stores the mode under "diagType" in the arguments, and onCreate reads it back.
 * initView fills four of the rule text views right away and keeps the third one in a field.
 * initData then picks that third rule's text by mode, so initData relies on initView having run
 * first.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.base.BaseFragment;
import com.tordeza.clinic.ClinicResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClinicHelpFragment extends BaseFragment{
    // Robust hot-fix hook; non-null when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Mode read from the arguments. Only the value 1 is special-cased; every other value gets the
     * alternate third rule.
     */
    private int diagType;

    private TextView ruleTextView;

    /**
     * The type is passed through the arguments Bundle, so it survives the fragment being recreated
     * by the system.
     */
    public static ClinicHelpFragment newInstance(int type){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 689)) {
            return (ClinicHelpFragment) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 689);
        }
        Bundle arg = new Bundle();
        ClinicHelpFragment helpF = new ClinicHelpFragment();
        arg.putInt("diagType",type);
        helpF.setArguments(arg);
        return helpF;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 690)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 690);
            return;
        }
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance built without newInstance, and this line would
        // then throw.
        diagType = getArguments().getInt("diagType");
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 691)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 691);
        }
        return inflater.inflate(ClinicResourceIds.LayoutRes.fragment_clinic_help,container,false);
    }

    @Override
    protected void initView(View rootView) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, 692)) {
            PatchProxy.accessDispatchVoid(new Object[]{rootView}, this, changeQuickRedirect, false, 692);
            return;
        }
        // Only the third rule view is kept in a field, because its text depends on diagType and is
        // set later in initData.
        ruleTextView = (TextView) rootView.findViewById(ClinicResourceIds.IdRes.tv_rule3);
        TextView tvRule1 = (TextView) rootView.findViewById(ClinicResourceIds.IdRes.tv_rule1);
        TextView tvRule2 = (TextView) rootView.findViewById(ClinicResourceIds.IdRes.tv_rule2);
        TextView tvRule4 = (TextView) rootView.findViewById(ClinicResourceIds.IdRes.tv_rule4);
        TextView tvRule5 = (TextView) rootView.findViewById(ClinicResourceIds.IdRes.tv_rule5);
        // Html.fromHtml turns the markup in each string resource into styled text before it is
        // displayed.
        tvRule1.setText(Html.fromHtml(getString(ClinicResourceIds.StringRes.socre_rule1)));
        tvRule2.setText(Html.fromHtml(getString(ClinicResourceIds.StringRes.socre_rule2)));
        tvRule4.setText(Html.fromHtml(getString(ClinicResourceIds.StringRes.socre_rule4)));
        tvRule5.setText(Html.fromHtml(getString(ClinicResourceIds.StringRes.socre_rule5)));
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 693)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 693);
            return;
        }
        // For example, diagType 1 shows socre_rule3, while 0 or 2 both fall to socre_rule3_1.
        if(diagType == 1){
            ruleTextView.setText(Html.fromHtml(getString(ClinicResourceIds.StringRes.socre_rule3)));
        }else {
            ruleTextView.setText(Html.fromHtml(getString(ClinicResourceIds.StringRes.socre_rule3_1)));
        }

    }
}
