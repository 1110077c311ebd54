/*
 * Shared base for the app's fragments. It turns show/hide changes into onShown and onHidden hooks
 * and keeps a visible flag for subclasses to read. It plays the same slide transition after each
 * activity launch, throttles rapid clicks and shows or hides the soft keyboard. Subclasses must
 * supply loadData, which onShown calls each time the fragment becomes unhidden.
 */
package com.tordeza.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tordeza.R;

public abstract class BaseFragment extends Fragment{

    private long lastClickTime;
    protected boolean visible;

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            visible = true;
            onShown();
        } else {
            visible = false;
            onHidden();
        }
    }

    protected void onShown() {
        loadData();
    }

    protected void onHidden() {}

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition is set after the launch so that it applies to that start, and it needs
        // the fragment to be attached because getActivity() is dereferenced.
        getActivity().overridePendingTransition(
                R.anim.left_to_right_close,
                R.anim.right_to_left_open);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(
                R.anim.left_to_right_close,
                R.anim.right_to_left_open);
    }

    /**
     * Rejects a click that comes less than 500 ms after the previous attempt. The timestamp is
     * updated even on a rejection, so taps at 0, 400 and 800 ms give true, false, false.
     */
    protected boolean isClickAllowed() {
        boolean result;
        if (System.currentTimeMillis() - lastClickTime < 500) {
            lastClickTime = System.currentTimeMillis();
            result = false;
        } else {
            lastClickTime = System.currentTimeMillis();
            result = true;
        }
        return result;
    }

    protected abstract void loadData();

    protected void setSoftInputShown(View editText, boolean shown) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (shown) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
