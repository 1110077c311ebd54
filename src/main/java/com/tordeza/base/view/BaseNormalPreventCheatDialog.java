/*
 * Shows a non-cancelable dialog fragment whose layout holds an HTML-formatted hint title and a
 * view that closes the dialog when clicked. showNewInstance is the entry point: it removes any
 * fragment already tagged with the class name and adds a new instance in the same transaction.
 * onCreateDialog then builds the AlertDialog from the inflated layout. Both methods and the click
 * handler first defer to a Robust patch through PatchProxy when one is installed and supports the
 * call.
 */
package com.tordeza.base.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordeza.base.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseNormalPreventCheatDialog
    extends DialogFragment
{
  public static ChangeQuickRedirect changeQuickRedirect;

  public static void showNewInstance(FragmentManager fragmentManager)
  {
    // Passes null as the target and true as the static flag, since this method has no instance.
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { fragmentManager }, null, changeQuickRedirect, true, 2172)) {
      PatchProxy.accessDispatchVoid(new Object[] { fragmentManager }, null, changeQuickRedirect, true, 2172);
      return;
    }
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The old tagged fragment is removed in the same transaction that show() commits, so repeated
    // calls replace the dialog instead of stacking copies.
    Fragment fragment = fragmentManager.findFragmentByTag("BaseNormalPreventCheatDialog");
    if (fragment != null) {
      transaction.remove(fragment);
    }
    new BaseNormalPreventCheatDialog().show(transaction, "BaseNormalPreventCheatDialog");
  }

  @Override
  public Dialog onCreateDialog(Bundle bundle)
  {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { bundle }, this, changeQuickRedirect, false, 2173)) {
      return (Dialog)PatchProxy.accessDispatch(new Object[] { bundle }, this, changeQuickRedirect, false, 2173);
    }
    // Inflated with a null parent because the AlertDialog provides the container through setView.
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_base_normal_prevent_cheat, null);
    ((TextView)view.findViewById(R.id.tv_title_hint)).setText(Html.fromHtml(getString(R.string.prevent_cheat_hint_title)));
    ((TextView)view.findViewById(R.id.tv_i_know)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { clickedView }, this, changeQuickRedirect, false, 2171))
        {
          PatchProxy.accessDispatchVoid(new Object[] { clickedView }, this, changeQuickRedirect, false, 2171);
          return;
        }
        // Clicking this view is the only way to close the dialog, because the cancelable flag
        // below ignores back presses and outside touches.
        dismiss();
      }
    });
    // Set on the fragment rather than on the AlertDialog, because DialogFragment applies its own
    // cancelable flag to the dialog it shows.
    setCancelable(false);
    return new AlertDialog.Builder(getActivity()).setView(view).create();
  }
}
