/*
 * Reacts to edits in a text field on the third-party bind screen by showing the account clear
 * button only while the text has non-blank content. It then recomputes the bind button from both
 * the account and password fields: enabled with white text when both hold text, otherwise disabled
 * with gray text. BindThirdSecondWatcher applies the same button rule, so the button state is
 * rebuilt from both fields whichever of them changes.
 */
package com.tordeza.activity;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BindThirdFirstWatcher implements TextWatcher
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final BindThirdActivity activity;

  BindThirdFirstWatcher(BindThirdActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int after) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{text, new Integer(start), new Integer(before), new Integer(after)},
        this, changeQuickRedirect, false, 2397)) {
      PatchProxy.accessDispatchVoid(new Object[]{text, new Integer(start), new Integer(before), new Integer(after)},
          this, changeQuickRedirect, false, 2397);
      return;
    }
    // trim() makes input of only spaces count as empty here, so "   " hides the clear button.
    if (text.toString().trim().length() > 0) {
      activity.accountClearButton.setVisibility(View.VISIBLE);
    } else {
      activity.accountClearButton.setVisibility(View.GONE);
    }
    // This check reads the untrimmed field contents, unlike the check above. A field holding "   "
    // therefore counts as filled here and can enable the button while its clear button is hidden.
    if (TextUtils.isEmpty(activity.accountEdit.getText()) || TextUtils.isEmpty(activity.pwdEdit.getText())) {
      activity.bindButton.setEnabled(false);
      activity.bindButton.setTextColor(ContextCompat.getColor(activity, R.color.gray));
    } else {
      activity.bindButton.setEnabled(true);
      activity.bindButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
