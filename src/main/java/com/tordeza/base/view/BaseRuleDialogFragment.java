/*
 * Shows a dialog with no title that lists five rule texts formatted as HTML, plus a close button.
 * showDialog stores diagType and from both in fields and in the argument Bundle. onActivityCreated
 * reads them back from the arguments, chooses the title by from and the third rule by diagType,
 * and wires the button to close the dialog.
 */
package com.tordeza.base.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tordeza.base.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressWarnings("DefaultFileTemplate")
public class BaseRuleDialogFragment extends DialogFragment {

    public static final int FROM_CLINIC = 1;
    public static final int FROM_REPORT = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Picks the third rule's text: 1 chooses socre_rule3, and any other value chooses
     * socre_rule3_1.
     */
    int diagType;


    /**
     * Caller context, matched against FROM_CLINIC or FROM_REPORT. Any other value leaves the title
     * views as the layout defines them.
     */
    int from;

    public BaseRuleDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 2190)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 2190);
        } else {
            // The title bar is turned off while the view is built, before the content is shown.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            return getActivity().getLayoutInflater().inflate(R.layout.fragment_rule_base, container, true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2191)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2191);
        } else {
            super.onActivityCreated(savedInstanceState);
            Bundle args = getArguments();
            if (args != null) {
                // The arguments survive the fragment being recreated, while the fields do not. The
                // field values are only the fallback when a key is missing.
                diagType = args.getInt("diagType", diagType);
                from = args.getInt("from", from);
            }
            TextView ruleTitle = getDialog().findViewById(R.id.tv_rule_title);
            TextView title = getDialog().findViewById(R.id.tv_title);
            // From the clinic, the score-rule title and the rule heading are shown. From a report,
            // the evaluate-rule title is shown and the heading is made invisible but keeps its
            // space.
            if (FROM_CLINIC == from) {
                title.setText(R.string.socre_rule);
                ruleTitle.setVisibility(View.VISIBLE);
            } else if (FROM_REPORT == from) {
                ruleTitle.setVisibility(View.INVISIBLE);
                title.setText(R.string.evaluate_rule);
            }

            TextView rule1 = getDialog().findViewById(R.id.tv_rule1);
            TextView rule2 = getDialog().findViewById(R.id.tv_rule2);
            TextView rule3 = getDialog().findViewById(R.id.tv_rule3);
            TextView rule4 = getDialog().findViewById(R.id.tv_rule4);
            TextView rule5 = getDialog().findViewById(R.id.tv_rule5);
            Button button = getDialog().findViewById(R.id.btn_close);

            rule1.setText(Html.fromHtml(getString(R.string.socre_rule1)));
            rule2.setText(Html.fromHtml(getString(R.string.socre_rule2)));

            if (diagType == 1) {
                rule3.setText(Html.fromHtml(getString(R.string.socre_rule3)));
            } else {
                rule3.setText(Html.fromHtml(getString(R.string.socre_rule3_1)));
            }
            rule4.setText(Html.fromHtml(getString(R.string.socre_rule4)));
            rule5.setText(Html.fromHtml(getString(R.string.socre_rule5)));
            button.setOnClickListener(closeCliler);
        }
    }

    /**
     * Closes the dialog when the close button is pressed.
     */
    private View.OnClickListener closeCliler = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2189)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2189);
            } else {
                BaseRuleDialogFragment.this.dismiss();
            }
        }
    };

    public static void showDialog(FragmentManager fm, int diagType, int from) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fm, new Integer(diagType), new Integer(from)}, null, changeQuickRedirect, true, 2192)) {
            PatchProxy.accessDispatchVoid(new Object[]{fm, new Integer(diagType), new Integer(from)}, null, changeQuickRedirect, true, 2192);
        } else {
            BaseRuleDialogFragment dialog = (BaseRuleDialogFragment) fm.findFragmentByTag("BaseRuleDialogFragment");
            // A new dialog is shown only if no fragment has this tag yet or the existing one is
            // not visible. This stops repeated calls from stacking copies.
            if (dialog == null || !dialog.isVisible()) {
                BaseRuleDialogFragment fragment = new BaseRuleDialogFragment();
                fragment.diagType = diagType;
                fragment.from = from;
                Bundle args = new Bundle();
                args.putInt("diagType", diagType);
                args.putInt("from", from);
                fragment.setArguments(args);
                fragment.show(fm, "BaseRuleDialogFragment");
            }
        }
    }
}
