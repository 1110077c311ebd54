/*
 * Shows a modal rule dialog whose text is a string resource filled with a time value. showDialog
 * removes any dialog already registered under the same tag, then shows a fresh instance that
 * carries the value in its arguments. onCreateView reads the value back, renders the text as HTML
 * on a transparent, title-less window and wires up the close button.
 */
package com.tordeza.activity.fragment;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyRecordRuleDialogFragment extends DialogFragment {
  public static ChangeQuickRedirect patchRedirect;

  public static void showDialog(FragmentManager supportFragmentManager, String dieTime) {
    if (patchRedirect != null && PatchProxy.isSupport(new Object[]{supportFragmentManager, dieTime}, null, patchRedirect, true, 3482)) {
      PatchProxy.accessDispatchVoid(new Object[]{supportFragmentManager, dieTime}, null, patchRedirect, true, 3482);
      return;
    }
    FragmentTransaction ft = supportFragmentManager.beginTransaction();
    // The lookup uses the same fixed tag that show uses below. Removing the match in the same
    // transaction keeps repeated calls from stacking dialogs.
    Fragment prev = supportFragmentManager.findFragmentByTag("StudyRecordRuleDialogFragment");
    if (prev != null) {
      ft.remove(prev);
    }
    DialogFragment newFragment = new StudyRecordRuleDialogFragment();
    Bundle args = new Bundle();
    args.putString("dieTime", dieTime);
    newFragment.setArguments(args);

    // show adds the fragment to this transaction under the tag and commits it.
    newFragment.show(ft, "StudyRecordRuleDialogFragment");

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 3483)) {
      return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 3483);
    }
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    // Requested while the view is being built, before the dialog sets its content, which
    // requestWindowFeature requires.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

    // A missing argument falls back to an empty string rather than null, so the format call always
    // receives a value.
    String dieTime = getArguments().getString("dieTime", "");
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_study_record_rule, container, false);
    TextView title = (TextView) view.findViewById(R.id.tv_title);
    title.setText(Html.fromHtml(getString(R.string.study_record_die_time, dieTime)));
    view.findViewById(R.id.btn_close).setOnClickListener(new StudyRecordDismissListener(this));
    return view;
  }
}
