/*
 * Reacts to edits in a text field on the third-party bind screen by showing the password clear
 * button only while the text has non-blank content. The bind button is then enabled with white
 * text when both the account and password fields hold text, and disabled with gray text otherwise.
 * This is the same rule BindThirdFirstWatcher applies, so editing either field leaves the button
 * consistent.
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

public class BindThirdSecondWatcher implements TextWatcher
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final BindThirdActivity activity;

  BindThirdSecondWatcher(BindThirdActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int after) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{text, new Integer(start), new Integer(before), new Integer(after)},
        this, changeQuickRedirect, false, 2398)) {
      PatchProxy.accessDispatchVoid(new Object[]{text, new Integer(start), new Integer(before), new Integer(after)},
          this, changeQuickRedirect, false, 2398);
      return;
    }
    // trim() makes whitespace-only input count as empty for the clear button, so "  " hides it.
    if (text.toString().trim().length() > 0) {
      activity.pwdClearButton.setVisibility(View.VISIBLE);
    } else {
      activity.pwdClearButton.setVisibility(View.GONE);
    }
    // TextUtils.isEmpty works on the raw text. A password of spaces only therefore counts as
    // present and enables the button, even though the clear button above is hidden.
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
